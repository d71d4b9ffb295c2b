/*
 * Holds the ActivityRepository and the ProgressMetricsPresenter that the injectors of
 * ProgressMetricsPresenterFactory assign; the class declares no methods.
 */
package app.android.common.core.presentation.progress.screen.metrics.view;

import i.a.b.d.b.c.activity.repository.ActivityRepository;
import app.progress.overview.metrics.presenter.ProgressMetricsPresenter;

public class ProgressDetailView {
    public ActivityRepository userDetails;
    public ProgressMetricsPresenter view;
}
