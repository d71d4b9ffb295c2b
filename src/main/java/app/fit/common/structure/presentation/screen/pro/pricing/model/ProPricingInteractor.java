package app.fit.common.structure.presentation.screen.pro.pricing.model;

import app.analytics.AnalyticsTracker;
import app.fit.common.structure.domain.repository.pro.pricing.PricingMapper;
import app.fit.common.structure.domain.sync.SyncLauncher;
import velrato.android.common.structure.domain.UserDetails;

public class ProPricingInteractor {
    public AnalyticsTracker analyticsTracker;
    public PricingMapper pricingMapper;
    public SyncLauncher syncLauncher;
    public UserDetails userDetails;
}
