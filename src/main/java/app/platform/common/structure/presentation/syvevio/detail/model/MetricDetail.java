/*
 * Pairs a metric mapper with the detail repository in two public fields; MetricSummary has the
 * same two fields.
 */
package app.platform.common.structure.presentation.syvevio.detail.model;

import app.di.module.MetricMapper;
import app.platform.common.structure.domain.mapper.syvevio.SyveVioDetailRepository;

public class MetricDetail {
    public MetricMapper metricMapper;
    public SyveVioDetailRepository syveVioDetailRepository;
}
