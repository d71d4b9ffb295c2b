/*
 * Describes the JSON PUT of an in-app purchase to the google_iab_payment path, with the
 * InAppPurchaseBody as its body. That body may be empty if the purchase data was missing or
 * invalid.
 */
package app.payment.google.request;

import app.api.request.JsonPutRequest;
import app.payment.google.body.InAppPurchaseBody;

public class GoogleIabPaymentRequest extends JsonPutRequest {
    public InAppPurchaseBody mRequestBody;

    public GoogleIabPaymentRequest(InAppPurchaseBody body) {
        mRequestBody = body;
    }

    @Override
    public InAppPurchaseBody getJsonRequestBody() {
        return mRequestBody;
    }

    @Override
    public String getPath() {
        return "google_iab_payment";
    }
}
