/*
 * Creates the message table with the shared TableBuilder. message_id is registered as NOT NULL and
 * UNIQUE before it is added, and two index() calls follow club_id and timestamp.
 */
package fit.android.common.domain.data.db.message;

import android.database.sqlite.SQLiteDatabase;

import velrato.android.common.structure.domain.db.DatabaseTable;
import velrato.android.common.structure.domain.db.SchemaUtils;
import velrato.android.common.structure.domain.db.SchemaUtils.ColumnConstraint;
import velrato.android.common.structure.domain.db.SchemaUtils.ColumnType;
import velrato.android.common.structure.domain.db.SchemaUtils.TableBuilder;

/**
 * Table "message": Club messages.
 */
public class MessageTable implements DatabaseTable {
    public static final String TABLE_NAME = "message";

    @Override
    public void create(SQLiteDatabase db) {
        TableBuilder builder = SchemaUtils.createTable(db, TABLE_NAME);
        builder.begin();
        // The constraints entry is keyed by the column name, put before addColumn("message_id")
        // and spelled the same way.
        builder.constraints.put("message_id", new ColumnConstraint[]{ColumnConstraint.NOTNULL, ColumnConstraint.UNIQUE});
        builder.addColumn("message_id", ColumnType.INTEGER);
        builder.addColumn("club_id", ColumnType.INTEGER);
        builder.index();
        builder.addColumn("title", ColumnType.TEXT);
        builder.addColumn("text", ColumnType.TEXT);
        builder.addColumn("image", ColumnType.TEXT);
        builder.addColumn("timestamp", ColumnType.INTEGER);
        builder.index();
        // timestamp and read are INTEGER columns, so read holds a number rather than a boolean.
        builder.addColumn("read", ColumnType.INTEGER);
        builder.build();
    }

    @Override
    public void upgrade(SQLiteDatabase db, int toVersion) {
    }
}
