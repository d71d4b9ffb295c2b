package app.fit.common.lib.data.cleanup.task.plan;

import app.cleanup.source.CountOnSubscribe;
import fit.android.common.domain.data.db.activity.ActivityAnalytics;

/**
 * Clean step of the full or partial clean: the workout analytics of the logged activities.
 */
public class WorkoutSyncTask extends CountOnSubscribe {

    public WorkoutSyncTask() {
        super(new String[]{ActivityAnalytics.TABLE_NAME});
    }
}
