package app.fit.common.structure.presentation.screen.pro.pricing.model;

import app.fit.common.structure.core.billing.BillingHelper;

public class ProPricingModel {
    public BillingHelper billingHelper;
}
