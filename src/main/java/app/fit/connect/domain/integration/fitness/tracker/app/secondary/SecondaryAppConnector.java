/*
 * Like PrimaryAppConnector but without a ResourceRetriever: three public fields and no methods,
 * each null until some caller assigns it.
 */
package app.fit.connect.domain.integration.fitness.tracker.app.secondary;

import android.content.pm.PackageManager;
import app.fit.common.structure.domain.model.activity.ActivityFormatter;
import velrato.android.common.structure.domain.UserDetails;

public class SecondaryAppConnector {
    public ActivityFormatter activityFormatter;
    public PackageManager packageManager;
    public UserDetails userDetails;
}
