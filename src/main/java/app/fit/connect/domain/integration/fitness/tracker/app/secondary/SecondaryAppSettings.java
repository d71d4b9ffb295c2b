/*
 * Wraps a SecondaryAppPreferences, mirroring PrimaryAppSettings; the Context is reached through
 * preferences.context.
 */
package app.fit.connect.domain.integration.fitness.tracker.app.secondary;

import app.fit.connect.domain.integration.fitness.tracker.app.secondary.SecondaryAppPreferences;

public class SecondaryAppSettings {
    public SecondaryAppPreferences preferences;
}
