/*
 * Describes the fitgroup database table and maps a group's id and name to JSON. create builds the
 * schema through the TableBuilder from SchemaUtils: for each constrained column it stores the
 * constraints under the column's name, then adds the column, and it calls build once at the end.
 * Only groupId and name are held as fields; the other columns exist in the schema alone.
 */
package velrato.android.common.structure.domain.db.group;

import android.database.sqlite.SQLiteDatabase;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import velrato.android.common.structure.domain.db.DatabaseTable;
import velrato.android.common.structure.domain.db.SchemaUtils;
import velrato.android.common.structure.domain.db.SchemaUtils.ColumnConstraint;
import velrato.android.common.structure.domain.db.SchemaUtils.ColumnType;
import velrato.android.common.structure.domain.db.SchemaUtils.TableBuilder;

/**
 * The naming policy turns groupId into group_id, which matches COLUMN_GROUP_ID and the key the
 * JSON mapper reads and writes.
 */
@JsonObject(fieldNamingPolicy = JsonObject.FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
public class GroupTable implements DatabaseTable {
    /**
     * The table name differs from the class name, so SQL against this table must use this
     * constant.
     */
    public static final String TABLE_NAME = "fitgroup";

    public static final String COLUMN_GROUP_ID = "group_id";
    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_DESCR = "descr";
    public static final String COLUMN_LANGUAGE = "language";
    public static final String COLUMN_JOINABLE = "joinable";
    public static final String COLUMN_ALLOWED_TO_COMMENT = "allowed_to_comment";
    public static final String COLUMN_ALLOWED_TO_POST = "allowed_to_post";
    public static final String COLUMN_NR_MEMBERS = "nr_members";
    public static final String COLUMN_JOINED = "joined";
    public static final String COLUMN_PENDING_INVITATION = "pending_invitation";
    public static final String COLUMN_CLUB_ID = "club_id";
    public static final String COLUMN_AVATAR = "avatar";
    public static final String COLUMN_HEADER_IMAGE = "header_image";

    @JsonField
    public int groupId;
    @JsonField
    public String name;

    @Override
    public void create(SQLiteDatabase database) {
        TableBuilder builder = SchemaUtils.createTable(database, TABLE_NAME);
        // Each constraint entry is put into the builder's map before the addColumn call for the
        // same column name; a new constrained column should follow the same order.
        builder.constraints.put(COLUMN_GROUP_ID, new ColumnConstraint[]{ColumnConstraint.PRIMARY_KEY});
        builder.addColumn(COLUMN_GROUP_ID, ColumnType.INTEGER);
        // index() is called directly after the primary key column is added and before any other
        // column.
        builder.index();
        builder.constraints.put(COLUMN_NAME, new ColumnConstraint[]{ColumnConstraint.NOTNULL});
        builder.addColumn(COLUMN_NAME, ColumnType.TEXT);
        builder.constraints.put(COLUMN_DESCR, new ColumnConstraint[]{ColumnConstraint.NOTNULL});
        builder.addColumn(COLUMN_DESCR, ColumnType.TEXT);
        builder.constraints.put(COLUMN_LANGUAGE, new ColumnConstraint[]{ColumnConstraint.NOTNULL});
        builder.addColumn(COLUMN_LANGUAGE, ColumnType.TEXT);
        // Flags such as joinable, allowed_to_comment and allowed_to_post are stored as INTEGER
        // columns, since SQLite has no separate boolean storage type.
        builder.constraints.put(COLUMN_JOINABLE, new ColumnConstraint[]{ColumnConstraint.NOTNULL});
        builder.addColumn(COLUMN_JOINABLE, ColumnType.INTEGER);
        builder.constraints.put(COLUMN_ALLOWED_TO_COMMENT, new ColumnConstraint[]{ColumnConstraint.NOTNULL});
        builder.addColumn(COLUMN_ALLOWED_TO_COMMENT, ColumnType.INTEGER);
        builder.constraints.put(COLUMN_ALLOWED_TO_POST, new ColumnConstraint[]{ColumnConstraint.NOTNULL});
        builder.addColumn(COLUMN_ALLOWED_TO_POST, ColumnType.INTEGER);
        builder.constraints.put(COLUMN_NR_MEMBERS, new ColumnConstraint[]{ColumnConstraint.NOTNULL});
        builder.addColumn(COLUMN_NR_MEMBERS, ColumnType.INTEGER);
        builder.constraints.put(COLUMN_JOINED, new ColumnConstraint[]{ColumnConstraint.NOTNULL});
        builder.addColumn(COLUMN_JOINED, ColumnType.INTEGER);
        builder.constraints.put(COLUMN_PENDING_INVITATION, new ColumnConstraint[]{ColumnConstraint.NOTNULL});
        builder.addColumn(COLUMN_PENDING_INVITATION, ColumnType.INTEGER);
        // These last three columns get no constraint entry, unlike every column before them, so no
        // NOT NULL constraint is registered for them.
        builder.addColumn(COLUMN_CLUB_ID, ColumnType.INTEGER);
        builder.addColumn(COLUMN_AVATAR, ColumnType.TEXT);
        builder.addColumn(COLUMN_HEADER_IMAGE, ColumnType.TEXT);
        // build is called once, after every column has been added.
        builder.build();
    }

    @Override
    public void upgrade(SQLiteDatabase db, int previousVersion) {

    }

}
