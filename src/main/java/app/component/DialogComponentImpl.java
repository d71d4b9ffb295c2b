package app.component;

import app.analytics.AnalyticsTracker;
import app.core.base.shared.injection.component.ViewGraph;
import app.di.component.AppGraph;
import app.di.module.MetricDialogMapper;
import app.di.module.NetworkModule;
import app.navigation.NavigationItemView;
import app.injection.ViewComponent;
import app.meltato.format.SyveVioValueUnitFormatter;
import app.progress.detail.list.ProgressDetailItemDelegate;
import velrato.android.common.structure.presentation.progress.detail.model.DateFormatter;

/**
 * The graph of one view or dialog: the view's module and the app graph it reads from.
 */
public final class DialogComponentImpl implements DialogComponent, ViewGraph, ViewComponent {
    public final NetworkModule networkModule;
    public final MetricDialogMapper metricDialogMapper;
    public final AppGraph appGraph;

    public DialogComponentImpl(NetworkModule networkModule, MetricDialogMapper metricDialogMapper, AppGraph appGraph, Object builder) {
        this.networkModule = networkModule;
        this.metricDialogMapper = metricDialogMapper;
        this.appGraph = appGraph;
    }

    /** The home screen's navigation menu rows: analytics and the club's colour. */
    public void injectNavigationItemView(NavigationItemView view) {
        AnalyticsTracker tracker = new AnalyticsTracker(appGraph.getApplicationContext());
        tracker.userDetails = appGraph.userDetails();
        view.analyticsInteractor = tracker;
        view.accentColor = appGraph.primaryColorSource();
    }

    /** A progress detail row: its date and value formatters. */
    @Override
    public void inject(ProgressDetailItemDelegate.ViewHolder holder) {
        holder.dateFormatter = new DateFormatter();
        holder.syveVioValueUnitFormatter = new SyveVioValueUnitFormatter();
    }
}
