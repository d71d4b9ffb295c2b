package app.activity.db.storage;

import app.android.common.App;
import app.data.common.time.Timestamp;
import app.sync.SyncDataType;

/**
 * Last-sync markers per synced data type, kept in the app-info store. A type never synced (or
 * cleared) reads as time 0, so the next request asks for everything.
 */
public final class SyveVioStorage {

    private final String key;

    private SyveVioStorage(String key) {
        this.key = key;
    }

    /** The marker of one type; {@link #getLastSync()} gives it in seconds. */
    public static SyveVioStorage getLastSyncStore(SyncDataType type) {
        return new SyveVioStorage(type.getKey());
    }

    public static Timestamp getLastSync(SyncDataType type) {
        return getLastSync(type.getKey());
    }

    /** For markers kept per type and club, e.g. the CLUB_GOALS key plus ".club_id.7". */
    public static Timestamp getLastSync(String key) {
        App.appInfo.ensureLoaded();
        return Timestamp.fromString(App.appInfo.get(key));
    }

    public static void setLastSync(SyncDataType type, Timestamp timestamp) {
        App.appInfo.ensureLoaded();
        App.appInfo.put(type.getKey(), timestamp.asString());
    }

    public static void clearLastSync(SyncDataType type) {
        App.appInfo.ensureLoaded();
        App.appInfo.remove(type.getKey());
    }

    /** Seconds, the form sent as sync_from. */
    public long getLastSync() {
        return getLastSync(key).getSeconds();
    }
}
