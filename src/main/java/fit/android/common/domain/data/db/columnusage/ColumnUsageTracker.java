/*
 * Creates a table that holds a table name, a column name and a used flag per row, built by the
 * shared TableBuilder in begin, addColumn, build order, with an index() call after table_name.
 * upgrade changes nothing.
 */
package fit.android.common.domain.data.db.columnusage;

import android.database.sqlite.SQLiteDatabase;

import velrato.android.common.structure.domain.db.DatabaseTable;
import velrato.android.common.structure.domain.db.SchemaUtils;
import velrato.android.common.structure.domain.db.SchemaUtils.ColumnConstraint;
import velrato.android.common.structure.domain.db.SchemaUtils.ColumnType;
import velrato.android.common.structure.domain.db.SchemaUtils.TableBuilder;

/**
 * Table "column_usage": Which columns of synced tables are in use.
 */
public class ColumnUsageTracker implements DatabaseTable {
    public static final String TABLE_NAME = "column_usage";

    @Override
    public void create(SQLiteDatabase db) {
        TableBuilder builder = SchemaUtils.createTable(db, TABLE_NAME);
        builder.begin();
        builder.addColumn("table_name", ColumnType.TEXT);
        builder.index();
        builder.addColumn("column_name", ColumnType.TEXT);
        // used is an INTEGER column. No constraint ties table_name and column_name together, so
        // the same pair can be stored more than once.
        builder.addColumn("used", ColumnType.INTEGER);
        builder.build();
    }

    @Override
    public void upgrade(SQLiteDatabase db, int toVersion) {
    }
}
