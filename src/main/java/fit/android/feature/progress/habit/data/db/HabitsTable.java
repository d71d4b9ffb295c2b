/*
 * Creates the habit table through the shared TableBuilder, with index() calls after habit_id and
 * user_id. No column constraints are registered, so habit ids are not unique by schema.
 */
package fit.android.feature.progress.habit.data.db;

import android.database.sqlite.SQLiteDatabase;

import velrato.android.common.structure.domain.db.DatabaseTable;
import velrato.android.common.structure.domain.db.SchemaUtils;
import velrato.android.common.structure.domain.db.SchemaUtils.ColumnConstraint;
import velrato.android.common.structure.domain.db.SchemaUtils.ColumnType;
import velrato.android.common.structure.domain.db.SchemaUtils.TableBuilder;

/**
 * Table "habits": Habits of the user.
 */
public class HabitsTable implements DatabaseTable {
    public static final String TABLE_NAME = "habits";

    @Override
    public void create(SQLiteDatabase db) {
        TableBuilder builder = SchemaUtils.createTable(db, TABLE_NAME);
        builder.begin();
        builder.addColumn("habit_id", ColumnType.INTEGER);
        builder.index();
        builder.addColumn("user_id", ColumnType.INTEGER);
        builder.index();
        builder.addColumn("type", ColumnType.TEXT);
        // goal is REAL, the only floating-point column here, so a fractional goal such as 2.5 is
        // kept without rounding to an integer.
        builder.addColumn("goal", ColumnType.REAL);
        builder.addColumn("days", ColumnType.TEXT);
        // last_day_completed and last_week_completed are INTEGER. days is TEXT, so several days
        // per habit share one string.
        builder.addColumn("last_day_completed", ColumnType.INTEGER);
        builder.addColumn("last_week_completed", ColumnType.INTEGER);
        builder.addColumn("modified", ColumnType.INTEGER);
        builder.addColumn("dirty", ColumnType.INTEGER);
        builder.addColumn("deleted", ColumnType.INTEGER);
        builder.build();
    }

    @Override
    public void upgrade(SQLiteDatabase db, int toVersion) {
    }
}
