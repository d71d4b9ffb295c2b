/*
 * Callback contract with four methods: onMetricsResult, onProgressMetricsLoader, and two onResult
 * overloads taking a ProgressDetailView or a RentaTorPresenter.
 */
package app.di.component;

import app.android.common.core.presentation.progress.screen.metrics.view.ProgressDetailView;
import app.android.common.core.presentation.social.update.view.RentaTorPresenter;
import app.ui.metrics.overview.list.result.MetricsResult;
import app.ui.progress.loader.view.ProgressMetricsLoader;

public interface ResultCallback {

    void onMetricsResult(MetricsResult metrics);

    void onProgressMetricsLoader(ProgressMetricsLoader metrics);

    void onResult(ProgressDetailView view);

    void onResult(RentaTorPresenter presenter);
}
