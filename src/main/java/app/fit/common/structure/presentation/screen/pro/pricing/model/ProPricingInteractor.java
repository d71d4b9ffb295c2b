package app.fit.common.structure.presentation.screen.pro.pricing.model;

import app.analytics.AnalyticsAction;
import app.analytics.AnalyticsTracker;
import app.analytics.EventParametersBuilder;
import app.android.common.prefs.PrefsStore;
import app.fit.common.structure.domain.repository.pro.pricing.PricingMapper;
import app.fit.common.structure.domain.sync.SyncLauncher;
import velrato.android.common.structure.domain.UserDetails;

/**
 * A store purchase of the pro membership is kept for upload (the payment sync sends it and clears it);
 * the user becomes pro only when the server says so.
 */
public class ProPricingInteractor {
    /** Where the payment sync looks for the member's purchase to upload. */
    public static final String PREF_PAYMENT_DATA = "profile.prefs_profile_payment_data";

    public AnalyticsTracker analyticsTracker;
    public PricingMapper pricingMapper;
    public SyncLauncher syncLauncher;
    public UserDetails userDetails;

    public void uploadPurchase(String purchaseData) {
        PrefsStore.putString(PREF_PAYMENT_DATA, purchaseData);
        analyticsTracker.trackAction(AnalyticsAction.ACTION_PRO_MEMBERSHIP_PURCHASED, new EventParametersBuilder());
        syncLauncher.launchPaymentSync();
    }
}
