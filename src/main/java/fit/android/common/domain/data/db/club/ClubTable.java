/*
 * Defines the "club" table of a club's details, keyed by a required unique id: create() adds its
 * columns through the schema builder, and upgrade() is empty at every tables version.
 */
package fit.android.common.domain.data.db.club;

import android.database.sqlite.SQLiteDatabase;

import velrato.android.common.structure.domain.db.DatabaseTable;
import velrato.android.common.structure.domain.db.SchemaUtils;
import velrato.android.common.structure.domain.db.SchemaUtils.ColumnConstraint;
import velrato.android.common.structure.domain.db.SchemaUtils.ColumnType;
import velrato.android.common.structure.domain.db.SchemaUtils.TableBuilder;

/**
 * Table "club": Clubs of the user (columns read by DatabaseHelper.getClub and added by its upgrade steps).
 */
public class ClubTable implements DatabaseTable {
    public static final String TABLE_NAME = "club";

    @Override
    public void create(SQLiteDatabase db) {
        TableBuilder builder = SchemaUtils.createTable(db, TABLE_NAME);
        builder.begin();
        // The constraint entry uses the name "id", the same as the column added next, so a club id
        // must be present and appears at most once.
        builder.constraints.put("id", new ColumnConstraint[]{ColumnConstraint.NOTNULL, ColumnConstraint.UNIQUE});
        builder.addColumn("id", ColumnType.INTEGER);
        builder.addColumn("name", ColumnType.TEXT);
        builder.addColumn("email", ColumnType.TEXT);
        builder.addColumn("website", ColumnType.TEXT);
        builder.addColumn("hours", ColumnType.TEXT);
        builder.addColumn("hours_notes", ColumnType.TEXT);
        builder.addColumn("location", ColumnType.TEXT);
        builder.addColumn("domain", ColumnType.TEXT);
        builder.addColumn("phone", ColumnType.TEXT);
        builder.addColumn("formatted_address", ColumnType.TEXT);
        builder.addColumn("facebook_page", ColumnType.TEXT);
        builder.addColumn("club_info_cover_image", ColumnType.TEXT);
        // portal_group_id, accent_color and superclub_id are INTEGER; every other column besides
        // id is TEXT.
        builder.addColumn("portal_group_id", ColumnType.INTEGER);
        builder.addColumn("services", ColumnType.TEXT);
        builder.addColumn("mapimg", ColumnType.TEXT);
        builder.addColumn("city", ColumnType.TEXT);
        builder.addColumn("lang", ColumnType.TEXT);
        // android_application_id and ios_app_id are both TEXT columns with no constraint.
        builder.addColumn("android_application_id", ColumnType.TEXT);
        builder.addColumn("ios_app_id", ColumnType.TEXT);
        builder.addColumn("accent_color", ColumnType.INTEGER);
        builder.addColumn("print_logo", ColumnType.TEXT);
        builder.addColumn("superclub_id", ColumnType.INTEGER);
        builder.addColumn("affiliate_shop_link", ColumnType.TEXT);
        // build() is reached with no index() call made, unlike the coach and banner tables.
        builder.build();
    }

    /**
     * Empty, so BaseDatabaseHelper.upgradeTables never alters this table, whichever tables version
     * is stored.
     */
    @Override
    public void upgrade(SQLiteDatabase db, int toVersion) {
    }
}
