/*
 * Creates the reminder table through the shared TableBuilder, with guid as its NOT NULL, UNIQUE
 * TEXT key, then name, then timestamp followed by an index() call, then club_id.
 */
package fit.android.feature.home.data.db.reminder;

import android.database.sqlite.SQLiteDatabase;

import velrato.android.common.structure.domain.db.DatabaseTable;
import velrato.android.common.structure.domain.db.SchemaUtils;
import velrato.android.common.structure.domain.db.SchemaUtils.ColumnConstraint;
import velrato.android.common.structure.domain.db.SchemaUtils.ColumnType;
import velrato.android.common.structure.domain.db.SchemaUtils.TableBuilder;

/**
 * Table "reminder": Reminders of joined club events (guid, name, start time).
 */
public class ReminderTable implements DatabaseTable {
    public static final String TABLE_NAME = "reminder";

    @Override
    public void create(SQLiteDatabase db) {
        TableBuilder builder = SchemaUtils.createTable(db, TABLE_NAME);
        builder.begin();
        // The constraint key "guid" is put before addColumn("guid") and must be spelled the same
        // way. Because of UNIQUE, storing a second reminder with an equal guid conflicts.
        builder.constraints.put("guid", new ColumnConstraint[]{ColumnConstraint.NOTNULL, ColumnConstraint.UNIQUE});
        builder.addColumn("guid", ColumnType.TEXT);
        builder.addColumn("name", ColumnType.TEXT);
        builder.addColumn("timestamp", ColumnType.INTEGER);
        builder.index();
        builder.addColumn("club_id", ColumnType.INTEGER);
        builder.build();
    }

    @Override
    public void upgrade(SQLiteDatabase db, int toVersion) {
    }
}
