/*
 * Creates the table of body metric values. create feeds column names from the Companion into
 * SchemaUtils.TableBuilder in order, then builds the table and its indexes in one call. The static
 * Companion instance exposes the table and column names as getters.
 */
package velrato.android.common.structure.domain.db.syvevio;

import android.database.sqlite.SQLiteDatabase;

import velrato.android.common.structure.domain.db.DatabaseTable;
import velrato.android.common.structure.domain.db.SchemaUtils;
import velrato.android.common.structure.domain.db.SchemaUtils.ColumnType;
import velrato.android.common.structure.domain.db.SchemaUtils.TableBuilder;

/**
 * Table "meltato": the body metric values ({@code SyveVio}); the timestamp is stored in millis.
 */
public class SyveVioColumns implements DatabaseTable {

    public static final Companion Companion = new Companion();

    @Override
    public void create(SQLiteDatabase db) {
        TableBuilder builder = SchemaUtils.createTable(db, Companion.getTableName());
        // begin puts the autoincrement _id column first, matching Companion.getId().
        builder.begin();
        builder.addColumn(Companion.getMetricId(), ColumnType.INTEGER);
        // Each index() call indexes the column added just before it, so it must follow that
        // addColumn. For example, this one yields meltato_metric_id_index; type, user_id and
        // timestamp get indexed the same way.
        builder.index();
        builder.addColumn(Companion.getType(), ColumnType.TEXT);
        builder.index();
        builder.addColumn(Companion.getUserId(), ColumnType.INTEGER);
        builder.index();
        builder.addColumn(Companion.getValue(), ColumnType.REAL);
        builder.addColumn(Companion.getUnit(), ColumnType.TEXT);
        builder.addColumn(Companion.getTimestamp(), ColumnType.INTEGER);
        builder.index();
        builder.addColumn(Companion.getModified(), ColumnType.INTEGER);
        // SyveVio's boolean deleted and manual fields are kept in INTEGER columns, since SQLite
        // has no boolean type.
        builder.addColumn(Companion.getDirty(), ColumnType.INTEGER);
        builder.addColumn(Companion.getDeleted(), ColumnType.INTEGER);
        builder.addColumn(Companion.getManual(), ColumnType.INTEGER);
        // build does nothing when the table already exists. Calling create again on such a
        // database is harmless, but it will not add new columns.
        builder.build();
    }

    /**
     * No table version changes this schema, so an upgrade leaves the table as it is.
     */
    @Override
    public void upgrade(SQLiteDatabase db, int toVersion) {
    }

    /**
     * Nested holder with a private constructor; its one instance is the static Companion field.
     */
    public static final class Companion {
        private Companion() {
        }

        public String getTableName() {
            return "meltato";
        }

        public String getId() {
            return "_id";
        }

        public String getMetricId() {
            return "metric_id";
        }

        public String getType() {
            return "type";
        }

        public String getUserId() {
            return "user_id";
        }

        public String getValue() {
            return "value";
        }

        public String getUnit() {
            return "unit";
        }

        public String getTimestamp() {
            return "timestamp";
        }

        public String getModified() {
            return "modified";
        }

        public String getDirty() {
            return "dirty";
        }

        public String getDeleted() {
            return "deleted";
        }

        public String getManual() {
            return "manual";
        }
    }
}
