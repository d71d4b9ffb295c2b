package app.fit.common.structure.core.billing;

import support.lib.billing.client.api.PurchaseClient;

public class BillingHelper {
    public PurchaseClient purchaseClient;
}
