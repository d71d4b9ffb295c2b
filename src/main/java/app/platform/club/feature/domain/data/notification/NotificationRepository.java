/*
 * findAll defers one query until subscription, through the database held by the app component. It
 * keeps the rows whose deleted column is 0, orders them by timestamp with the newest first, and
 * turns each into a model with the mapper.
 */
package app.platform.club.feature.domain.data.notification;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import app.domain.notification.NotificationModel;
import app.platform.club.feature.domain.model.notification.NotificationMapper;
import fit.android.app.core.data.db.notification.NotificationTable;
import rx.Single;
import sync.elralor.download.AppComponentHolder;

/** Reads the stored notifications, newest first. */
public class NotificationRepository {
    public NotificationMapper notificationMapper;

    public Single<List<NotificationModel>> findAll() {
        return Single.fromCallable(() -> {
            // The database is looked up when the query runs, not when findAll is called.
            SQLiteDatabase db = AppComponentHolder.getAppComponent().getDatabase();
            List<NotificationModel> notifications = new ArrayList<>();
            // The cursor is closed by try-with-resources even if mapping throws. Rows written by
            // NotificationMapper.toContentValues always have deleted set to 0, so they match.
            try (Cursor cursor = db.query(NotificationTable.TABLE_NAME, null, "deleted = ?", new String[]{"0"}, null, null, "timestamp DESC")) {
                while (cursor.moveToNext()) {
                    notifications.add(notificationMapper.fromCursor(cursor));
                }
            }
            // An empty table gives an empty list, not an error.
            return notifications;
        });
    }
}
