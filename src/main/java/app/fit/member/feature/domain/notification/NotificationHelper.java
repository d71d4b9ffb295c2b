/*
 * Holds one Android Context in a public field, initially null.
 */
package app.fit.member.feature.domain.notification;

import android.content.Context;

public class NotificationHelper {
    public Context context;
}
