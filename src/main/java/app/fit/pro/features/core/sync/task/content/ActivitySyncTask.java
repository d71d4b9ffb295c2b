package app.fit.pro.features.core.sync.task.content;

import app.cleanup.source.CountOnSubscribe;
import app.sync.SyncDataType;
import fit.android.common.domain.data.db.activitytable.ActivityTable;

/**
 * Clean step of the full or partial clean: the logged activities.
 */
public class ActivitySyncTask extends CountOnSubscribe {

    public ActivitySyncTask() {
        super(new String[]{ActivityTable.TABLE_NAME}, SyncDataType.ACTIVITY);
    }
}
