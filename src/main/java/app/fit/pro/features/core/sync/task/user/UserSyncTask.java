package app.fit.pro.features.core.sync.task.user;

import app.cleanup.source.CountOnSubscribe;
import app.sync.SyncDataType;

/**
 * Clean step of the full or partial clean: the markers of the synced user.
 */
public class UserSyncTask extends CountOnSubscribe {

    public UserSyncTask() {
        super(new String[]{}, SyncDataType.USER);
    }
}
