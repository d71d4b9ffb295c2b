/*
 * Creates the feed table through the shared TableBuilder. item_id is a TEXT column registered as
 * NOT NULL and UNIQUE before it is added, and one index() call follows timestamp.
 */
package fit.android.feature.home.data.db.feed;

import android.database.sqlite.SQLiteDatabase;

import velrato.android.common.structure.domain.db.DatabaseTable;
import velrato.android.common.structure.domain.db.SchemaUtils;
import velrato.android.common.structure.domain.db.SchemaUtils.ColumnConstraint;
import velrato.android.common.structure.domain.db.SchemaUtils.ColumnType;
import velrato.android.common.structure.domain.db.SchemaUtils.TableBuilder;

/**
 * Table "feed": Items of the home feed.
 */
public class FeedTable implements DatabaseTable {
    public static final String TABLE_NAME = "feed";

    @Override
    public void create(SQLiteDatabase db) {
        TableBuilder builder = SchemaUtils.createTable(db, TABLE_NAME);
        builder.begin();
        builder.constraints.put("item_id", new ColumnConstraint[]{ColumnConstraint.NOTNULL, ColumnConstraint.UNIQUE});
        builder.addColumn("item_id", ColumnType.TEXT);
        // type is TEXT, so item kinds are stored as strings.
        builder.addColumn("type", ColumnType.TEXT);
        // content is a single TEXT column. club_id, the last column, has no index or constraint.
        builder.addColumn("content", ColumnType.TEXT);
        builder.addColumn("timestamp", ColumnType.INTEGER);
        builder.index();
        builder.addColumn("club_id", ColumnType.INTEGER);
        builder.build();
    }

    @Override
    public void upgrade(SQLiteDatabase db, int toVersion) {
    }
}
