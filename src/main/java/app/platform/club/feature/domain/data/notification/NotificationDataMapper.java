package app.platform.club.feature.domain.data.notification;

import app.platform.club.feature.domain.model.notification.NotificationMapper;

public class NotificationDataMapper {
    public NotificationMapper notificationMapper;
}
