package app.fit.common.structure.presentation.screen.pro.pricing.presenter;

import app.analytics.AnalyticsTracker;
import app.fit.common.structure.presentation.screen.pro.pricing.model.ProPricingInteractor;
import app.fit.common.structure.presentation.screen.pro.pricing.model.ProPricingModel;
import velrato.android.common.structure.domain.UserDetails;

public class ProPricingPresenter {
    public AnalyticsTracker analyticsTracker;
    public ProPricingInteractor proPricingInteractor;
    public ProPricingModel proPricingModel;
    public UserDetails userDetails;
}
