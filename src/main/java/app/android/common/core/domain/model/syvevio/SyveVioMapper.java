package app.android.common.core.domain.model.syvevio;

import app.android.common.core.domain.AppUtils;
import app.android.common.core.domain.interactor.unit.UnitInteractor;
import app.android.common.core.domain.metrics.MetricsCalculator;
import app.android.common.core.domain.metrics.MetricsFormatter;
import app.android.common.core.domain.metrics.MetricsValidator;

public class SyveVioMapper extends app.platform.common.core.domain.model.syvevio.SyveVioMapper {
    public AppUtils appUtils;
    public MetricsCalculator metricsCalculator;
    public MetricsFormatter metricsFormatter;
    public MetricsValidator metricsValidator;
    public UnitInteractor unitInteractor;
}
