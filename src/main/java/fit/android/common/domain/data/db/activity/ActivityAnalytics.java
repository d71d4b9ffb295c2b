/*
 * Defines the "activity_analytics" table with one row per actdefid; create() builds its three
 * columns with the schema builder and upgrade() is empty.
 */
package fit.android.common.domain.data.db.activity;

import android.database.sqlite.SQLiteDatabase;

import velrato.android.common.structure.domain.db.DatabaseTable;
import velrato.android.common.structure.domain.db.SchemaUtils;
import velrato.android.common.structure.domain.db.SchemaUtils.ColumnConstraint;
import velrato.android.common.structure.domain.db.SchemaUtils.ColumnType;
import velrato.android.common.structure.domain.db.SchemaUtils.TableBuilder;

/**
 * Table "activity_analytics": How often each activity definition was used.
 */
public class ActivityAnalytics implements DatabaseTable {
    public static final String TABLE_NAME = "activity_analytics";

    @Override
    public void create(SQLiteDatabase db) {
        TableBuilder builder = SchemaUtils.createTable(db, TABLE_NAME);
        builder.begin();
        // Required and unique, so a second row for the same actdefid cannot be stored.
        builder.constraints.put("actdefid", new ColumnConstraint[]{ColumnConstraint.NOTNULL, ColumnConstraint.UNIQUE});
        builder.addColumn("actdefid", ColumnType.INTEGER);
        builder.addColumn("times_used", ColumnType.INTEGER);
        builder.addColumn("lastused", ColumnType.INTEGER);
        // The only index() call in this table, made right after lastused is added.
        builder.index();
        builder.build();
    }

    /**
     * Empty, so BaseDatabaseHelper.upgradeTables never alters this table.
     */
    @Override
    public void upgrade(SQLiteDatabase db, int toVersion) {
    }
}
