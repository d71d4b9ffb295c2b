package velrato.android.common.structure.domain.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds and changes tables of the app database.
 */
public final class SchemaUtils {

    private SchemaUtils() {
    }

    public enum ColumnType {
        INTEGER, TEXT, REAL, BLOB
    }

    public enum ColumnConstraint {
        NOTNULL("NOT NULL"),
        UNIQUE("UNIQUE"),
        PRIMARY_KEY("PRIMARY KEY");

        public final String sql;

        ColumnConstraint(String sql) {
            this.sql = sql;
        }
    }

    public static TableBuilder createTable(SQLiteDatabase db, String tableName) {
        return new TableBuilder(db, tableName);
    }

    public static void execute(SQLiteDatabase db, String sql) {
        db.execSQL(sql);
    }

    public static void dropTable(SQLiteDatabase db, String tableName) {
        db.execSQL("DROP TABLE IF EXISTS " + tableName);
    }

    /** Index named "<table>_<columns>_index" over the given columns, if not there yet. */
    public static void createIndex(SQLiteDatabase db, String tableName, String[] columns) {
        db.execSQL("CREATE INDEX IF NOT EXISTS " + tableName + "_" + TextUtils.join("_", columns) + "_index ON "
                + tableName + " (" + TextUtils.join(", ", columns) + ")");
    }

    public static boolean tableExists(SQLiteDatabase db, String tableName) {
        Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name = ?", new String[]{tableName});
        try {
            return cursor.moveToFirst();
        } finally {
            cursor.close();
        }
    }

    /**
     * Rebuilds the table with its current columns and rows, leaving out its indexes and column
     * constraints; a missing table is left alone.
     */
    public static void recreateTable(SQLiteDatabase db, String tableName) {
        if (!tableExists(db, tableName)) {
            return;
        }
        String oldName = tableName + "_old";
        db.execSQL("ALTER TABLE " + tableName + " RENAME TO " + oldName);
        db.execSQL("CREATE TABLE " + tableName + " AS SELECT * FROM " + oldName);
        db.execSQL("DROP TABLE " + oldName);
    }

    /**
     * Collects columns in order, then creates the table and the indexes marked with {@link #index()}.
     * Constraints for a column are put in {@link #constraints} before its addColumn call.
     */
    public static final class TableBuilder {

        public final Map<String, ColumnConstraint[]> constraints = new HashMap<>();

        private final SQLiteDatabase db;
        private final String tableName;
        private final List<String> columns = new ArrayList<>();
        private final List<String> indexed = new ArrayList<>();
        private String lastColumn;

        TableBuilder(SQLiteDatabase db, String tableName) {
            this.db = db;
            this.tableName = tableName;
        }

        /** Starts with the row id column "_id". */
        public TableBuilder begin() {
            columns.add("_id INTEGER PRIMARY KEY AUTOINCREMENT");
            return this;
        }

        public TableBuilder addColumn(String name, ColumnType type) {
            StringBuilder column = new StringBuilder(name).append(' ').append(type.name());
            ColumnConstraint[] columnConstraints = constraints.get(name);
            if (columnConstraints != null) {
                for (ColumnConstraint constraint : columnConstraints) {
                    column.append(' ').append(constraint.sql);
                }
            }
            columns.add(column.toString());
            lastColumn = name;
            return this;
        }

        /** Indexes the column added last. */
        public TableBuilder index() {
            indexed.add(lastColumn);
            return this;
        }

        /** Creates the table and its indexes; a table that already exists is left as it is. */
        public void build() {
            if (tableExists(db, tableName)) {
                return;
            }
            db.execSQL("CREATE TABLE " + tableName + " (" + TextUtils.join(", ", columns) + ")");
            for (String column : indexed) {
                createIndex(db, tableName, new String[]{column});
            }
        }
    }
}
