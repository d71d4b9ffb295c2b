package velrato.android.common.structure.domain.notification;

/**
 * Kind of a local notification, and the channel it is posted to. The Application creates the
 * WORKOUT and CLASS_REMINDER channels; the daily summary and the habit reminder take the workout
 * reminder's place (same alarm), so they share its channel.
 */
public enum NotificationType {
    SUMMARY("workout_reminders"),
    HABIT("workout_reminders"),
    WORKOUT("workout_reminders"),
    CLASS_REMINDER("event_reminders");

    private final String notificationChannel;

    NotificationType(String notificationChannel) {
        this.notificationChannel = notificationChannel;
    }

    public String getNotificationChannel() {
        return notificationChannel;
    }
}
