package app.fit.pro.features.core.sync.task.content;

import app.cleanup.source.CountOnSubscribe;
import fit.android.common.domain.data.db.profile.ProfileTable;

/**
 * Clean step of the full or partial clean: the profile.
 */
public class ProfileSyncTask extends CountOnSubscribe {

    public ProfileSyncTask() {
        super(new String[]{ProfileTable.TABLE_NAME});
    }
}
