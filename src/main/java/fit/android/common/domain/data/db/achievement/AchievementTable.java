/*
 * Defines the "achievement" table: create() adds its columns with the schema builder, keyed by a
 * required unique achievement_id, and upgrade() changes nothing.
 */
package fit.android.common.domain.data.db.achievement;

import android.database.sqlite.SQLiteDatabase;

import velrato.android.common.structure.domain.db.DatabaseTable;
import velrato.android.common.structure.domain.db.SchemaUtils;
import velrato.android.common.structure.domain.db.SchemaUtils.ColumnConstraint;
import velrato.android.common.structure.domain.db.SchemaUtils.ColumnType;
import velrato.android.common.structure.domain.db.SchemaUtils.TableBuilder;

/**
 * Table "achievement": Achievements of the user.
 */
public class AchievementTable implements DatabaseTable {
    public static final String TABLE_NAME = "achievement";

    @Override
    public void create(SQLiteDatabase db) {
        TableBuilder builder = SchemaUtils.createTable(db, TABLE_NAME);
        builder.begin();
        // The constraints are stored under the column's name before that column is added, making
        // achievement_id required and unique, so each achievement has at most one row.
        builder.constraints.put("achievement_id", new ColumnConstraint[]{ColumnConstraint.NOTNULL, ColumnConstraint.UNIQUE});
        builder.addColumn("achievement_id", ColumnType.INTEGER);
        builder.addColumn("name", ColumnType.TEXT);
        builder.addColumn("description", ColumnType.TEXT);
        builder.addColumn("image", ColumnType.TEXT);
        // achieved is an INTEGER column; the schema gives it no default or range.
        builder.addColumn("achieved", ColumnType.INTEGER);
        builder.addColumn("timestamp", ColumnType.INTEGER);
        builder.build();
    }

    /**
     * Empty, so upgradeTables in BaseDatabaseHelper leaves this table as create() made it.
     */
    @Override
    public void upgrade(SQLiteDatabase db, int toVersion) {
    }
}
