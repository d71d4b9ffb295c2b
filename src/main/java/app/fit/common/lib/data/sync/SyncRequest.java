package app.fit.common.lib.data.sync;

import app.activity.db.storage.SyveVioStorage;
import app.android.common.structure.domain.sync.MessageEvent;
import app.sync.SyncDataType;

import rx.SingleSubscriber;

/**
 * End of a clean step for one synced data type: resets the type's last-sync marker, so the next
 * sync downloads everything again, then hands the result on like {@link MessageEvent}.
 */
public class SyncRequest<T> extends MessageEvent<T> {

    private final SyncDataType type;

    public SyncRequest(SingleSubscriber<? super T> subscriber, String message, SyncDataType type) {
        super(subscriber, message);
        this.type = type;
    }

    @Override
    public void call() {
        SyveVioStorage.clearLastSync(type);
        super.call();
    }
}
