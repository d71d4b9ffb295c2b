/*
 * Bundles a Context, a MetricsFormatter and a UserDetails in public fields, with no behaviour of
 * its own.
 */
package app.android.common.core.domain;

import android.content.Context;
import app.android.common.core.domain.metrics.MetricsFormatter;
import velrato.android.common.structure.domain.UserDetails;

public class AppUtils {
    public Context context;
    public MetricsFormatter metricsFormatter;
    public UserDetails userDetails;
}
