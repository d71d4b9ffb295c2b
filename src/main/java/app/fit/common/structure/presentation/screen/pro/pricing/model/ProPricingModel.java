package app.fit.common.structure.presentation.screen.pro.pricing.model;

import app.fit.common.structure.core.billing.BillingHelper;

/** The purchase check of the pricing screen: only the store's answer counts. */
public class ProPricingModel {
    public BillingHelper billingHelper;

    public boolean isProPurchased() {
        return billingHelper.isProPurchased() && billingHelper.getProPurchaseData() != null;
    }

    public String getPurchaseData() {
        return billingHelper.getProPurchaseData();
    }
}
