package app.fit.common.lib.data.cleanup.task.plan;

import app.cleanup.source.CountOnSubscribe;
import app.sync.SyncDataType;
import fit.android.common.domain.data.db.plan.PlanTable;

/**
 * Clean step of the full or partial clean: the plan definitions (own, club and used ones).
 */
public class ProgramSyncTask extends CountOnSubscribe {

    public ProgramSyncTask() {
        super(new String[]{PlanTable.TABLE_NAME}, SyncDataType.PLAN_DEFINITION, SyncDataType.PLAN_DEFINITION_CLUB, SyncDataType.PLAN_DEFINITION_MINE, SyncDataType.PLAN_DEFINITION_USED);
    }
}
