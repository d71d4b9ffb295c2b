/*
 * Keeps a single Android Context in a public field; it starts null.
 */
package app.fit.connect.domain.integration.fitness.tracker.app.secondary;

import android.content.Context;

public class SecondaryAppPreferences {
    public Context context;
}
