/*
 * Defines the "coach_note" table: create() adds its columns through the schema builder, and
 * upgrade() changes nothing at any tables version.
 */
package fit.android.app.core.data.db.coaching.note;

import android.database.sqlite.SQLiteDatabase;

import velrato.android.common.structure.domain.db.DatabaseTable;
import velrato.android.common.structure.domain.db.SchemaUtils;
import velrato.android.common.structure.domain.db.SchemaUtils.ColumnConstraint;
import velrato.android.common.structure.domain.db.SchemaUtils.ColumnType;
import velrato.android.common.structure.domain.db.SchemaUtils.TableBuilder;

/**
 * Table "coach_note": Notes a coach keeps on a client.
 */
public class CoachNoteTable implements DatabaseTable {
    public static final String TABLE_NAME = "coach_note";

    @Override
    public void create(SQLiteDatabase db) {
        TableBuilder builder = SchemaUtils.createTable(db, TABLE_NAME);
        builder.begin();
        // No constraint is put on note_id, unlike coach_id in the coach table, so the schema
        // refuses no repeated or missing note ids.
        builder.addColumn("note_id", ColumnType.INTEGER);
        builder.index();
        builder.addColumn("member_id", ColumnType.INTEGER);
        builder.index();
        builder.addColumn("text", ColumnType.TEXT);
        // timestamp, dirty and deleted are INTEGER columns; no default or constraint is given for
        // them here.
        builder.addColumn("timestamp", ColumnType.INTEGER);
        builder.addColumn("dirty", ColumnType.INTEGER);
        builder.addColumn("deleted", ColumnType.INTEGER);
        builder.build();
    }

    /**
     * Empty, so the versioned steps in BaseDatabaseHelper.upgradeTables never alter this table.
     */
    @Override
    public void upgrade(SQLiteDatabase db, int toVersion) {
    }
}
