package app.fit.common.lib.data.cleanup.task.plan;

import app.cleanup.source.CountOnSubscribe;
import app.sync.SyncDataType;
import velrato.android.common.structure.domain.db.group.GroupTable;

/**
 * Clean step of the full or partial clean: the groups.
 */
public class GroupSyncTask extends CountOnSubscribe {

    public GroupSyncTask() {
        super(new String[]{GroupTable.TABLE_NAME}, SyncDataType.GROUPS);
    }
}
