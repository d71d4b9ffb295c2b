package app.fit.common.structure.presentation.screen.pro.features.presenter;

import app.analytics.AnalyticsScreen;
import app.analytics.AnalyticsTracker;
import velrato.android.common.structure.domain.UserDetails;

/** The pro features screen and its gate: a user who is not pro goes on to the pricing screen. */
public class ProFeaturesPresenter {
    public AnalyticsTracker analyticsTracker;
    public UserDetails userDetails;
    public View view;

    public void onViewCreated(View view) {
        this.view = view;
        analyticsTracker.trackScreen(AnalyticsScreen.PRO_FEATURES);
        view.showProStatus(userDetails.isPro());
    }

    public void onBecomeProClicked() {
        if (userDetails.isPro()) {
            view.close();
        } else {
            view.openPricing();
        }
    }

    public interface View {
        void showProStatus(boolean pro);

        void openPricing();

        void close();
    }
}
