/*
 * Pairs a preference key with its payment data; both must be non-null.
 */
package app.payment;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentPrefs {

    public final String prefKey;

    public final String paymentData;

    public PaymentPrefs(String prefKey, String paymentData) {
        if (prefKey == null) {
            // checkNotNullParameter throws for the null argument, so construction fails before any
            // field is set.
            Intrinsics.checkNotNullParameter(prefKey, "prefKey");
            throw null;
        }
        if (paymentData == null) {
            Intrinsics.checkNotNullParameter(paymentData, "paymentData");
            throw null;
        }
        this.prefKey = prefKey;
        this.paymentData = paymentData;
    }

    public final String getPrefKey() {
        return this.prefKey;
    }
}
