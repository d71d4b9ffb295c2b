package app.fit.pro.features.core.sync.task.club;

import app.cleanup.source.CountOnSubscribe;
import fit.android.common.domain.data.db.clublink.ClubLinkTable;

/**
 * Clean step of the full or partial clean: the club links of a club user.
 */
public class ClubSyncTask extends CountOnSubscribe {

    public ClubSyncTask() {
        super(new String[]{ClubLinkTable.TABLE_NAME});
    }
}
