package app.fit.pro.features.core.sync.task.runner;

import app.cleanup.source.CountOnSubscribe;
import fit.android.app.core.data.db.coaching.coach.CoachTable;
import fit.android.app.core.data.db.coaching.review.CoachReviewTable;
import fit.android.common.domain.data.db.coachlink.CoachLinkTable;

/**
 * Clean step of the full or partial clean: the coaching data (coaches, their links and reviews); the tables exist only with coaching features.
 */
public class ClubTaskRunner extends CountOnSubscribe {

    public ClubTaskRunner() {
        super(new String[]{CoachTable.TABLE_NAME, CoachLinkTable.TABLE_NAME, CoachReviewTable.TABLE_NAME});
    }
}
