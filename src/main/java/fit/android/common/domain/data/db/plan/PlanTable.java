/*
 * Creates the plan table through the shared TableBuilder. The builder sequence places index()
 * calls after planid, clubid, equipment, lastused, timestamp and modified, and it registers no
 * column constraints.
 */
package fit.android.common.domain.data.db.plan;

import android.database.sqlite.SQLiteDatabase;

import velrato.android.common.structure.domain.db.DatabaseTable;
import velrato.android.common.structure.domain.db.SchemaUtils;
import velrato.android.common.structure.domain.db.SchemaUtils.ColumnConstraint;
import velrato.android.common.structure.domain.db.SchemaUtils.ColumnType;
import velrato.android.common.structure.domain.db.SchemaUtils.TableBuilder;

/**
 * Table "plan": Plan definitions.
 */
public class PlanTable implements DatabaseTable {
    public static final String TABLE_NAME = "plan";

    @Override
    public void create(SQLiteDatabase db) {
        TableBuilder builder = SchemaUtils.createTable(db, TABLE_NAME);
        builder.begin();
        // planid has an index but no UNIQUE constraint, so the schema does not reject duplicate
        // plan ids.
        builder.addColumn("planid", ColumnType.INTEGER);
        builder.index();
        builder.addColumn("name", ColumnType.TEXT);
        builder.addColumn("is_mine", ColumnType.INTEGER);
        builder.addColumn("is_custom", ColumnType.INTEGER);
        builder.addColumn("is_public", ColumnType.INTEGER);
        builder.addColumn("clubid", ColumnType.INTEGER);
        builder.index();
        builder.addColumn("equipment", ColumnType.TEXT);
        builder.index();
        // equipment is TEXT and has an index, while equipment_keys, also TEXT, has none.
        builder.addColumn("equipment_keys", ColumnType.TEXT);
        builder.addColumn("thumb", ColumnType.TEXT);
        builder.addColumn("description", ColumnType.TEXT);
        builder.addColumn("difficulty", ColumnType.INTEGER);
        builder.addColumn("duration", ColumnType.INTEGER);
        builder.addColumn("goal", ColumnType.INTEGER);
        // day_names is a single TEXT column, so several names per plan have to be packed into one
        // string.
        builder.addColumn("day_names", ColumnType.TEXT);
        builder.addColumn("repeat_nr", ColumnType.INTEGER);
        builder.addColumn("pro", ColumnType.INTEGER);
        builder.addColumn("days_per_week", ColumnType.INTEGER);
        builder.addColumn("is_circuit_training", ColumnType.INTEGER);
        builder.addColumn("privacy_setting", ColumnType.INTEGER);
        builder.addColumn("lastused", ColumnType.INTEGER);
        builder.index();
        builder.addColumn("timestamp", ColumnType.INTEGER);
        builder.index();
        builder.addColumn("modified", ColumnType.INTEGER);
        builder.index();
        // dirty and deleted are the last columns and have no index. Both are INTEGER, so these
        // flags are stored as numbers.
        builder.addColumn("dirty", ColumnType.INTEGER);
        builder.addColumn("deleted", ColumnType.INTEGER);
        builder.build();
    }

    @Override
    public void upgrade(SQLiteDatabase db, int toVersion) {
    }
}
