package app.platform.club.feature.domain.model.notification;

import java.util.ArrayList;
import java.util.List;

import app.data.common.JsonStringListConverter;
import app.domain.notification.NotificationModel;
import app.notification.body.NotificationUpdateBody;
import velrato.android.virtuagym.structure.domain.api.notification.jsonmodel.NotificationJsonModel;

/**
 * Turns the server's notifications into the app's models, and a model into the body that marks it
 * viewed or clicked.
 */
public class NotificationMapper implements JsonStringListConverter.JsonListMapper<NotificationJsonModel, NotificationModel> {

    @Override
    public List<NotificationModel> mapJsonList(List<NotificationJsonModel> jsonModels) {
        List<NotificationModel> notifications = new ArrayList<>(jsonModels.size());
        for (NotificationJsonModel json : jsonModels) {
            notifications.add(new NotificationModel(json.guid, json.text, json.image, json.deeplink, json.timestamp, json.viewed, json.clicked));
        }
        return notifications;
    }

    public NotificationUpdateBody toUpdateBody(NotificationModel notification) {
        return new NotificationUpdateBody(notification.guid, notification.viewed, notification.clicked);
    }
}
