package app.android.common.structure.domain.sync;

import app.sync.SyncDataType;
import velrato.android.common.structure.domain.sync.SyncService;

import rx.SingleSubscriber;

/**
 * A {@link TimedSyncAction} for the sync of going to the background; its minimum gap is measured from this type.
 */
public class TimedBackgroundSyncAction extends TimedSyncAction {

    public TimedBackgroundSyncAction(SyncService service, SingleSubscriber<? super Number> subscriber, String message) {
        super(service, subscriber, message, SyncDataType.TO_BACKGROUND_SYNC);
    }
}
