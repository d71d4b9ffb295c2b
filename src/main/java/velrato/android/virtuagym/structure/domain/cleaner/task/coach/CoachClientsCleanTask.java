package velrato.android.virtuagym.structure.domain.cleaner.task.coach;

import app.cleanup.source.CountOnSubscribe;
import fit.android.common.domain.data.db.coachlink.CoachLinkTable;

/**
 * Clean step: the coach's client links, so the next sync downloads the clients anew.
 */
public class CoachClientsCleanTask extends CountOnSubscribe {

    public CoachClientsCleanTask() {
        super(new String[]{CoachLinkTable.TABLE_NAME});
    }
}
