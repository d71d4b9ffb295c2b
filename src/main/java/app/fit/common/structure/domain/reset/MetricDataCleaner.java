/*
 * Fixes a Context in a final field at construction; the metric definition mapper and repository
 * are public, mutable and null until assigned later.
 */
package app.fit.common.structure.domain.reset;

import android.content.Context;
import app.fit.common.structure.domain.model.metric.MetricDefinitionMapper;
import app.fit.common.structure.domain.repository.metric.MetricDefinitionRepository;

public class MetricDataCleaner {
    public final Context metricContext;
    public MetricDefinitionMapper definitionMapper;
    public MetricDefinitionRepository definitionRepository;

    public MetricDataCleaner(Context metricContext) {
        this.metricContext = metricContext;
    }
}
