/*
 * Carries the same four collaborator types as HealthConnector in public fields, with no methods.
 * None is set here, so each reads null until outside code assigns it.
 */
package app.fit.connect.domain.integration.fitness.tracker.app.primary;

import android.content.pm.PackageManager;
import app.fit.common.structure.domain.model.activity.ActivityFormatter;
import app.resources.ResourceRetriever;
import velrato.android.common.structure.domain.UserDetails;

public class PrimaryAppConnector {
    public ActivityFormatter activityFormatter;
    public PackageManager packageManager;
    public ResourceRetriever resourceRetriever;
    public UserDetails userDetails;
}
