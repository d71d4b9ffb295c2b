package activityheartrate.db;

import android.database.sqlite.SQLiteDatabase;

import velrato.android.common.structure.domain.db.DatabaseTable;
import velrato.android.common.structure.domain.db.SchemaUtils;
import velrato.android.common.structure.domain.db.SchemaUtils.ColumnType;
import velrato.android.common.structure.domain.db.SchemaUtils.TableBuilder;

/**
 * Table "heart_rate_session": heart-rate sessions recorded on the device, by the activity's local
 * id, kept until the sync has sent them (ActivityHeartRateSessionSyncTask).
 */
public class HeartRateSessionTable implements DatabaseTable {
    public static final String TABLE_NAME = "heart_rate_session";

    @Override
    public void create(SQLiteDatabase db) {
        TableBuilder builder = SchemaUtils.createTable(db, TABLE_NAME);
        builder.begin();
        builder.addColumn("act_local_id", ColumnType.INTEGER);
        builder.addColumn("heart_rates", ColumnType.TEXT);
        builder.build();
    }

    @Override
    public void upgrade(SQLiteDatabase db, int toVersion) {
    }
}
