/*
 * Compact user record holding an online flag, avatar, display name and numeric id; the field names
 * match the JSON keys exactly because the mapper reads and writes them by those names.
 */
package velrato.android.common.structure.domain.api.usercompact.jsonmodel;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.api.rx.JsonModel;

@JsonObject
public class UserCompactJsonModel implements JsonModel {

    @JsonField public boolean is_online;
    @JsonField public String user_avatar;
    @JsonField public int user_id;
    @JsonField public String user_displayname;
}
