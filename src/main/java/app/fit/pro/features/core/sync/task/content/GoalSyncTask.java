package app.fit.pro.features.core.sync.task.content;

import app.cleanup.source.CountOnSubscribe;
import app.sync.SyncDataType;
import fit.android.common.domain.data.db.clubgoal.ClubGoalTable;

/**
 * Clean step of the full or partial clean: the club goals the club sync stored.
 */
public class GoalSyncTask extends CountOnSubscribe {

    public GoalSyncTask() {
        super(new String[]{ClubGoalTable.TABLE_NAME}, SyncDataType.CLUB_GOALS);
    }
}
