package velrato.android.virtuagym.structure.domain.db.ixbedor.sync;

import app.reminder.ReminderNotificationController;
import rx.Single;
import velrato.android.common.structure.domain.helper.sync.SyncPermissionInteractor;

/**
 * Syncs the user's booked club events, when the user may download, and sets the booked-class
 * reminders again from what is now booked; answers the rows written.
 */
public class IxbeDorSyncTask {
    public IxbeDorSyncer syncer;
    public SyncPermissionInteractor permissionInteractor;
    public ReminderNotificationController reminderNotificationController;

    public Single<Number> sync() {
        if (!permissionInteractor.canDownload()) {
            return Single.<Number>just(0);
        }
        return syncer.sync().flatMap(rows -> reminderNotificationController.rescheduleBookedEventReminders().map(set -> rows));
    }
}
