/*
 * Defines the "coach" table for the database helper: create() builds it through the schema
 * builder, keyed by a required unique coach_id, and upgrade() has no steps.
 */
package fit.android.app.core.data.db.coaching.coach;

import android.database.sqlite.SQLiteDatabase;

import velrato.android.common.structure.domain.db.DatabaseTable;
import velrato.android.common.structure.domain.db.SchemaUtils;
import velrato.android.common.structure.domain.db.SchemaUtils.ColumnConstraint;
import velrato.android.common.structure.domain.db.SchemaUtils.ColumnType;
import velrato.android.common.structure.domain.db.SchemaUtils.TableBuilder;

/**
 * Table "coach": Coaches of the user.
 */
public class CoachTable implements DatabaseTable {
    public static final String TABLE_NAME = "coach";

    @Override
    public void create(SQLiteDatabase db) {
        TableBuilder builder = SchemaUtils.createTable(db, TABLE_NAME);
        builder.begin();
        // The constraints for coach_id are put in under its name before the column is added,
        // making it required and unique, so a coach_id can be stored in at most one row.
        builder.constraints.put("coach_id", new ColumnConstraint[]{ColumnConstraint.NOTNULL, ColumnConstraint.UNIQUE});
        builder.addColumn("coach_id", ColumnType.INTEGER);
        builder.addColumn("club_id", ColumnType.INTEGER);
        builder.index();
        builder.addColumn("name", ColumnType.TEXT);
        builder.addColumn("avatar", ColumnType.TEXT);
        builder.build();
    }

    /**
     * Empty for every tables version, so BaseDatabaseHelper.upgradeTables leaves this table as
     * create() made it.
     */
    @Override
    public void upgrade(SQLiteDatabase db, int toVersion) {
    }
}
