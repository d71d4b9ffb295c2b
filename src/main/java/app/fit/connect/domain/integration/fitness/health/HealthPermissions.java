/*
 * An empty class with no fields or methods; DeviceSettingsModel holds a reference to one.
 */
package app.fit.connect.domain.integration.fitness.health;

public class HealthPermissions {
}
