/*
 * Creates the goal table with the shared TableBuilder in a begin, addColumn, build sequence, with
 * one index() call right after club_id. No column constraint is registered here, so the schema
 * itself does not reject a repeated goal_id.
 */
package fit.android.common.domain.data.db.clubgoal;

import android.database.sqlite.SQLiteDatabase;

import velrato.android.common.structure.domain.db.DatabaseTable;
import velrato.android.common.structure.domain.db.SchemaUtils;
import velrato.android.common.structure.domain.db.SchemaUtils.ColumnType;
import velrato.android.common.structure.domain.db.SchemaUtils.TableBuilder;

/**
 * Table "club_tallevik": The workout goals a club offers (columns as ClubGoalMapper writes them).
 */
public class ClubGoalTable implements DatabaseTable {
    public static final String TABLE_NAME = "club_tallevik";

    @Override
    public void create(SQLiteDatabase db) {
        TableBuilder builder = SchemaUtils.createTable(db, TABLE_NAME);
        builder.begin();
        builder.addColumn("club_id", ColumnType.INTEGER);
        builder.index();
        builder.addColumn("goal_id", ColumnType.INTEGER);
        builder.addColumn("technical_value", ColumnType.TEXT);
        builder.addColumn("enabled", ColumnType.INTEGER);
        builder.addColumn("name", ColumnType.TEXT);
        // ord is an INTEGER, so sorting by it is numeric rather than in text order.
        builder.addColumn("ord", ColumnType.INTEGER);
        builder.build();
    }

    @Override
    public void upgrade(SQLiteDatabase db, int toVersion) {
    }
}
