package app.fit.pro.features.core.sync.task.club.settings;

import app.cleanup.source.CountOnSubscribe;
import app.sync.SyncDataType;

/**
 * Clean step of the full or partial clean: the synced user settings.
 */
public class SettingsSyncTask extends CountOnSubscribe {

    public SettingsSyncTask() {
        super(new String[]{}, SyncDataType.USER_SETTINGS);
    }
}
