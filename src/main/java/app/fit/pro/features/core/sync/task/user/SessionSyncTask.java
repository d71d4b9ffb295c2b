package app.fit.pro.features.core.sync.task.user;

import app.cleanup.source.CountOnSubscribe;
import app.sync.SyncDataType;

/**
 * Clean step of the full or partial clean: the markers of the background sync sessions.
 */
public class SessionSyncTask extends CountOnSubscribe {

    public SessionSyncTask() {
        super(new String[]{}, SyncDataType.TO_BACKGROUND_SYNC);
    }
}
