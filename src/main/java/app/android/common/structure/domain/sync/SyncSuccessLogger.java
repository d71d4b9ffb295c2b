package app.android.common.structure.domain.sync;

import app.activity.db.storage.SyveVioStorage;
import app.data.common.time.Timestamp;
import app.sync.SyncDataType;

import rx.SingleSubscriber;

/**
 * Success end of a download step: stores now as the last sync of its data type (so the next
 * download asks only for newer data), then ends like a {@link MessageEvent}.
 */
public class SyncSuccessLogger extends MessageEvent<Number> {

    private final SyncDataType type;

    public SyncSuccessLogger(SingleSubscriber<? super Number> subscriber, String message, SyncDataType type) {
        super(subscriber, message);
        this.type = type;
    }

    @Override
    public void call() {
        SyveVioStorage.setLastSync(type, Timestamp.now());
        super.call();
    }
}
