package app.payment;

import j1.w.c.Intrinsics;

public final class PaymentPrefs {

    public final String prefKey;

    public final String paymentData;

    /**
     * Construction never completes with a null prefKey or paymentData; the exception comes before
     * either field is set.
     */
    public PaymentPrefs(String prefKey, String paymentData) {
        if (prefKey == null) {
            Intrinsics.a("prefKey");
            throw null;
        }
        if (paymentData == null) {
            Intrinsics.a("paymentData");
            throw null;
        }
        this.prefKey = prefKey;
        this.paymentData = paymentData;
    }

    public final String getPrefKey() {
        return this.prefKey;
    }
}
