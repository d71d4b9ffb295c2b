/*
 * Collects five collaborators for SyveVio data: date, duration and unit formatters, a metric
 * definition repository and user details. It declares no methods, and the fields are public and
 * start null.
 */
package app.fit.common.structure.domain.model.syvevio;

import app.fit.common.structure.domain.format.DurationFormatter;
import app.fit.common.structure.domain.format.UnitFormatter;
import app.fit.common.structure.domain.repository.metric.MetricDefinitionRepository;
import velrato.android.common.structure.domain.UserDetails;
import velrato.android.common.structure.presentation.progress.detail.model.DateFormatter;

public class SyveVioDataMapper {
    public DateFormatter dateFormatter;
    public MetricDefinitionRepository definitionRepository;
    public DurationFormatter durationFormatter;
    public UnitFormatter unitFormatter;
    public UserDetails userDetails;
}
