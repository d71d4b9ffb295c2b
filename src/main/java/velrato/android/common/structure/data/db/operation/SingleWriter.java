package velrato.android.common.structure.data.db.operation;

import android.database.sqlite.SQLiteDatabase;

import rx.Single;
import sync.elralor.download.AppComponentHolder;

/**
 * A write to the app database run in one transaction (e.g. clearing a table); the result is the
 * number of rows written.
 */
public abstract class SingleWriter {

    /** The app database unless set beforehand. */
    public SQLiteDatabase database;

    public abstract int write();

    public int execute() {
        if (database == null) {
            database = AppComponentHolder.getAppComponent().getDatabase();
        }
        database.beginTransaction();
        try {
            int written = write();
            database.setTransactionSuccessful();
            return written;
        } finally {
            database.endTransaction();
        }
    }

    public Single<Integer> asObservable() {
        return Single.fromCallable(this::execute);
    }

    public static String equalsSelection(String column, Object value) {
        return column + " = ?";
    }

    public static String[] selectionArgs(Object... values) {
        String[] args = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            args[i] = String.valueOf(values[i]);
        }
        return args;
    }
}
