/*
 * Both public methods go through write, which builds a SingleWriter whose write() inserts each
 * notification into the notification table through its database and counts the rows that succeed.
 * replaceAll also deletes every stored row first, while update keeps the other rows. The mapper
 * supplies each row's values.
 */
package app.platform.club.feature.domain.data.notification;

import android.database.sqlite.SQLiteDatabase;

import java.util.Collections;
import java.util.List;

import app.domain.notification.NotificationModel;
import app.platform.club.feature.domain.model.notification.NotificationMapper;
import fit.android.app.core.data.db.notification.NotificationTable;
import rx.Single;
import velrato.android.common.structure.data.db.operation.SingleWriter;

/**
 * Writes notifications to the notification table: the server's inbox replaces the stored one, and a
 * single notification replaces its row (same guid).
 */
public class NotificationDataMapper {
    /**
     * Supplies the row values. Its toContentValues also resets the dirty and deleted columns to 0.
     */
    public NotificationMapper notificationMapper;

    /** The number of rows written, when subscribed. */
    public Single<Integer> replaceAll(final List<NotificationModel> notifications) {
        // The clear flag makes the write start by deleting every stored row. Notifications missing
        // from the given list are gone afterwards.
        return write(notifications, true);
    }

    public Single<Integer> update(NotificationModel notification) {
        return write(Collections.singletonList(notification), false);
    }

    /**
     * The list and the flag are captured by the writer, so they must not change before the writer
     * runs.
     */
    private Single<Integer> write(final List<NotificationModel> notifications, final boolean clear) {
        SingleWriter writer = new SingleWriter() {
            @Override
            public int write() {
                if (clear) {
                    // A null where clause deletes all rows, including ones marked deleted or
                    // dirty.
                    database.delete(NotificationTable.TABLE_NAME, null, null);
                }
                int written = 0;
                for (NotificationModel notification : notifications) {
                    // A row that clashes on a unique key is replaced. A -1 result means the insert
                    // failed, and that row is not counted: for example, three notifications with
                    // one failure give 2.
                    if (database.insertWithOnConflict(NotificationTable.TABLE_NAME, null,
                            notificationMapper.toContentValues(notification), SQLiteDatabase.CONFLICT_REPLACE) != -1L) {
                        written++;
                    }
                }
                return written;
            }
        };
        // The count comes back as a Single<Integer>.
        return writer.asObservable();
    }
}
