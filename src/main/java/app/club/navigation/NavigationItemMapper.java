/*
 * Moves navigation items between three forms: JSON models from the club settings API,
 * NavigationItem objects, and rows of a local table. fromJsonModelList converts one club's server
 * list, toContentValues flattens an item into sixteen column values, and mapCursor rebuilds an
 * item from a row. Booleans are stored as 1 or 0 and visibility as its integer id, so the two
 * database methods must agree on names, order and encodings.
 */
package app.club.navigation;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.NonNull;

import app.data.common.JsonStringListConverter;
import fit.android.common.domain.data.db.navigation.NavigationItemTable;

import velrato.android.common.structure.domain.api.clubsettings.jsonmodel.NavigationItemJsonModel;
import velrato.android.common.structure.domain.model.club.navigationitem.NavigationItem;

import java.util.ArrayList;
import java.util.List;

public class NavigationItemMapper extends JsonStringListConverter implements JsonStringListConverter.EntityMarker<NavigationItem> {

    // The column accessor results are unused; each key below is written literally
    public ContentValues toContentValues(NavigationItem navigationItem) {
        // The item is not null-checked; a null argument fails with a NullPointerException at the
        // first field access.
        ContentValues contentValues = new ContentValues();
        NavigationItemTable.getNavigationItemIdColumn();
        contentValues.put("navigation_item_id", navigationItem.id);
        NavigationItemTable.getClubIdColumn();
        contentValues.put("club_id", navigationItem.clubId);
        NavigationItemTable.getMenuItemVisibleColumn();
        // Flags are written as 1 or 0, and mapCursor reads a flag as true only when the stored
        // value is exactly 1.
        contentValues.put("menu_item_visible", Integer.valueOf(navigationItem.isEnabled ? 1 : 0));
        NavigationItemTable.getMenuItemLabelColumn();
        contentValues.put("menu_item_label", navigationItem.title);
        NavigationItemTable.getMenuItemOrderColumn();
        contentValues.put("menu_item_order", Integer.valueOf(navigationItem.position));
        NavigationItemTable.getMenuItemIconAndroidColumn();
        contentValues.put("menu_item_icon_android", navigationItem.menuIcon);
        NavigationItemTable.getMenuItemBottomDividerColumn();
        contentValues.put("menu_item_bottom_divider", Integer.valueOf(navigationItem.hasBottomDivider ? 1 : 0));
        NavigationItemTable.getHomeScreenVisibleColumn();
        contentValues.put("home_screen_visible", Integer.valueOf(navigationItem.isHomeScreenVisible ? 1 : 0));
        NavigationItemTable.getHomeScreenLabelColumn();
        contentValues.put("home_screen_label", navigationItem.homeScreenLabel);
        NavigationItemTable.getHomeScreenOrderColumn();
        contentValues.put("home_screen_order", Integer.valueOf(navigationItem.sortOrder));
        NavigationItemTable.getHomeScreenPictureColumn();
        contentValues.put("home_screen_picture", navigationItem.homeScreenPicture);
        NavigationItemTable.getItemBackgroundColorColumn();
        contentValues.put("item_background_color", navigationItem.backgroundColor);
        NavigationItemTable.getProOnlyColumn();
        // The pro_only column holds the visibility's numeric id, which mapCursor decodes with
        // Visibility.fromInt.
        contentValues.put("pro_only", Integer.valueOf(navigationItem.visibility.getId()));
        NavigationItemTable.getAppLinkColumn();
        contentValues.put("app_link", navigationItem.target);
        NavigationItemTable.getWebLinkAuthenticationMethodColumn();
        contentValues.put("web_link_authentication_method", navigationItem.webLinkAuthenticationMethod);
        NavigationItemTable.getDeletedColumn();
        contentValues.put("deleted", Integer.valueOf(navigationItem.isDeleted ? 1 : 0));
        return contentValues;
    }

