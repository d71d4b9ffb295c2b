package fit.android.common.domain.data.db.coachlink;

import android.database.sqlite.SQLiteDatabase;

import velrato.android.common.structure.domain.db.DatabaseTable;
import velrato.android.common.structure.domain.db.SchemaUtils;
import velrato.android.common.structure.domain.db.SchemaUtils.ColumnConstraint;
import velrato.android.common.structure.domain.db.SchemaUtils.ColumnType;
import velrato.android.common.structure.domain.db.SchemaUtils.TableBuilder;

/**
 * Table "coach_link": Links between a coach and a client.
 */
public class CoachLinkTable implements DatabaseTable {
    public static final String TABLE_NAME = "coach_link";

    @Override
    public void create(SQLiteDatabase db) {
        TableBuilder builder = SchemaUtils.createTable(db, TABLE_NAME);
        builder.begin();
        builder.addColumn("coach_id", ColumnType.INTEGER);
        builder.index();
        builder.addColumn("member_id", ColumnType.INTEGER);
        builder.index();
        builder.addColumn("club_id", ColumnType.INTEGER);
        builder.build();
    }

    @Override
    public void upgrade(SQLiteDatabase db, int toVersion) {
    }
}
