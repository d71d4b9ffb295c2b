package app.fit.common.lib.data.cleanup.task.training;

import app.cleanup.source.CountOnSubscribe;
import fit.android.feature.progress.habit.data.db.HabitsTable;

/**
 * Clean step of the full or partial clean: the habits.
 */
public class TrainingSyncTask extends CountOnSubscribe {

    public TrainingSyncTask() {
        super(new String[]{HabitsTable.TABLE_NAME});
    }
}
