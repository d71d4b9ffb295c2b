package app.fit.pro.features.core.sync.task.user;

import app.cleanup.source.CountOnSubscribe;
import app.sync.SyncDataType;
import fit.android.common.domain.data.db.sync.SyncTable;

/**
 * Clean step of the full or partial clean: the sync status rows and the last full sync.
 */
public class SyncStatusTask extends CountOnSubscribe {

    public SyncStatusTask() {
        super(new String[]{SyncTable.TABLE_NAME}, SyncDataType.SYNC);
    }
}
