package app.android.common.structure.domain.sync;

import app.sync.SyncDataType;
import velrato.android.common.structure.domain.sync.SyncBus;
import velrato.android.common.structure.domain.sync.SyncService;

import rx.functions.Action1;

/**
 * Tells the app's screens, through the sync bus, that the service's sync has finished.
 */
public class SyncStatusListener implements Action1<SyncDataType> {

    private final SyncService service;

    public SyncStatusListener(SyncService service) {
        this.service = service;
    }

    @Override
    public void call(SyncDataType type) {
        service.syncStatus.publish(SyncBus.SYNC_FINISHED, type);
    }
}
