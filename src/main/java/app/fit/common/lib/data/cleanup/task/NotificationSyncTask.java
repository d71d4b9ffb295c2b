package app.fit.common.lib.data.cleanup.task;

import app.cleanup.source.CountOnSubscribe;
import app.sync.SyncDataType;
import fit.android.app.core.data.db.notification.NotificationTable;

/**
 * Clean step of the full or partial clean: the notifications.
 */
public class NotificationSyncTask extends CountOnSubscribe {

    public NotificationSyncTask() {
        super(new String[]{NotificationTable.TABLE_NAME}, SyncDataType.NOTIFICATION);
    }
}
