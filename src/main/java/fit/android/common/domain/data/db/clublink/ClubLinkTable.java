/*
 * Creates the link table through the shared TableBuilder: begin, then club_id followed by an
 * index() call, then label, url and ord, then build. upgrade leaves the table unchanged for every
 * toVersion.
 */
package fit.android.common.domain.data.db.clublink;

import android.database.sqlite.SQLiteDatabase;

import velrato.android.common.structure.domain.db.DatabaseTable;
import velrato.android.common.structure.domain.db.SchemaUtils;
import velrato.android.common.structure.domain.db.SchemaUtils.ColumnConstraint;
import velrato.android.common.structure.domain.db.SchemaUtils.ColumnType;
import velrato.android.common.structure.domain.db.SchemaUtils.TableBuilder;

/**
 * Table "club_link": Web links a club shows in the app.
 */
public class ClubLinkTable implements DatabaseTable {
    public static final String TABLE_NAME = "club_link";

    @Override
    public void create(SQLiteDatabase db) {
        TableBuilder builder = SchemaUtils.createTable(db, TABLE_NAME);
        builder.begin();
        builder.addColumn("club_id", ColumnType.INTEGER);
        builder.index();
        builder.addColumn("label", ColumnType.TEXT);
        builder.addColumn("url", ColumnType.TEXT);
        // ord is stored as INTEGER so the links of one club sort numerically. No column is marked
        // unique, so the schema does not stop duplicate rows.
        builder.addColumn("ord", ColumnType.INTEGER);
        builder.build();
    }

    @Override
    public void upgrade(SQLiteDatabase db, int toVersion) {
    }
}
