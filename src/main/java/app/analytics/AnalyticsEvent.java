/*
 * Serializable holder pairing a notification type with a title and subtitle, both defaulting to
 * empty strings.
 */
package app.analytics;

import java.io.Serializable;

import velrato.android.common.structure.domain.notification.NotificationType;

public final class AnalyticsEvent implements Serializable {
    public NotificationType event;

    public String title = "";

    public String subtitle = "";
}
