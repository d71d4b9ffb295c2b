/*
 * Holds an AppUtils in a public field and declares no methods.
 */
package app.android.common.core.domain.metrics;

import app.android.common.core.domain.AppUtils;

public class MetricsCalculator {
    public AppUtils appUtils;
}
