package app.android.common.structure.domain.sync;

import app.sync.SyncDataType;
import velrato.android.common.structure.domain.sync.SyncService;

import rx.SingleSubscriber;

/**
 * A {@link TimedSyncAction} for the sync of the club's data.
 */
public class TimedClubSyncAction extends TimedSyncAction {

    public TimedClubSyncAction(SyncService service, SingleSubscriber<? super Number> subscriber, String message) {
        super(service, subscriber, message, SyncDataType.CLUB);
    }
}
