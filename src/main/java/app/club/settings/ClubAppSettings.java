/*
 * Groups one club's home screen settings with its navigation items, as built by
 * ClubAppSettingsMapper from the club settings API.
 */
package app.club.settings;

import app.club.homescreen.CustomHomeScreenSettings;
import velrato.android.common.structure.domain.model.club.navigationitem.NavigationItem;

import java.util.ArrayList;
import java.util.List;

public class ClubAppSettings {
    public final long clubId;
    public final CustomHomeScreenSettings homeScreenSettings;

    public final List<NavigationItem> navigationItems;

    public ClubAppSettings(long clubId, CustomHomeScreenSettings homeScreenSettings, List<NavigationItem> navigationItems) {
        this.clubId = clubId;
        this.homeScreenSettings = homeScreenSettings;
        // A null list is replaced by an empty one, so navigationItems is never null after
        // construction.
        this.navigationItems = navigationItems != null ? navigationItems : new ArrayList<>();
    }
}
