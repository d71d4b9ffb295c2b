/*
 * Defines the table that stores custom home screen settings and hands out its column names as
 * static getters. create runs the builder in a fixed order: begin, then the club_id constraints,
 * then the columns, then build. Because club_id is NOT NULL and UNIQUE, each club has at most one
 * row. The getters return the same literal strings that create uses, so renaming a column means
 * changing it in both places.
 */
package app.db.homescreen;

import android.database.sqlite.SQLiteDatabase;

import velrato.android.common.structure.domain.db.DatabaseTable;
import velrato.android.common.structure.domain.db.SchemaUtils;
import velrato.android.common.structure.domain.db.SchemaUtils.ColumnConstraint;
import velrato.android.common.structure.domain.db.SchemaUtils.ColumnType;
import velrato.android.common.structure.domain.db.SchemaUtils.TableBuilder;

/**
 * Column names of the table that stores the custom home screen settings of a club.
 */
public final class ColumnAccessTracker implements DatabaseTable {

    public static final String TABLE = "custom_home_screen_settings";

    /** One row per club, as CustomHomeScreenSettingsMapper writes and reads it. */
    @Override
    public void create(SQLiteDatabase db) {
        TableBuilder builder = SchemaUtils.createTable(db, TABLE);
        builder.begin();
        // Constraints are keyed by column name in the builder's map. With UNIQUE on club_id,
        // SQLite rejects inserting a second row for the same club.
        builder.constraints.put("club_id", new ColumnConstraint[]{ColumnConstraint.NOTNULL, ColumnConstraint.UNIQUE});
        builder.addColumn("club_id", ColumnType.INTEGER);
        builder.addColumn("background_color", ColumnType.TEXT);
        builder.addColumn("items_per_row", ColumnType.INTEGER);
        builder.addColumn("horizontal_text_alignment", ColumnType.TEXT);
        // SQLite has no boolean type, so flags such as this one and use_background_image are
        // stored as INTEGER columns.
        builder.addColumn("text_shadow_enabled", ColumnType.INTEGER);
        builder.addColumn("shape", ColumnType.TEXT);
        builder.addColumn("header_background_type", ColumnType.TEXT);
        builder.addColumn("use_background_image", ColumnType.INTEGER);
        builder.addColumn("background_image", ColumnType.TEXT);
        builder.addColumn("background_overlay_color", ColumnType.TEXT);
        // The opacity is the only REAL column, so it can hold fractional values.
        builder.addColumn("background_overlay_opacity", ColumnType.REAL);
        builder.addColumn("tile_border_color", ColumnType.TEXT);
        builder.build();
    }

    @Override
    public void upgrade(SQLiteDatabase db, int toVersion) {
    }

    /**
     * Each getter returns a literal that has to match the name passed to addColumn in create, or
     * queries built from it will name a column that does not exist.
     */
    public static String getClubIdColumn() {
        return "club_id";
    }

    public static String getBackgroundColorColumn() {
        return "background_color";
    }

    public static String getItemsPerRowColumn() {
        return "items_per_row";
    }

    public static String getHorizontalTextAlignmentColumn() {
        return "horizontal_text_alignment";
    }

    public static String getTextShadowEnabledColumn() {
        return "text_shadow_enabled";
    }

    public static String getShapeColumn() {
        return "shape";
    }

    public static String getHeaderBackgroundTypeColumn() {
        return "header_background_type";
    }

    public static String getUseBackgroundImageColumn() {
        return "use_background_image";
    }

    public static String getBackgroundImageColumn() {
        return "background_image";
    }

    public static String getBackgroundOverlayColorColumn() {
        return "background_overlay_color";
    }

    public static String getBackgroundOverlayOpacityColumn() {
        return "background_overlay_opacity";
    }

    public static String getTileBorderColorColumn() {
        return "tile_border_color";
    }
}
