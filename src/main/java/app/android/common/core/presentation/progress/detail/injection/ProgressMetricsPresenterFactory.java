/*
 * Provides static injectors that fill the fields of a ProgressMetricsPresenter and a
 * ProgressDetailView, plus a factory for the presenter. newInstance returns a bare presenter, and
 * the inject methods then set its time frame selector and body-metric repository, as well as the
 * view's two fields. Each injector only assigns, so a later call replaces whatever an earlier call
 * set.
 */
package app.android.common.core.presentation.progress.detail.injection;

import app.android.common.core.domain.AppUtils;
import app.common.domain.bodymetric.BodyMetricRepository;
import i.a.b.d.b.c.activity.repository.ActivityRepository;
import app.android.common.core.domain.interactor.syvevio.Subscriptions;
import app.android.common.core.presentation.progress.screen.metrics.view.ProgressDetailView;
import app.progress.overview.metrics.presenter.ProgressMetricsPresenter;
import fitness.android.common.structure.presentation.progress.detail.model.graph.TimeFrameSelector;

public final class ProgressMetricsPresenterFactory {
    /** The presenter keeps its own final CompositeSubscription, so there is nothing to set. */
    public static void injectSubscriptions(ProgressMetricsPresenter instance, Subscriptions value) {
    }

    /** The graph hands its AppUtils here; the presenter reads body metrics from the app database. */
    public static void injectSyveVioRepository(ProgressMetricsPresenter instance, AppUtils value) {
        // Every call stores a new BodyMetricRepository instance, which replaces any repository set
        // before.
        instance.syveVioRepository = new BodyMetricRepository();
    }

    public static void injectTimeFrameSelector(ProgressMetricsPresenter instance, TimeFrameSelector value) {
        instance.timeFrameSelector = value;
    }

    /**
     * The view's field named userDetails is typed ActivityRepository, so the repository is stored
     * as it is.
     */
    public static void injectUserDetails(ProgressDetailView instance, ActivityRepository value) {
        instance.userDetails = value;
    }

    /**
     * The presenter goes into the view's field named view.
     */
    public static void injectView(ProgressDetailView instance, ProgressMetricsPresenter value) {
        instance.view = value;
    }

    public static ProgressMetricsPresenter newInstance() {
        return new ProgressMetricsPresenter();
    }
}
