package app.fit.common.structure.core.billing;

import support.lib.billing.client.api.PurchaseClient;

/** Asks the store's billing client whether the pro membership was bought. */
public class BillingHelper {
    /** The store's product id of the pro membership. */
    public static final String PRO_PRODUCT_ID = "pro_membership";

    public PurchaseClient purchaseClient;

    public boolean isProPurchased() {
        return purchaseClient.isPurchased(PRO_PRODUCT_ID);
    }

    /** The store's purchase JSON of the pro membership (to upload), or null when it was not bought. */
    public String getProPurchaseData() {
        return purchaseClient.getPurchaseData(PRO_PRODUCT_ID);
    }
}
