/*
 * Converts a list of club settings JSON items into ClubAppSettings objects. It hands the home
 * screen part to CustomHomeScreenSettingsMapper and the navigation items to NavigationItemMapper,
 * passing each item's club_id to both so the nested objects carry the same club id.
 */
package app.club.settings;

import velrato.android.common.structure.domain.api.clubsettings.jsonmodel.ClubAppSettingsJsonModel;
import velrato.android.common.structure.domain.model.club.navigationitem.NavigationItem;

import app.club.homescreen.CustomHomeScreenSettings;
import app.club.homescreen.CustomHomeScreenSettingsMapper;
import app.club.navigation.NavigationItemMapper;
import app.data.common.JsonStringListConverter;

import java.util.ArrayList;
import java.util.List;

public class ClubAppSettingsMapper extends JsonStringListConverter implements JsonStringListConverter.JsonListMapper<ClubAppSettingsJsonModel, ClubAppSettings> {
    /**
     * Both mapper fields must be assigned before mapJsonList is called; neither is set in this
     * class.
     */
    public CustomHomeScreenSettingsMapper homeScreenSettingsMapper;
    public NavigationItemMapper navigationItemMapper;

    @Override
    public List<ClubAppSettings> mapJsonList(List<ClubAppSettingsJsonModel> jsonClubAppSettings) {
        // Returns one ClubAppSettings per input item, in input order. An empty input gives an
        // empty list, and the input list must be non-null.
        List<ClubAppSettings> clubAppSettingsList = new ArrayList<>();
        for (ClubAppSettingsJsonModel jsonClubAppSettingsItem : jsonClubAppSettings) {
            long clubId = jsonClubAppSettingsItem.club_id;
            CustomHomeScreenSettings homeScreenSettings = homeScreenSettingsMapper.fromJsonModel(jsonClubAppSettingsItem.custom_homescreen_settings, clubId);
            List<NavigationItem> navigationItems = navigationItemMapper.fromJsonModelList(jsonClubAppSettingsItem.navigation_items, clubId);
            ClubAppSettings clubAppSettings = new ClubAppSettings(clubId, homeScreenSettings, navigationItems);

            clubAppSettingsList.add(clubAppSettings);
        }

        return clubAppSettingsList;
    }
}
