package app.fit.pro.features.core.sync.task.content;

import app.cleanup.source.CountOnSubscribe;
import app.sync.SyncDataType;

/**
 * Clean step of the full or partial clean: the club goals; they live on the server, so only their marker is reset.
 */
public class GoalSyncTask extends CountOnSubscribe {

    public GoalSyncTask() {
        super(new String[]{}, SyncDataType.CLUB_GOALS);
    }
}
