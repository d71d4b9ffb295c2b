package app.android.common.structure.domain.sync;

import com.crashlytics.android.Crashlytics;

import app.sync.SyncDataType;
import velrato.android.common.structure.domain.sync.SyncBus;

import rx.Subscription;
import rx.functions.Action1;
import rx.subjects.PublishSubject;

/**
 * The status of one running sync: the data types it has synced reach its observers at once, and
 * a sync that is skipped or has no network ends for the app's screens as finished.
 */
public class SubscriptionHelper extends SyncBus {

    private final PublishSubject<SyncDataType> synced = PublishSubject.create();

    public Subscription observe(Action1<SyncDataType> listener) {
        return synced.subscribe(listener);
    }

    public void markSynced(SyncDataType type) {
        synced.onNext(type);
    }

    public void onSyncSkipped() {
        Crashlytics.log("sync skipped");
        publish(SYNC_FINISHED, SyncDataType.SYNC);
    }

    public void onNoNetwork() {
        publish(SYNC_FINISHED, SyncDataType.SYNC);
    }
}
