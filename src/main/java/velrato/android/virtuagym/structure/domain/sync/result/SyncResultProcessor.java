package velrato.android.virtuagym.structure.domain.sync.result;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

import sync.elralor.download.AppComponentHolder;

/**
 * Writes downloaded rows into a table keyed by one column: rows marked deleted are removed, the
 * others inserted or replaced. Answers how many rows it wrote.
 */
public class SyncResultProcessor {
    /** The app database; when unset, the one of the app graph. */
    public SQLiteDatabase database;

    public int process(String table, String keyColumn, List<ContentValues> upserts, List<String> deletedKeys) {
        SQLiteDatabase db = database != null ? database : AppComponentHolder.getAppComponent().getDatabase();
        int count = 0;
        db.beginTransaction();
        try {
            for (String key : deletedKeys) {
                count += db.delete(table, keyColumn + " = ?", new String[]{key});
            }
            for (ContentValues values : upserts) {
                if (db.insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE) != -1L) {
                    count++;
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return count;
    }
}
