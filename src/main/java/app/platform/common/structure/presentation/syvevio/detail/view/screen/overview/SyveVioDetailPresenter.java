/*
 * Holds nine public collaborator fields and no behaviour. Several of them hold collaborators of
 * their own: metricDetail and metricSummary each have a SyveVioDetailRepository field, as does
 * metricProvider. Nothing here makes those fields and this one the same instance; that happens
 * only if the same object is assigned to each.
 */
package app.platform.common.structure.presentation.syvevio.detail.view.screen.overview;

import app.analytics.AnalyticsTracker;
import app.di.module.ContextModule;
import android.database.sqlite.SQLiteDatabase;
import app.platform.common.structure.domain.mapper.syvevio.SyveVioDetailRepository;
import app.platform.common.structure.presentation.goals.progress.data.metric.MetricProvider;
import app.platform.common.structure.presentation.syvevio.detail.model.MetricDetail;
import app.platform.common.structure.presentation.syvevio.detail.model.MetricSelector;
import app.platform.common.structure.presentation.syvevio.detail.model.item.MetricDisplayItem;
import app.platform.common.structure.presentation.syvevio.detail.model.item.MetricSummary;

public class SyveVioDetailPresenter {
    public AnalyticsTracker analyticsTracker;
    public ContextModule contextModule;
    /**
     * Same type as SyveVioDatabase.database and the database() of ApplicationComponent, but
     * nothing in this class ties them to one instance.
     */
    public SQLiteDatabase database;
    public MetricDetail metricDetail;
    public MetricDisplayItem metricDisplayItem;
    public MetricProvider metricProvider;
    public MetricSelector metricSelector;
    public MetricSummary metricSummary;
    public SyveVioDetailRepository syveVioDetailRepository;
}
