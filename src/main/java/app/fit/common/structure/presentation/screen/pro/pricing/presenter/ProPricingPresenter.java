package app.fit.common.structure.presentation.screen.pro.pricing.presenter;

import app.analytics.AnalyticsScreen;
import app.analytics.AnalyticsTracker;
import app.fit.common.structure.presentation.screen.pro.pricing.model.ProPricingInteractor;
import app.fit.common.structure.presentation.screen.pro.pricing.model.ProPricingModel;
import velrato.android.common.structure.domain.UserDetails;

/**
 * The pricing screen: a pro user is told so; otherwise the store is asked, and only a purchase it
 * reports is uploaded; without one the prices stay and buying reports that nothing was bought.
 */
public class ProPricingPresenter {
    public AnalyticsTracker analyticsTracker;
    public ProPricingInteractor proPricingInteractor;
    public ProPricingModel proPricingModel;
    public UserDetails userDetails;
    public View view;

    public void onViewCreated(View view) {
        this.view = view;
        analyticsTracker.trackScreen(AnalyticsScreen.PRO_PRICING);
        if (userDetails.isPro()) {
            view.showAlreadyPro();
        } else if (!checkPurchase()) {
            view.showPricing();
        }
    }

    public void onBuyClicked() {
        if (!checkPurchase()) {
            view.showPurchaseFailed();
        }
    }

    /** True when the store reports the purchase; it is then uploaded and the view told so. */
    private boolean checkPurchase() {
        if (!proPricingModel.isProPurchased()) {
            return false;
        }
        proPricingInteractor.uploadPurchase(proPricingModel.getPurchaseData());
        view.showPurchased();
        return true;
    }

    public interface View {
        void showPricing();

        void showAlreadyPro();

        void showPurchased();

        void showPurchaseFailed();
    }
}
