/*
 * Defines the club event table through the shared TableBuilder: begin opens the definition,
 * columns are added in order with index() calls and a constraint placed between them, and build
 * finishes it. upgrade changes nothing for any toVersion.
 */
package fit.android.common.domain.data.db.clubevent;

import android.database.sqlite.SQLiteDatabase;

import velrato.android.common.structure.domain.db.DatabaseTable;
import velrato.android.common.structure.domain.db.SchemaUtils;
import velrato.android.common.structure.domain.db.SchemaUtils.ColumnConstraint;
import velrato.android.common.structure.domain.db.SchemaUtils.ColumnType;
import velrato.android.common.structure.domain.db.SchemaUtils.TableBuilder;

/**
 * Table "clubevent": Club schedule events.
 */
public class ClubEventTable implements DatabaseTable {
    public static final String TABLE_NAME = "clubevent";

    @Override
    public void create(SQLiteDatabase db) {
        TableBuilder builder = SchemaUtils.createTable(db, TABLE_NAME);
        builder.begin();
        // The NOT NULL and UNIQUE constraints are registered under the key "event_id" before that
        // column is added, so the key must match the addColumn name exactly.
        builder.constraints.put("event_id", new ColumnConstraint[]{ColumnConstraint.NOTNULL, ColumnConstraint.UNIQUE});
        builder.addColumn("event_id", ColumnType.INTEGER);
        builder.addColumn("club_id", ColumnType.INTEGER);
        builder.index();
        builder.addColumn("name", ColumnType.TEXT);
        builder.addColumn("start_time", ColumnType.INTEGER);
        builder.index();
        builder.addColumn("end_time", ColumnType.INTEGER);
        builder.addColumn("location", ColumnType.TEXT);
        builder.addColumn("joined", ColumnType.INTEGER);
        builder.build();
    }

    @Override
    public void upgrade(SQLiteDatabase db, int toVersion) {
    }
}
