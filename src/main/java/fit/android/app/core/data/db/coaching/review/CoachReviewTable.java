/*
 * Defines the "coach_review" table: create() lays out its columns with the schema builder, and
 * upgrade() has no steps for any tables version.
 */
package fit.android.app.core.data.db.coaching.review;

import android.database.sqlite.SQLiteDatabase;

import velrato.android.common.structure.domain.db.DatabaseTable;
import velrato.android.common.structure.domain.db.SchemaUtils;
import velrato.android.common.structure.domain.db.SchemaUtils.ColumnConstraint;
import velrato.android.common.structure.domain.db.SchemaUtils.ColumnType;
import velrato.android.common.structure.domain.db.SchemaUtils.TableBuilder;

/**
 * Table "coach_review": Reviews of coaches.
 */
public class CoachReviewTable implements DatabaseTable {
    public static final String TABLE_NAME = "coach_review";

    @Override
    public void create(SQLiteDatabase db) {
        TableBuilder builder = SchemaUtils.createTable(db, TABLE_NAME);
        builder.begin();
        // Neither review_id nor coach_id carries a constraint, so the schema refuses no duplicate
        // or null ids.
        builder.addColumn("review_id", ColumnType.INTEGER);
        builder.index();
        builder.addColumn("coach_id", ColumnType.INTEGER);
        builder.index();
        // rating is a plain INTEGER; the table enforces no range on it.
        builder.addColumn("rating", ColumnType.INTEGER);
        builder.addColumn("text", ColumnType.TEXT);
        builder.addColumn("timestamp", ColumnType.INTEGER);
        builder.build();
    }

    /**
     * Empty, so upgradeTables in BaseDatabaseHelper leaves this table unchanged.
     */
    @Override
    public void upgrade(SQLiteDatabase db, int toVersion) {
    }
}
