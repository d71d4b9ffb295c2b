/*
 * Turns stored payment preferences into an in-app purchase request body.
 */
package app.payment;

import app.data.common.JsonStringListConverter;
import app.payment.google.body.InAppPurchaseBody;

public class PaymentPrefsConverter extends JsonStringListConverter
        implements JsonStringListConverter.JsonRequestMapper<InAppPurchaseBody, PaymentPrefs> {

    public InAppPurchaseBody toViewModel(PaymentPrefs paymentPrefs) {
        // Only paymentData reaches the body; prefKey is not sent.
        InAppPurchaseBody inAppPurchaseBody = new InAppPurchaseBody(paymentPrefs.paymentData);
        return inAppPurchaseBody;
    }

    /** The poster's name for {@link #toViewModel}. */
    public InAppPurchaseBody map(PaymentPrefs paymentPrefs) {
        // Gives the same result as toViewModel.
        return toViewModel(paymentPrefs);
    }
}
