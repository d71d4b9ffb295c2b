/*
 * Gathers the device, health and tracker-app integrations in one object: a device connector and
 * sync controller, a health connector and permissions, and primary and secondary app connectors
 * with their settings. It also holds a formatter and UserDetails. It declares no methods, so every
 * use of those integrations starts from code that reads these public fields.
 */
package app.fit.member.feature.ui.screen.device.settings.presenter;

import app.fit.common.structure.domain.model.activity.ActivityFormatter;
import app.fit.connect.domain.integration.fitness.device.DeviceSyncController;
import app.fit.connect.domain.integration.fitness.device.model.DeviceConnector;
import app.fit.connect.domain.integration.fitness.health.HealthConnector;
import app.fit.connect.domain.integration.fitness.health.HealthPermissions;
import app.fit.connect.domain.integration.fitness.tracker.app.primary.PrimaryAppConnector;
import app.fit.connect.domain.integration.fitness.tracker.app.primary.PrimaryAppSettings;
import app.fit.connect.domain.integration.fitness.tracker.app.secondary.SecondaryAppConnector;
import app.fit.connect.domain.integration.fitness.tracker.app.secondary.SecondaryAppSettings;
import velrato.android.common.structure.domain.UserDetails;

public class DeviceSettingsModel {
    public ActivityFormatter activityFormatter;
    public DeviceConnector deviceConnector;
    public DeviceSyncController deviceSyncController;
    public HealthConnector healthConnector;
    public HealthPermissions healthPermissions;
    public PrimaryAppConnector primaryAppConnector;
    /**
     * Each settings object reaches its Context through preferences.context, two steps down.
     * Neither link is set here, so either can be null.
     */
    public PrimaryAppSettings primaryAppSettings;
    public SecondaryAppConnector secondaryAppConnector;
    public SecondaryAppSettings secondaryAppSettings;
    public UserDetails userDetails;
}
