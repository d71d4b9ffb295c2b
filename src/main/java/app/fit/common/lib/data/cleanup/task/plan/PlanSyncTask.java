package app.fit.common.lib.data.cleanup.task.plan;

import app.cleanup.source.CountOnSubscribe;
import app.sync.SyncDataType;
import fit.android.common.domain.data.db.planinstance.PlanInstanceTable;

/**
 * Clean step of the full or partial clean: the plan instances.
 */
public class PlanSyncTask extends CountOnSubscribe {

    public PlanSyncTask() {
        super(new String[]{PlanInstanceTable.TABLE_NAME}, SyncDataType.PLAN_INSTANCE);
    }
}
