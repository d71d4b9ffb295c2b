/*
 * Data holder for a club's app settings: the club id, its navigation items and its custom home
 * screen settings, each read under its own field name.
 */
package velrato.android.common.structure.domain.api.clubsettings.jsonmodel;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.api.rx.JsonModel;

import java.util.List;

@JsonObject
public class ClubAppSettingsJsonModel implements JsonModel {

    @JsonField
    public long club_id;

    @JsonField
    public List<NavigationItemJsonModel> navigation_items;

    @JsonField
    public CustomHomeScreenSettingsJsonModel custom_homescreen_settings;
}
