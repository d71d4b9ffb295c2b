package fit.android.common.domain.data.db.coachlink;

import android.database.sqlite.SQLiteDatabase;

import velrato.android.common.structure.domain.db.DatabaseTable;
import velrato.android.common.structure.domain.db.SchemaUtils;
import velrato.android.common.structure.domain.db.SchemaUtils.ColumnConstraint;
import velrato.android.common.structure.domain.db.SchemaUtils.ColumnType;
import velrato.android.common.structure.domain.db.SchemaUtils.TableBuilder;

/**
 * Table "coach_link": Links between a coach and a client: coach_id is the coach's user id, user_id and
 * member_id the client's; the client's name, e-mail and active flag as the coach last edited them, dirty
 * while that edit has not been sent (app.sync.coach.SendUpdatedCoachClients).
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
        builder.addColumn("user_id", ColumnType.INTEGER);
        builder.addColumn("firstname", ColumnType.TEXT);
        builder.addColumn("lastname", ColumnType.TEXT);
        builder.addColumn("email", ColumnType.TEXT);
        builder.addColumn("active", ColumnType.INTEGER);
        builder.addColumn("dirty", ColumnType.INTEGER);
        builder.index();
        builder.build();
    }

    @Override
    public void upgrade(SQLiteDatabase db, int toVersion) {
    }
}
