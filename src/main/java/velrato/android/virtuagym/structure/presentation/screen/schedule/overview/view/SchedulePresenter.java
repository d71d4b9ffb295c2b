package velrato.android.virtuagym.structure.presentation.screen.schedule.overview.view;

import app.analytics.AnalyticsTracker;

/**
 * The schedule overview screen's presenter: it holds the screen and tracks its visits.
 */
public final class SchedulePresenter {

    public AnalyticsTracker analyticsInteractor;
    public View view;

    public void attachView(View view) {
        this.view = view;
    }

    /** The screen hosting the schedule. */
    public interface View {
    }
}
