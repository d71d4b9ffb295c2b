/*
 * Wraps a PrimaryAppPreferences reference, so its Context sits at preferences.context.
 */
package app.fit.connect.domain.integration.fitness.tracker.app.primary;

public class PrimaryAppSettings {
    public PrimaryAppPreferences preferences;
}
