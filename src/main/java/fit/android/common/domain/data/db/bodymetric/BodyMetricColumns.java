package fit.android.common.domain.data.db.bodymetric;

import android.database.sqlite.SQLiteDatabase;

import velrato.android.common.structure.domain.db.DatabaseTable;
import velrato.android.common.structure.domain.db.SchemaUtils;
import velrato.android.common.structure.domain.db.SchemaUtils.ColumnConstraint;
import velrato.android.common.structure.domain.db.SchemaUtils.ColumnType;
import velrato.android.common.structure.domain.db.SchemaUtils.TableBuilder;

/**
 * Table "meltato": Body metric entries.
 */
public class BodyMetricColumns implements DatabaseTable {
    public static final String TABLE_NAME = "meltato";

    @Override
    public void create(SQLiteDatabase db) {
        TableBuilder builder = SchemaUtils.createTable(db, TABLE_NAME);
        builder.begin();
        builder.addColumn("metric_id", ColumnType.INTEGER);
        builder.index();
        builder.addColumn("type", ColumnType.TEXT);
        builder.index();
        builder.addColumn("user_id", ColumnType.INTEGER);
        builder.index();
        builder.addColumn("value", ColumnType.REAL);
        builder.addColumn("unit", ColumnType.TEXT);
        builder.addColumn("timestamp", ColumnType.INTEGER);
        builder.index();
        builder.addColumn("modified", ColumnType.INTEGER);
        builder.addColumn("dirty", ColumnType.INTEGER);
        builder.addColumn("deleted", ColumnType.INTEGER);
        builder.addColumn("manual", ColumnType.INTEGER);
        builder.build();
    }

    @Override
    public void upgrade(SQLiteDatabase db, int toVersion) {
    }
}
