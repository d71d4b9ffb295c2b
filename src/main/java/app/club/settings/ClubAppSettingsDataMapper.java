package app.club.settings;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import app.android.common.App;
import app.club.homescreen.CustomHomeScreenSettings;
import app.club.homescreen.CustomHomeScreenSettingsMapper;
import app.club.navigation.NavigationItemMapper;
import app.db.homescreen.ColumnAccessTracker;
import fit.android.common.domain.data.db.navigation.NavigationItemTable;
import velrato.android.common.structure.domain.UserDetails;
import velrato.android.common.structure.domain.model.club.navigationitem.NavigationItem;

/**
 * The club app settings in the app database: each club's custom home screen settings and
 * navigation items, stored as the download gives them and read back for the primary club.
 */
public class ClubAppSettingsDataMapper {

    public SQLiteDatabase database;
    public CustomHomeScreenSettingsMapper homeScreenSettingsMapper;
    public NavigationItemMapper navigationItemMapper;
    public UserDetails userDetails;

    /** Replaces the stored settings with the downloaded ones; returns the number of rows written. */
    public int store(List<ClubAppSettings> settingsList) {
        int count = 0;
        database.beginTransaction();
        try {
            database.delete(ColumnAccessTracker.TABLE, null, null);
            database.delete(NavigationItemTable.TABLE_NAME, null, null);
            for (ClubAppSettings settings : settingsList) {
                if (settings.homeScreenSettings != null) {
                    database.insert(ColumnAccessTracker.TABLE, null, homeScreenSettingsMapper.toContentValues(settings.homeScreenSettings));
                    count++;
                }
                for (NavigationItem item : settings.navigationItems) {
                    database.insert(NavigationItemTable.TABLE_NAME, null, navigationItemMapper.toContentValues(item));
                    count++;
                }
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return count;
    }

    /** The items the club puts in the menu, in its order. */
    public List<NavigationItem> getMenuItems() {
        return items("menu_item_visible", "menu_item_order");
    }

    /** The tiles of the club's custom home screen, in their order. */
    public List<NavigationItem> getHomeScreenItems() {
        return items("home_screen_visible", "home_screen_order");
    }

    /** The primary club's custom home screen settings; null when the club sent none. */
    public CustomHomeScreenSettings getHomeScreenSettings() {
        try (Cursor cursor = database.query(ColumnAccessTracker.TABLE, null, "club_id = ?", primaryClub(), null, null, null)) {
            return cursor.moveToFirst() ? (CustomHomeScreenSettings) homeScreenSettingsMapper.mapCursor(cursor) : null;
        }
    }

    /** The primary club's visible, not deleted items that the user may see (pro-only or non-pro-only). */
    private List<NavigationItem> items(String visibleColumn, String orderColumn) {
        List<NavigationItem> items = new ArrayList<>();
        try (Cursor cursor = database.query(NavigationItemTable.TABLE_NAME, null,
                "club_id = ? AND " + visibleColumn + " = 1 AND deleted = 0", primaryClub(), null, null, orderColumn)) {
            while (cursor.moveToNext()) {
                NavigationItem item = navigationItemMapper.mapCursor(cursor);
                if (item.visibility == NavigationItem.Visibility.EVERYONE
                        || (item.visibility == NavigationItem.Visibility.PRO_MEMBERS) == userDetails.isPro()) {
                    items.add(item);
                }
            }
        }
        return items;
    }

    private static String[] primaryClub() {
        return new String[]{String.valueOf(App.prefs.getPrimaryClubId())};
    }
}
