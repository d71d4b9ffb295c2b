/*
 * Builds the JSON body for a purchase upload by placing the purchase data string, parsed as an
 * object, under inapp_purchase_data.
 */
package app.payment.google.body;

import android.text.TextUtils;

import app.data.common.ApiClientHelper;
import app.api2.OptionalJsonObject;

import org.json.JSONException;
import org.json.JSONObject;

public class InAppPurchaseBody extends OptionalJsonObject {

    public InAppPurchaseBody(String purchaseData) {
        // Null or empty data leaves the body without that key. Data that is not valid JSON is
        // logged and left out in the same way.
        if (TextUtils.isEmpty(purchaseData)) {
            return;
        }
        try {
            put("inapp_purchase_data", new JSONObject(purchaseData));
        } catch (JSONException e) {
            ApiClientHelper.logException(e);
        }
    }
}
