/*
 * Creates the instruction table, where each row ties an ord, a text and an image to an actdefid.
 * The only index() call directly follows actdefid in the builder sequence.
 */
package fit.android.common.domain.data.db.instruction;

import android.database.sqlite.SQLiteDatabase;

import velrato.android.common.structure.domain.db.DatabaseTable;
import velrato.android.common.structure.domain.db.SchemaUtils;
import velrato.android.common.structure.domain.db.SchemaUtils.ColumnConstraint;
import velrato.android.common.structure.domain.db.SchemaUtils.ColumnType;
import velrato.android.common.structure.domain.db.SchemaUtils.TableBuilder;

/**
 * Table "instructions": Step-by-step instructions of an activity definition.
 */
public class InstructionTable implements DatabaseTable {
    public static final String TABLE_NAME = "instructions";

    @Override
    public void create(SQLiteDatabase db) {
        TableBuilder builder = SchemaUtils.createTable(db, TABLE_NAME);
        builder.begin();
        builder.addColumn("actdefid", ColumnType.INTEGER);
        builder.index();
        // ord is numeric, so the steps of one definition sort as 1, 2, 10 rather than the text
        // order 1, 10, 2.
        builder.addColumn("ord", ColumnType.INTEGER);
        builder.addColumn("text", ColumnType.TEXT);
        builder.addColumn("image", ColumnType.TEXT);
        builder.build();
    }

    @Override
    public void upgrade(SQLiteDatabase db, int toVersion) {
    }
}
