package app.fit.common.lib.data.cleanup.task.achievement;

import app.cleanup.source.CountOnSubscribe;
import fit.android.common.domain.data.db.achievement.AchievementTable;

/**
 * Clean step of the full or partial clean: the achievements.
 */
public class AchievementSyncTask extends CountOnSubscribe {

    public AchievementSyncTask() {
        super(new String[]{AchievementTable.TABLE_NAME});
    }
}
