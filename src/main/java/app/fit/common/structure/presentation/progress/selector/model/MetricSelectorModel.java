/*
 * Holds a metric item factory, which InjectionHelper sets through its overload for this type.
 */
package app.fit.common.structure.presentation.progress.selector.model;

import app.fit.member.feature.ui.screen.progress.overview.model.MetricItemFactory;

public class MetricSelectorModel {
    public MetricItemFactory metricItemFactory;
}
