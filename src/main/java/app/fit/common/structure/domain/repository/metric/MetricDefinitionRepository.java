/*
 * Holds a MetricDefinitionMapper in one public field, which starts null.
 */
package app.fit.common.structure.domain.repository.metric;

import app.fit.common.structure.domain.model.metric.MetricDefinitionMapper;

public class MetricDefinitionRepository {
    public MetricDefinitionMapper definitionMapper;
}
