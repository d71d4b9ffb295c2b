/*
 * Holds the selector model, user details and an analytics tracker in public fields;
 * InjectionHelper's three overloads for this type set them.
 */
package app.fit.common.structure.presentation.progress.selector.presenter;

import app.analytics.AnalyticsTracker;
import app.fit.common.structure.presentation.progress.selector.model.MetricSelectorModel;
import velrato.android.common.structure.domain.UserDetails;

public class MetricSelectorPresenter {
    public AnalyticsTracker analyticsTracker;
    public MetricSelectorModel metricSelectorModel;
    public UserDetails userDetails;
}
