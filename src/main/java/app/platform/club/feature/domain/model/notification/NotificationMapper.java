/*
 * Turns server JSON notifications into NotificationModel lists for JsonStringListConverter. It
 * also converts a model to and from a row of the notification table, and builds the update body
 * sent to the server. toContentValues and fromCursor use the same column names, so a written row
 * reads back as the same guid, text, image, deeplink, timestamp and flags.
 */
package app.platform.club.feature.domain.model.notification;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import app.data.common.JsonStringListConverter;
import app.domain.notification.NotificationModel;
import app.notification.body.NotificationUpdateBody;
import velrato.android.virtuagym.structure.domain.api.notification.jsonmodel.NotificationJsonModel;

/**
 * Turns the server's notifications into the app's models, a model into the body that marks it
 * viewed or clicked, and a model into a row of the notification table and back.
 */
public class NotificationMapper implements JsonStringListConverter.JsonListMapper<NotificationJsonModel, NotificationModel> {

    @Override
    public List<NotificationModel> mapJsonList(List<NotificationJsonModel> jsonModels) {
        // The list is sized to the input up front. A null input list throws at size().
        List<NotificationModel> notifications = new ArrayList<>(jsonModels.size());
        for (NotificationJsonModel json : jsonModels) {
            // Fields are copied one to one in the constructor's order: guid, text, image,
            // deeplink, timestamp, viewed, clicked. fromCursor keeps the same order.
            notifications.add(new NotificationModel(json.guid, json.text, json.image, json.deeplink, json.timestamp, json.viewed, json.clicked));
        }
        return notifications;
    }

    /** A row of the notification table. */
    public ContentValues toContentValues(NotificationModel notification) {
        ContentValues values = new ContentValues();
        values.put("push_notification_guid", notification.guid);
        values.put("notification_text", notification.text);
        values.put("notification_image", notification.image);
        values.put("deeplink", notification.deeplink);
        // Booleans are stored as 1 or 0. fromCursor reads a flag as true only when the stored
        // value is exactly 1.
        values.put("viewed", notification.viewed ? 1 : 0);
        values.put("clicked", notification.clicked ? 1 : 0);
        // The timestamp is stored as given. The notifications tab treats it as epoch seconds and
        // multiplies it by 1000.
        values.put("timestamp", notification.timestamp);
        // Every written row gets dirty and deleted reset to 0. A rewritten notification becomes
        // visible again to findAll, which selects deleted = 0.
        values.put("dirty", 0);
        values.put("deleted", 0);
        return values;
    }

    /** The notification at the cursor's row of the notification table. */
    public NotificationModel fromCursor(Cursor cursor) {
        // getColumnIndexOrThrow throws IllegalArgumentException if the cursor lacks a column, so
        // the query must return all of them.
        return new NotificationModel(cursor.getString(cursor.getColumnIndexOrThrow("push_notification_guid")),
                cursor.getString(cursor.getColumnIndexOrThrow("notification_text")),
                cursor.getString(cursor.getColumnIndexOrThrow("notification_image")),
                cursor.getString(cursor.getColumnIndexOrThrow("deeplink")),
                cursor.getLong(cursor.getColumnIndexOrThrow("timestamp")),
                cursor.getInt(cursor.getColumnIndexOrThrow("viewed")) == 1,
                cursor.getInt(cursor.getColumnIndexOrThrow("clicked")) == 1);
    }

    /**
     * The body carries only the guid and the two flags. The other fields are not sent.
     */
    public NotificationUpdateBody toUpdateBody(NotificationModel notification) {
        return new NotificationUpdateBody(notification.guid, notification.viewed, notification.clicked);
    }
}
