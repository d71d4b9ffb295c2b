package app.android.common.structure.domain.sync;

import app.sync.SyncDataType;
import velrato.android.common.structure.domain.sync.SyncService;

import rx.SingleSubscriber;

/**
 * A {@link TimedSyncAction} for the sync of coach clients, which have no data type of their own.
 */
public class TimedCoachSyncAction extends TimedSyncAction {

    public TimedCoachSyncAction(SyncService service, SingleSubscriber<? super Number> subscriber, String message) {
        super(service, subscriber, message, SyncDataType.SYNC);
    }
}
