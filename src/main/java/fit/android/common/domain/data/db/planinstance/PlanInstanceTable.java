/*
 * Creates the plan instance table through the shared TableBuilder. Each instance links to a plan
 * definition by both a local and a remote id and to a user, and it holds start and end dates plus
 * dirty and deleted flags.
 */
package fit.android.common.domain.data.db.planinstance;

import android.database.sqlite.SQLiteDatabase;

import velrato.android.common.structure.domain.db.DatabaseTable;
import velrato.android.common.structure.domain.db.SchemaUtils;
import velrato.android.common.structure.domain.db.SchemaUtils.ColumnConstraint;
import velrato.android.common.structure.domain.db.SchemaUtils.ColumnType;
import velrato.android.common.structure.domain.db.SchemaUtils.TableBuilder;

/**
 * Table "plan_instance": Plan instances (columns as BribeRioMapper writes them).
 */
public class PlanInstanceTable implements DatabaseTable {
    public static final String TABLE_NAME = "plan_instance";

    @Override
    public void create(SQLiteDatabase db) {
        TableBuilder builder = SchemaUtils.createTable(db, TABLE_NAME);
        builder.begin();
        builder.addColumn("plan_inst_id", ColumnType.INTEGER);
        builder.index();
        // Neither definition id column is indexed or constrained; only plan_inst_id and user_id
        // are followed by index() calls.
        builder.addColumn("local_plan_definition_id", ColumnType.INTEGER);
        builder.addColumn("remote_plan_definition_id", ColumnType.INTEGER);
        builder.addColumn("user_id", ColumnType.INTEGER);
        builder.index();
        // start_date and end_date are INTEGER, so dates are stored as numbers.
        builder.addColumn("start_date", ColumnType.INTEGER);
        builder.addColumn("end_date", ColumnType.INTEGER);
        builder.addColumn("dirty", ColumnType.INTEGER);
        builder.addColumn("deleted", ColumnType.INTEGER);
        builder.build();
    }

    @Override
    public void upgrade(SQLiteDatabase db, int toVersion) {
    }
}
