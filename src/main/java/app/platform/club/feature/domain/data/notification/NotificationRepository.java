package app.platform.club.feature.domain.data.notification;

public class NotificationRepository {
}
