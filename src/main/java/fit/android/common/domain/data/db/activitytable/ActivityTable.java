/*
 * Defines the "actinst" table: create() adds its many columns in order through the schema builder,
 * and upgrade() is empty at every tables version. No constraint is put on any column.
 */
package fit.android.common.domain.data.db.activitytable;

import android.database.sqlite.SQLiteDatabase;

import velrato.android.common.structure.domain.db.DatabaseTable;
import velrato.android.common.structure.domain.db.SchemaUtils;
import velrato.android.common.structure.domain.db.SchemaUtils.ColumnConstraint;
import velrato.android.common.structure.domain.db.SchemaUtils.ColumnType;
import velrato.android.common.structure.domain.db.SchemaUtils.TableBuilder;

/**
 * Table "actinst": Activity instances (columns as ActivityMapper writes them).
 */
public class ActivityTable implements DatabaseTable {
    public static final String TABLE_NAME = "actinst";

    @Override
    public void create(SQLiteDatabase db) {
        TableBuilder builder = SchemaUtils.createTable(db, TABLE_NAME);
        builder.begin();
        // actinstid carries no constraint here, so the schema itself refuses no duplicate or null
        // ids.
        builder.addColumn("actinstid", ColumnType.INTEGER);
        // index() is called after five columns in this table: actinstid, actdefid, user_id, planid
        // and timestamp; the other columns get none.
        builder.index();
        builder.addColumn("actdefid", ColumnType.INTEGER);
        builder.index();
        builder.addColumn("user_id", ColumnType.INTEGER);
        builder.index();
        builder.addColumn("plan_definition_local_id", ColumnType.INTEGER);
        builder.addColumn("planid", ColumnType.INTEGER);
        builder.index();
        builder.addColumn("planinst_local_id", ColumnType.INTEGER);
        builder.addColumn("planinstid", ColumnType.INTEGER);
        builder.addColumn("dayid", ColumnType.INTEGER);
        builder.addColumn("ord", ColumnType.INTEGER);
        builder.addColumn("done", ColumnType.INTEGER);
        builder.addColumn("dirty", ColumnType.INTEGER);
        builder.addColumn("deleted", ColumnType.INTEGER);
        builder.addColumn("modified", ColumnType.INTEGER);
        builder.addColumn("timestamp", ColumnType.INTEGER);
        builder.index();
        builder.addColumn("steps", ColumnType.INTEGER);
        builder.addColumn("duration", ColumnType.INTEGER);
        // distance and speed are REAL, the only non-integer numeric columns; the other numbers are
        // INTEGER.
        builder.addColumn("distance", ColumnType.REAL);
        builder.addColumn("speed", ColumnType.REAL);
        builder.addColumn("kcal", ColumnType.INTEGER);
        // reps, weights, seconds_in_sets and rests_after_sets are TEXT, while set_type and the
        // other counts are INTEGER.
        builder.addColumn("reps", ColumnType.TEXT);
        builder.addColumn("weights", ColumnType.TEXT);
        builder.addColumn("set_type", ColumnType.INTEGER);
        builder.addColumn("seconds_in_sets", ColumnType.TEXT);
        builder.addColumn("rests_after_sets", ColumnType.TEXT);
        builder.addColumn("inst_rest_after_exercise", ColumnType.INTEGER);
        builder.addColumn("linked_to_next_in_order", ColumnType.INTEGER);
        builder.addColumn("coach_note", ColumnType.TEXT);
        builder.addColumn("personal_note", ColumnType.TEXT);
        // external_origin, external_activity_id and client_id are TEXT, so their values are not
        // limited to numbers.
        builder.addColumn("external_origin", ColumnType.TEXT);
        builder.addColumn("external_activity_id", ColumnType.TEXT);
        builder.addColumn("client_id", ColumnType.TEXT);
        builder.build();
    }

    /**
     * Empty, so BaseDatabaseHelper.upgradeTables leaves this table exactly as create() made it.
     */
    @Override
    public void upgrade(SQLiteDatabase db, int toVersion) {
    }
}
