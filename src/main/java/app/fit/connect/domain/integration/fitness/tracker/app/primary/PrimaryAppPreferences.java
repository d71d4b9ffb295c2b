/*
 * Holds one Android Context in a public field, null until assigned.
 */
package app.fit.connect.domain.integration.fitness.tracker.app.primary;

import android.content.Context;

public class PrimaryAppPreferences {
    public Context context;
}
