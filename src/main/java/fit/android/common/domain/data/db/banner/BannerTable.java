/*
 * Defines the "banner" table: create() adds its columns with the schema builder, keyed by a
 * required unique banner_id, and upgrade() does nothing at any tables version.
 */
package fit.android.common.domain.data.db.banner;

import android.database.sqlite.SQLiteDatabase;

import velrato.android.common.structure.domain.db.DatabaseTable;
import velrato.android.common.structure.domain.db.SchemaUtils;
import velrato.android.common.structure.domain.db.SchemaUtils.ColumnConstraint;
import velrato.android.common.structure.domain.db.SchemaUtils.ColumnType;
import velrato.android.common.structure.domain.db.SchemaUtils.TableBuilder;

/**
 * Table "banner": Content banners of the club.
 */
public class BannerTable implements DatabaseTable {
    public static final String TABLE_NAME = "banner";

    @Override
    public void create(SQLiteDatabase db) {
        TableBuilder builder = SchemaUtils.createTable(db, TABLE_NAME);
        builder.begin();
        // The constraint entry is put under "banner_id" before that column is added, so each
        // banner_id is required and stored at most once.
        builder.constraints.put("banner_id", new ColumnConstraint[]{ColumnConstraint.NOTNULL, ColumnConstraint.UNIQUE});
        builder.addColumn("banner_id", ColumnType.INTEGER);
        builder.addColumn("club_id", ColumnType.INTEGER);
        builder.index();
        builder.addColumn("title", ColumnType.TEXT);
        builder.addColumn("image", ColumnType.TEXT);
        builder.addColumn("link", ColumnType.TEXT);
        // ord is a plain INTEGER with no index or constraint; the table does not keep it unique.
        builder.addColumn("ord", ColumnType.INTEGER);
        builder.addColumn("timestamp", ColumnType.INTEGER);
        builder.build();
    }

    /**
     * Empty, so BaseDatabaseHelper.upgradeTables never alters this table.
     */
    @Override
    public void upgrade(SQLiteDatabase db, int toVersion) {
    }
}
