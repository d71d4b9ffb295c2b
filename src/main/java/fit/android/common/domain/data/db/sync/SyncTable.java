/*
 * Creates a two-column table of type and timestamp. type is NOT NULL and UNIQUE, so each type
 * string has at most one row.
 */
package fit.android.common.domain.data.db.sync;

import android.database.sqlite.SQLiteDatabase;

import velrato.android.common.structure.domain.db.DatabaseTable;
import velrato.android.common.structure.domain.db.SchemaUtils;
import velrato.android.common.structure.domain.db.SchemaUtils.ColumnConstraint;
import velrato.android.common.structure.domain.db.SchemaUtils.ColumnType;
import velrato.android.common.structure.domain.db.SchemaUtils.TableBuilder;

/**
 * Table "sync": Sync bookkeeping per data type.
 */
public class SyncTable implements DatabaseTable {
    public static final String TABLE_NAME = "sync";

    @Override
    public void create(SQLiteDatabase db) {
        TableBuilder builder = SchemaUtils.createTable(db, TABLE_NAME);
        builder.begin();
        builder.constraints.put("type", new ColumnConstraint[]{ColumnConstraint.NOTNULL, ColumnConstraint.UNIQUE});
        builder.addColumn("type", ColumnType.TEXT);
        // timestamp is INTEGER with no index, so lookups go through type. Because type is UNIQUE,
        // a second insert of the same type conflicts.
        builder.addColumn("timestamp", ColumnType.INTEGER);
        builder.build();
    }

    @Override
    public void upgrade(SQLiteDatabase db, int toVersion) {
    }
}
