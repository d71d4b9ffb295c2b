package app.fit.common.lib.data.cleanup.task.club;

import app.cleanup.source.CountOnSubscribe;
import app.db.homescreen.ColumnAccessTracker;
import app.sync.SyncDataType;
import fit.android.common.domain.data.db.navigation.NavigationItemTable;

/**
 * Clean step of the full or partial clean: the club app settings (the navigation items and custom home screen the club sets).
 */
public class ClubSettingsSyncTask extends CountOnSubscribe {

    public ClubSettingsSyncTask() {
        super(new String[]{NavigationItemTable.TABLE_NAME, ColumnAccessTracker.TABLE}, SyncDataType.CLUB_APP_SETTINGS);
    }
}
