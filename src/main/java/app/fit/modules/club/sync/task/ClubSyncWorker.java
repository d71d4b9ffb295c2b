package app.fit.modules.club.sync.task;

import app.cleanup.source.CountOnSubscribe;
import app.sync.SyncDataType;
import fit.android.common.domain.data.db.club.ClubTable;

/**
 * Clean step of the full or partial clean: the clubs.
 */
public class ClubSyncWorker extends CountOnSubscribe {

    public ClubSyncWorker() {
        super(new String[]{ClubTable.TABLE_NAME}, SyncDataType.CLUB);
    }
}
