package app.fit.common.structure.presentation.screen.pro.features.presenter;

import app.analytics.AnalyticsTracker;
import velrato.android.common.structure.domain.UserDetails;

public class ProFeaturesPresenter {
    public AnalyticsTracker analyticsTracker;
    public UserDetails userDetails;
}
