/*
 * Wires screens by hand: each new method builds a presenter or model with its no-argument
 * constructor, and each inject overload stores one value into one public field of its target,
 * chosen by the compile-time types of both arguments. Objects chain, a model into a presenter and
 * a presenter into an activity; since only references are stored, a model may be filled before or
 * after it is handed on, as long as every field is set before its owner reads it. Nothing checks
 * for null, and a repeated call replaces the earlier value.
 */
package app.fit.common.structure.presentation.progress.detail.presenter;

import app.analytics.AnalyticsTracker;
import app.fit.common.structure.domain.api.access.requester.GrantAccessRequester;
import app.fit.common.structure.domain.event.EventBus;
import app.fit.common.structure.presentation.progress.selector.model.MetricSelectorModel;
import app.fit.common.structure.presentation.progress.selector.presenter.MetricSelectorPresenter;
import app.fit.common.structure.presentation.screen.grantaccess.model.GrantAccessModel;
import app.fit.common.structure.presentation.screen.grantaccess.presenter.GrantAccessPresenter;
import app.fit.common.structure.presentation.screen.pro.features.presenter.ProFeaturesPresenter;
import app.fit.common.structure.presentation.screen.pro.pricing.model.ProPricingInteractor;
import app.fit.common.structure.presentation.screen.pro.pricing.model.ProPricingModel;
import app.fit.common.structure.presentation.screen.pro.pricing.presenter.ProPricingPresenter;
import app.fit.common.ui.dialog.DialogHelper;
import app.fit.member.feature.ui.screen.progress.overview.model.MetricItemFactory;
import velrato.android.common.structure.domain.UserDetails;
import velrato.android.common.structure.presentation.screen.grantaccess.view.GrantAccessSettingsActivity;
import velrato.android.common.structure.presentation.screen.pro.features.view.ProFeaturesActivity;
import velrato.android.common.structure.presentation.screen.pro.pricing.view.ProPricingActivity;

public class InjectionHelper {

    /**
     * Returns a fresh presenter on every call; its onViewCreated reads both analyticsTracker and
     * userDetails, so both overloads below must run before that or it throws NullPointerException.
     */
    public static ProFeaturesPresenter newProFeaturesPresenter() {
        return new ProFeaturesPresenter();
    }

    public static void inject(ProFeaturesPresenter target, UserDetails value) {
        target.userDetails = value;
    }

    public static void inject(ProFeaturesPresenter target, AnalyticsTracker value) {
        target.analyticsTracker = value;
    }

    public static void inject(ProFeaturesActivity target, ProFeaturesPresenter value) {
        target.proFeaturesPresenter = value;
    }

    /**
     * onViewCreated reads analyticsTracker and userDetails; for a user who is not pro it also
     * reads proPricingModel, and proPricingInteractor once the model reports a purchase, so all
     * four overloads below are needed before that.
     */
    public static ProPricingPresenter newProPricingPresenter() {
        return new ProPricingPresenter();
    }

    public static void inject(ProPricingPresenter target, UserDetails value) {
        target.userDetails = value;
    }

    public static void inject(ProPricingPresenter target, ProPricingModel value) {
        target.proPricingModel = value;
    }

    public static void inject(ProPricingPresenter target, ProPricingInteractor value) {
        target.proPricingInteractor = value;
    }

    public static void inject(ProPricingPresenter target, AnalyticsTracker value) {
        target.analyticsTracker = value;
    }

    public static void inject(ProPricingActivity target, ProPricingPresenter value) {
        target.proPricingPresenter = value;
    }

    public static void inject(ProPricingActivity target, DialogHelper value) {
        target.dialogHelper = value;
    }

    /**
     * The selector presenter and its model come from separate calls; the model is handed to the
     * presenter by an overload further down.
     */
    public static MetricSelectorPresenter newMetricSelectorPresenter() {
        return new MetricSelectorPresenter();
    }

    public static MetricSelectorModel newMetricSelectorModel() {
        return new MetricSelectorModel();
    }

    public static void inject(MetricSelectorModel target, MetricItemFactory value) {
        target.metricItemFactory = value;
    }

    public static void inject(MetricSelectorPresenter target, MetricSelectorModel value) {
        target.metricSelectorModel = value;
    }

    public static void inject(MetricSelectorPresenter target, UserDetails value) {
        target.userDetails = value;
    }

    public static void inject(MetricSelectorPresenter target, AnalyticsTracker value) {
        target.analyticsTracker = value;
    }

    /**
     * GrantAccessSettingsActivity receives three values through separate overloads: this dialog
     * helper, and the presenter and event bus further down.
     */
    public static void inject(GrantAccessSettingsActivity target, DialogHelper value) {
        target.dialogHelper = value;
    }

    /**
     * The presenter needs a GrantAccessModel, which in turn takes user details and a requester,
     * each through its own overload.
     */
    public static GrantAccessPresenter newGrantAccessPresenter() {
        return new GrantAccessPresenter();
    }

    public static GrantAccessModel newGrantAccessModel() {
        return new GrantAccessModel();
    }

    public static void inject(GrantAccessModel target, UserDetails value) {
        target.userDetails = value;
    }

    public static void inject(GrantAccessModel target, GrantAccessRequester value) {
        target.grantAccessRequester = value;
    }

    public static void inject(GrantAccessPresenter target, GrantAccessModel value) {
        target.grantAccessModel = value;
    }

    public static void inject(GrantAccessPresenter target, AnalyticsTracker value) {
        target.analyticsTracker = value;
    }

    public static void inject(GrantAccessSettingsActivity target, GrantAccessPresenter value) {
        target.grantAccessPresenter = value;
    }

    public static void inject(GrantAccessSettingsActivity target, EventBus value) {
        target.eventBus = value;
    }
}
