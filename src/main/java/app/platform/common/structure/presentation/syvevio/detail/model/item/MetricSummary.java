/*
 * Pairs a metric mapper with the detail repository in two public fields and defines no methods.
 */
package app.platform.common.structure.presentation.syvevio.detail.model.item;

import app.di.module.MetricMapper;
import app.platform.common.structure.domain.mapper.syvevio.SyveVioDetailRepository;

public class MetricSummary {
    public MetricMapper metricMapper;
    public SyveVioDetailRepository syveVioDetailRepository;
}
