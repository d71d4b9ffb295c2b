/*
 * Creates the profile table keyed by user_id. That column is registered as NOT NULL and UNIQUE
 * before it is added, so each user id can have at most one row.
 */
package fit.android.common.domain.data.db.profile;

import android.database.sqlite.SQLiteDatabase;

import velrato.android.common.structure.domain.db.DatabaseTable;
import velrato.android.common.structure.domain.db.SchemaUtils;
import velrato.android.common.structure.domain.db.SchemaUtils.ColumnConstraint;
import velrato.android.common.structure.domain.db.SchemaUtils.ColumnType;
import velrato.android.common.structure.domain.db.SchemaUtils.TableBuilder;

/**
 * Table "profile": Profiles of other users.
 */
public class ProfileTable implements DatabaseTable {
    public static final String TABLE_NAME = "profile";

    @Override
    public void create(SQLiteDatabase db) {
        TableBuilder builder = SchemaUtils.createTable(db, TABLE_NAME);
        builder.begin();
        builder.constraints.put("user_id", new ColumnConstraint[]{ColumnConstraint.NOTNULL, ColumnConstraint.UNIQUE});
        builder.addColumn("user_id", ColumnType.INTEGER);
        builder.addColumn("name", ColumnType.TEXT);
        // avatar and cover_photo are TEXT columns and timestamp is an INTEGER. No column besides
        // user_id has a constraint or an index.
        builder.addColumn("avatar", ColumnType.TEXT);
        builder.addColumn("cover_photo", ColumnType.TEXT);
        builder.addColumn("timestamp", ColumnType.INTEGER);
        builder.build();
    }

    @Override
    public void upgrade(SQLiteDatabase db, int toVersion) {
    }
}
