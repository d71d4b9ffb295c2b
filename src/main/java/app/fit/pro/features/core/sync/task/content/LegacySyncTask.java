package app.fit.pro.features.core.sync.task.content;

import app.cleanup.source.CountOnSubscribe;
import fit.android.app.core.data.db.signup.RegistrationTable;

/**
 * Clean step of the full or partial clean: the signup registration of a user without a club.
 */
public class LegacySyncTask extends CountOnSubscribe {

    public LegacySyncTask() {
        super(new String[]{RegistrationTable.TABLE_NAME});
    }
}
