/*
 * Holds the schema of the navigation item table and hands out its column names. Each static getter
 * returns one name as a string literal, and create builds the table with the same names in a
 * begin, addColumn, build sequence. The getters and create share no constants, so a renamed column
 * must be changed both in its getter and in the matching addColumn call. Only navigation_item_id
 * carries constraints, and only club_id is followed by an index() call.
 */
package fit.android.common.domain.data.db.navigation;

import android.database.sqlite.SQLiteDatabase;

import velrato.android.common.structure.domain.db.DatabaseTable;
import velrato.android.common.structure.domain.db.SchemaUtils;
import velrato.android.common.structure.domain.db.SchemaUtils.ColumnConstraint;
import velrato.android.common.structure.domain.db.SchemaUtils.ColumnType;
import velrato.android.common.structure.domain.db.SchemaUtils.TableBuilder;

/**
 * Table "navigation_item": Items of the club-customised main navigation (columns as NavigationItemMapper writes them).
 */
public class NavigationItemTable implements DatabaseTable {
    public static final String TABLE_NAME = "navigation_item";

    /**
     * Getter names follow the column names one to one; for example, getHomeScreenOrderColumn
     * returns "home_screen_order".
     */
    public static String getNavigationItemIdColumn() {
        return "navigation_item_id";
    }

    public static String getClubIdColumn() {
        return "club_id";
    }

    public static String getAppLinkColumn() {
        return "app_link";
    }

    public static String getHomeScreenLabelColumn() {
        return "home_screen_label";
    }

    public static String getHomeScreenOrderColumn() {
        return "home_screen_order";
    }

    public static String getHomeScreenPictureColumn() {
        return "home_screen_picture";
    }

    public static String getHomeScreenVisibleColumn() {
        return "home_screen_visible";
    }

    public static String getItemBackgroundColorColumn() {
        return "item_background_color";
    }

    public static String getMenuItemBottomDividerColumn() {
        return "menu_item_bottom_divider";
    }

    public static String getMenuItemIconAndroidColumn() {
        return "menu_item_icon_android";
    }

    public static String getMenuItemLabelColumn() {
        return "menu_item_label";
    }

    public static String getMenuItemOrderColumn() {
        return "menu_item_order";
    }

    public static String getMenuItemVisibleColumn() {
        return "menu_item_visible";
    }

    public static String getProOnlyColumn() {
        return "pro_only";
    }

    public static String getWebLinkAuthenticationMethodColumn() {
        return "web_link_authentication_method";
    }

    public static String getDeletedColumn() {
        return "deleted";
    }

    @Override
    public void create(SQLiteDatabase db) {
        TableBuilder builder = SchemaUtils.createTable(db, TABLE_NAME);
        builder.begin();
        // NOT NULL and UNIQUE apply to navigation_item_id, so an insert with an id that is already
        // present conflicts instead of adding a second row.
        builder.constraints.put("navigation_item_id", new ColumnConstraint[]{ColumnConstraint.NOTNULL, ColumnConstraint.UNIQUE});
        builder.addColumn("navigation_item_id", ColumnType.INTEGER);
        builder.addColumn("club_id", ColumnType.INTEGER);
        builder.index();
        builder.addColumn("app_link", ColumnType.TEXT);
        builder.addColumn("home_screen_label", ColumnType.TEXT);
        builder.addColumn("home_screen_order", ColumnType.INTEGER);
        builder.addColumn("home_screen_picture", ColumnType.TEXT);
        builder.addColumn("home_screen_visible", ColumnType.INTEGER);
        // item_background_color is TEXT, so a colour is kept as a string.
        builder.addColumn("item_background_color", ColumnType.TEXT);
        // Flags such as menu_item_bottom_divider, menu_item_visible and pro_only are INTEGER
        // columns, so they are read and written as numbers.
        builder.addColumn("menu_item_bottom_divider", ColumnType.INTEGER);
        builder.addColumn("menu_item_icon_android", ColumnType.TEXT);
        builder.addColumn("menu_item_label", ColumnType.TEXT);
        builder.addColumn("menu_item_order", ColumnType.INTEGER);
        builder.addColumn("menu_item_visible", ColumnType.INTEGER);
        builder.addColumn("pro_only", ColumnType.INTEGER);
        builder.addColumn("web_link_authentication_method", ColumnType.TEXT);
        builder.addColumn("deleted", ColumnType.INTEGER);
        builder.build();
    }

    /**
     * upgrade runs no statements for any toVersion.
     */
    @Override
    public void upgrade(SQLiteDatabase db, int toVersion) {
    }
}
