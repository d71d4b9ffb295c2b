/*
 * Holds a metric detail and a metric selector in public fields; MetricSelector is an empty class,
 * so only metricDetail carries collaborators.
 */
package app.platform.common.structure.presentation.syvevio.detail.view.screen.history;

import app.platform.common.structure.presentation.syvevio.detail.model.MetricDetail;
import app.platform.common.structure.presentation.syvevio.detail.model.MetricSelector;

public class SyveVioHistoryPresenter {
    public MetricDetail metricDetail;
    public MetricSelector metricSelector;
}
