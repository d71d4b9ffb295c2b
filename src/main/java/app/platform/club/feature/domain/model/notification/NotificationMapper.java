package app.platform.club.feature.domain.model.notification;

public class NotificationMapper {
}
