/*
 * Creates the key-value preference table in SQLite through the shared schema builder, taking every
 * table and column name from one Companion instance so that the create step and other code spell
 * them the same way.
 */
package app.keyvalue.db;

import android.database.sqlite.SQLiteDatabase;

import velrato.android.common.structure.domain.db.DatabaseTable;
import velrato.android.common.structure.domain.db.SchemaUtils;
import velrato.android.common.structure.domain.db.SchemaUtils.ColumnConstraint;
import velrato.android.common.structure.domain.db.SchemaUtils.ColumnType;
import velrato.android.common.structure.domain.db.SchemaUtils.TableBuilder;

/**
 * Table "keyvalue": preference rows (value, type id, name) with the time of their last write.
 */
public final class PreferenceEntryTable implements DatabaseTable {

    /**
     * The only instance of the name holder; its private constructor keeps others from being made.
     */
    public static final Companion Companion = new Companion();

    @Override
    public void create(SQLiteDatabase db) {
        TableBuilder builder = SchemaUtils.createTable(db, Companion.getTableName());
        builder.begin();
        builder.addColumn(Companion.getValueColumn(), ColumnType.TEXT);
        // Only the type column gets a constraint, NOT NULL, put in the builder's constraints map
        // under its column name ahead of its addColumn call.
        builder.constraints.put(Companion.getTypeColumn(), new ColumnConstraint[]{ColumnConstraint.NOTNULL});
        builder.addColumn(Companion.getTypeColumn(), ColumnType.TEXT);
        builder.addColumn(Companion.getNameColumn(), ColumnType.TEXT);
        builder.index();
        builder.addColumn(Companion.getTimestampColumn(), ColumnType.INTEGER);
        builder.build();
    }

    @Override
    public void upgrade(SQLiteDatabase db, int toVersion) {
    }

    public static final class Companion {

        private Companion() {
        }

        public String getTableName() {
            return "keyvalue";
        }

        /**
         * create never adds this column itself; it is only named here.
         */
        public String getIdColumn() {
            return "_id";
        }

        public String getValueColumn() {
            return "value";
        }

        public String getTypeColumn() {
            return "type";
        }

        public String getNameColumn() {
            return "name";
        }

        public String getTimestampColumn() {
            return "timestamp";
        }
    }
}
