// Stand-in for the in-app billing client (support.lib.billing.client.api.PurchaseClient): there is no store here, so nothing is bought and nothing is paid for; only a test's own setPurchase call records a purchase.
package support.lib.billing.client.api;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PurchaseClient {

    /** Product id to the store's purchase JSON; shared, as purchases belong to the account. */
    private static final Map<String, String> PURCHASES = new ConcurrentHashMap<>();

    public final Context context;

    public PurchaseClient(Context context) {
        this.context = context;
    }

    public boolean isPurchased(String productId) {
        return PURCHASES.containsKey(productId);
    }

    /** The purchase JSON to upload for a product, or null when it was not bought. */
    public String getPurchaseData(String productId) {
        return PURCHASES.get(productId);
    }

    /** For tests only: records (or with null data, clears) a purchase. */
    public static void setPurchase(String productId, String purchaseJson) {
        if (purchaseJson == null) {
            PURCHASES.remove(productId);
        } else {
            PURCHASES.put(productId, purchaseJson);
        }
    }
}
