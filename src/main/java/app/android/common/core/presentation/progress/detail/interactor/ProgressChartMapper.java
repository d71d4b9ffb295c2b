/*
 * Holds a MetricsParser and a UserDetails in public fields; the class declares no methods.
 */
package app.android.common.core.presentation.progress.detail.interactor;

import app.android.common.core.domain.metrics.MetricsParser;
import velrato.android.common.structure.domain.UserDetails;

public class ProgressChartMapper {
    public MetricsParser metricsParser;
    public UserDetails userDetails;
}