    /** Reads the row toContentValues wrote (an unknown visibility counts as everyone). */
    public NavigationItem mapCursor(Cursor cursor) {
        NavigationItem.Visibility visibility;
        try {
            // A code fromInt does not recognise still yields an item when read from the database,
            // whereas fromJsonModelList drops such an item entirely.
            visibility = NavigationItem.Visibility.fromInt(cursor.getInt(cursor.getColumnIndexOrThrow("pro_only")));
        } catch (NavigationItem.Visibility.UnknownNavigationItemVisibility e) {
            visibility = NavigationItem.Visibility.EVERYONE;
        }
        // Arguments are positional and follow fromJsonModel's order. Swapping two same-typed ones,
        // such as menu_item_order (position) and home_screen_order (sortOrder), would still
        // compile but silently mix the fields.
        return new NavigationItem(
                cursor.getLong(cursor.getColumnIndexOrThrow("navigation_item_id")),
                cursor.getLong(cursor.getColumnIndexOrThrow("club_id")),
                cursor.getInt(cursor.getColumnIndexOrThrow("menu_item_visible")) == 1,
                cursor.getString(cursor.getColumnIndexOrThrow("menu_item_label")),
                cursor.getInt(cursor.getColumnIndexOrThrow("menu_item_order")),
                cursor.getString(cursor.getColumnIndexOrThrow("menu_item_icon_android")),
                cursor.getInt(cursor.getColumnIndexOrThrow("menu_item_bottom_divider")) == 1,
                cursor.getInt(cursor.getColumnIndexOrThrow("home_screen_visible")) == 1,
                cursor.getString(cursor.getColumnIndexOrThrow("home_screen_label")),
                cursor.getInt(cursor.getColumnIndexOrThrow("home_screen_order")),
                cursor.getString(cursor.getColumnIndexOrThrow("home_screen_picture")),
                cursor.getString(cursor.getColumnIndexOrThrow("item_background_color")),
                visibility,
                cursor.getString(cursor.getColumnIndexOrThrow("app_link")),
                cursor.getString(cursor.getColumnIndexOrThrow("web_link_authentication_method")),
                cursor.getInt(cursor.getColumnIndexOrThrow("deleted")) == 1);
    }

    @NonNull
    public List<NavigationItem> fromJsonModelList(List<NavigationItemJsonModel> list, long clubId) {
        List<NavigationItem> navigationItemList = new ArrayList<>();
        for (int iter = 0; list != null && iter < list.size(); iter++) {
            try {
                navigationItemList.add(fromJsonModel(list.get(iter), clubId));
            } catch (NavigationItem.Visibility.UnknownNavigationItemVisibility e) {
                e.printStackTrace();
            }
        }
        return navigationItemList;
    }

    /**
     * Throws when pro_only is not a known visibility code. The club id comes from the argument,
     * not the model.
     */
    public final NavigationItem fromJsonModel(NavigationItemJsonModel jsonModel, long clubId)
            throws NavigationItem.Visibility.UnknownNavigationItemVisibility {
        NavigationItem.Visibility visibility = NavigationItem.Visibility.fromInt(jsonModel.pro_only);
        // Some JSON fields feed differently named item fields: home_screen_picture_android becomes
        // homeScreenPicture and android_link becomes target.
        return new NavigationItem(
                jsonModel.navigation_item_id,
                clubId,
                jsonModel.menu_item_visible,
                jsonModel.menu_item_label,
                jsonModel.menu_item_order,
                jsonModel.menu_item_icon_android,
                jsonModel.menu_item_bottom_divider,
                jsonModel.home_screen_visible,
                jsonModel.home_screen_label,
                jsonModel.home_screen_order,
                jsonModel.home_screen_picture_android,
                jsonModel.item_background_color,
                visibility,
                jsonModel.android_link,
                jsonModel.web_link_authentication_method,
                jsonModel.deleted == 1);
    }
}
