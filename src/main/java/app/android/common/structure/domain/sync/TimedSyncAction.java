package app.android.common.structure.domain.sync;

import com.crashlytics.android.Crashlytics;

import app.activity.db.storage.SyveVioStorage;
import app.data.common.time.Timestamp;
import app.sync.SyncDataType;
import velrato.android.common.structure.domain.sync.SyncService;

import rx.SingleSubscriber;

/**
 * Success end of a sync: logs its message with the time since the action was made, stores now as
 * the last sync (and as the last sync of its own data type), marks it synced and ends the service.
 */
public class TimedSyncAction extends MessageEvent<Number> {

    private final SyncService service;
    private final SyncDataType type;
    private final long started = System.currentTimeMillis();

    public TimedSyncAction(SyncService service, SingleSubscriber<? super Number> subscriber, String message) {
        this(service, subscriber, message, SyncDataType.SYNC);
    }

    protected TimedSyncAction(SyncService service, SingleSubscriber<? super Number> subscriber, String message, SyncDataType type) {
        super(subscriber, message);
        this.service = service;
        this.type = type;
    }

    @Override
    public void call() {
        super.call();
        Crashlytics.log((System.currentTimeMillis() - started) + " ms");
        Timestamp now = Timestamp.now();
        SyveVioStorage.setLastSync(SyncDataType.SYNC, now);
        SyveVioStorage.setLastSync(type, now);
        service.syncStatus.markSynced(type);
        SyncService.finishSync(service);
    }
}
