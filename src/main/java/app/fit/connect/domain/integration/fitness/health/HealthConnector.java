/*
 * Bundles four collaborators, the platform PackageManager among them, as public fields without
 * methods. Each stays null until assigned, and DeviceSettingsModel references one instance.
 */
package app.fit.connect.domain.integration.fitness.health;

import android.content.pm.PackageManager;
import app.fit.common.structure.domain.model.activity.ActivityFormatter;
import app.resources.ResourceRetriever;
import velrato.android.common.structure.domain.UserDetails;

public class HealthConnector {
    public ActivityFormatter activityFormatter;
    public PackageManager packageManager;
    public ResourceRetriever resourceRetriever;
    public UserDetails userDetails;
}
