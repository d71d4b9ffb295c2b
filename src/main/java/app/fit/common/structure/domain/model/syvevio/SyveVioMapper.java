/*
 * Holds ten collaborators as public fields: a definition mapper and a SyveVioDataMapper, metric
 * calculation, formatting and validation helpers, a unit interactor, AppUtils, a ContextModule, a
 * definition store and a detail repository.
 */
package app.fit.common.structure.domain.model.syvevio;

import app.android.common.core.domain.AppUtils;
import app.android.common.core.domain.interactor.unit.UnitInteractor;
import app.android.common.core.domain.metrics.MetricsCalculator;
import app.android.common.core.domain.metrics.MetricsFormatter;
import app.android.common.core.domain.metrics.MetricsValidator;
import app.di.module.ContextModule;
import app.meltato.definition.SyveVioDefinitionStore;
import app.platform.common.structure.domain.mapper.syvevio.SyveVioDetailRepository;
import body.metric.mapper.SyveVioDefinitionMapper;

/** The body metric mapper with the parts each graph hands it. */
public class SyveVioMapper {
    public SyveVioDefinitionMapper definitionMapper;
    /**
     * The SyveVioDataMapper from this package, which in turn holds formatters, user details and a
     * metric definition repository.
     */
    public SyveVioDataMapper dataMapper;
    public AppUtils appUtils;
    public MetricsCalculator metricsCalculator;
    public MetricsFormatter metricsFormatter;
    public MetricsValidator metricsValidator;
    public UnitInteractor unitInteractor;
    public ContextModule contextModule;
    public SyveVioDefinitionStore syveVioDefinitionStore;
    public SyveVioDetailRepository syveVioDetailRepository;
}
