/*
 * Defines the "notification" table: create() sets its columns through the schema builder, keyed by
 * a required unique guid, and upgrade() does nothing at any tables version.
 */
package fit.android.app.core.data.db.notification;

import android.database.sqlite.SQLiteDatabase;

import velrato.android.common.structure.domain.db.DatabaseTable;
import velrato.android.common.structure.domain.db.SchemaUtils;
import velrato.android.common.structure.domain.db.SchemaUtils.ColumnConstraint;
import velrato.android.common.structure.domain.db.SchemaUtils.ColumnType;
import velrato.android.common.structure.domain.db.SchemaUtils.TableBuilder;

/**
 * Table "notification": Received push notifications (the same columns DatabaseHelper step 71 creates).
 */
public class NotificationTable implements DatabaseTable {
    public static final String TABLE_NAME = "notification";

    @Override
    public void create(SQLiteDatabase db) {
        TableBuilder builder = SchemaUtils.createTable(db, TABLE_NAME);
        builder.begin();
        // The constraint entry uses the same column name as the addColumn call after it, so
        // push_notification_guid must be present and unique; a second row with the same guid
        // cannot be stored.
        builder.constraints.put("push_notification_guid", new ColumnConstraint[]{ColumnConstraint.NOTNULL, ColumnConstraint.UNIQUE});
        builder.addColumn("push_notification_guid", ColumnType.TEXT);
        builder.index();
        builder.addColumn("notification_text", ColumnType.TEXT);
        builder.addColumn("notification_image", ColumnType.TEXT);
        builder.addColumn("deeplink", ColumnType.TEXT);
        // viewed, clicked, dirty and deleted are INTEGER columns; no default is given for them
        // here.
        builder.addColumn("viewed", ColumnType.INTEGER);
        builder.addColumn("clicked", ColumnType.INTEGER);
        builder.addColumn("timestamp", ColumnType.INTEGER);
        builder.index();
        builder.addColumn("dirty", ColumnType.INTEGER);
        builder.index();
        builder.addColumn("deleted", ColumnType.INTEGER);
        builder.build();
    }

    /**
     * Empty for every tables version, so BaseDatabaseHelper.upgradeTables never alters this table.
     */
    @Override
    public void upgrade(SQLiteDatabase db, int toVersion) {
    }
}
