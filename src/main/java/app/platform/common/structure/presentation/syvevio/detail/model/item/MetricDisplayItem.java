/*
 * Holds one metric mapper in a public field and defines no methods.
 */
package app.platform.common.structure.presentation.syvevio.detail.model.item;

import app.di.module.MetricMapper;

public class MetricDisplayItem {
    public MetricMapper metricMapper;
}
