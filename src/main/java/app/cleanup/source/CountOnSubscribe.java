package app.cleanup.source;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.activity.db.storage.SyveVioStorage;
import app.sync.SyncDataType;
import sync.elralor.download.AppComponentHolder;

import rx.Observable;
import rx.Subscriber;

/**
 * One step of a full or partial clean: empties the local tables of one kind of data and resets
 * the last-sync markers of its sync types, so the next sync downloads it anew. Emits one count:
 * the number of rows removed.
 */
public class CountOnSubscribe implements Observable.OnSubscribe<Long> {

    private final String[] tables;
    private final SyncDataType[] types;

    public CountOnSubscribe(String[] tables, SyncDataType... types) {
        this.tables = tables;
        this.types = types;
    }

    @Override
    public void call(Subscriber<? super Long> subscriber) {
        long count;
        try {
            count = clean();
        } catch (RuntimeException e) {
            subscriber.onError(e);
            return;
        }
        subscriber.onNext(count);
        subscriber.onCompleted();
    }

    /** Empties the tables and resets the markers; returns the number of rows removed. */
    public long clean() {
        long count = 0;
        for (String table : tables) {
            count += deleteAll(table);
        }
        for (SyncDataType type : types) {
            SyveVioStorage.clearLastSync(type);
        }
        return count;
    }

    /**
     * Deletes every row of the app database's table; 0 when the schema lacks it (the coaching
     * tables exist only in apps with coaching features).
     */
    public static int deleteAll(String table) {
        SQLiteDatabase database = AppComponentHolder.getAppComponent().getDatabase();
        Cursor cursor = database.rawQuery("SELECT 1 FROM sqlite_master WHERE type = 'table' AND name = ?", new String[]{table});
        try {
            if (!cursor.moveToFirst()) {
                return 0;
            }
        } finally {
            cursor.close();
        }
        return database.delete(table, null, null);
    }
}
