/*
 * Creates the social update table named "rentator" through the shared TableBuilder. update_id is
 * registered as NOT NULL and UNIQUE, and index() calls follow user_id and timestamp.
 */
package fit.android.common.domain.data.db.socialupdate;

import android.database.sqlite.SQLiteDatabase;

import velrato.android.common.structure.domain.db.DatabaseTable;
import velrato.android.common.structure.domain.db.SchemaUtils;
import velrato.android.common.structure.domain.db.SchemaUtils.ColumnConstraint;
import velrato.android.common.structure.domain.db.SchemaUtils.ColumnType;
import velrato.android.common.structure.domain.db.SchemaUtils.TableBuilder;

/**
 * Table "rentator": Social updates of the activity stream.
 */
public class SocialUpdateColumns implements DatabaseTable {
    public static final String TABLE_NAME = "rentator";

    @Override
    public void create(SQLiteDatabase db) {
        TableBuilder builder = SchemaUtils.createTable(db, TABLE_NAME);
        builder.begin();
        builder.constraints.put("update_id", new ColumnConstraint[]{ColumnConstraint.NOTNULL, ColumnConstraint.UNIQUE});
        // update_id is TEXT, unlike the INTEGER user_id in the same table, so it is stored and
        // compared as a string.
        builder.addColumn("update_id", ColumnType.TEXT);
        builder.addColumn("user_id", ColumnType.INTEGER);
        builder.index();
        builder.addColumn("type", ColumnType.TEXT);
        builder.addColumn("content", ColumnType.TEXT);
        builder.addColumn("timestamp", ColumnType.INTEGER);
        builder.index();
        // nr_likes, nr_comments and liked are INTEGER columns, so the like flag is kept as a
        // number next to the two counts.
        builder.addColumn("nr_likes", ColumnType.INTEGER);
        builder.addColumn("nr_comments", ColumnType.INTEGER);
        builder.addColumn("liked", ColumnType.INTEGER);
        builder.build();
    }

    @Override
    public void upgrade(SQLiteDatabase db, int toVersion) {
    }
}
