/*
 * Declares injection entry points for seven activity types on top of ScreenGraph, and an
 * implementation fills in each activity's dependencies. The inject default is an overload that
 * forwards to injectProgressMetricsSelector, so both names lead to the same injection.
 */
package app.di.component;

import app.core.base.shared.injection.component.ScreenGraph;
import app.fit.common.structure.presentation.progress.detail.view.ProgressDetailActivity;
import velrato.android.common.structure.presentation.screen.devsettings.view.DevSettingsActivity;
import velrato.android.common.structure.presentation.screen.grantaccess.view.GrantAccessSettingsActivity;
import velrato.android.common.structure.presentation.screen.pro.features.view.ProFeaturesActivity;
import velrato.android.common.structure.presentation.screen.pro.pricing.view.ProPricingActivity;
import velrato.android.common.structure.presentation.screen.webpage.view.WebPageActivity;
import velrato.android.common.structure.presentation.progress.selector.view.ProgressMetricsSelectorActivity;

/**
 * Injects the screens whose objects the activity graph builds.
 */
public interface ActivityGraph extends ScreenGraph {

    void injectWebPage(WebPageActivity activity);

    void injectDevSettings(DevSettingsActivity activity);

    void injectProFeatures(ProFeaturesActivity activity);

    void injectProPricing(ProPricingActivity activity);

    void injectProgressDetail(ProgressDetailActivity activity);

    void injectGrantAccessSettings(GrantAccessSettingsActivity activity);

    /**
     * This entry point is also reached through the inject default below.
     */
    void injectProgressMetricsSelector(ProgressMetricsSelectorActivity activity);

    /** Kotlin screens inject themselves with inject(this). */
    default void inject(ProgressMetricsSelectorActivity activity) {
        injectProgressMetricsSelector(activity);
    }
}
