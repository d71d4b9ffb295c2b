/*
 * Holds six public collaborator fields and defines no methods. sessionRepository is typed Object,
 * so any value fits; the shown SessionModuleProviders returns the session controller as exactly
 * that type.
 */
package app.platform.common.structure.presentation.goals.progress.data.metric;

import app.analytics.AnalyticsTracker;
import app.di.module.ContextModule;
import app.platform.common.structure.domain.mapper.syvevio.SyveVioDetailRepository;
import app.fit.common.structure.domain.model.syvevio.SyveVioMapper;
import app.platform.common.structure.domain.repository.syvevio.SyveVioDataStore;

public class MetricProvider {
    public AnalyticsTracker analyticsTracker;
    public ContextModule contextModule;
    public Object sessionRepository;
    public SyveVioDataStore syveVioDataStore;
    public SyveVioDetailRepository syveVioDetailRepository;
    public SyveVioMapper syveVioMapper;
}
