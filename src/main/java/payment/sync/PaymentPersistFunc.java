/*
 * Maps the server response for one stored payment posted by IabPaymentSyncTask. On success it
 * writes an empty string under the payment's preference key, which the task's collection loop
 * skips, so the payment is not sent again. The payment itself is always passed on downstream.
 */
package payment.sync;

import app.android.common.prefs.PrefsStore;
import app.api.response.ApiResponse;
import app.payment.PaymentPrefs;

import kotlin.jvm.internal.Intrinsics;

import rx.functions.Func1;

public final class PaymentPersistFunc<T, R> implements Func1<T, R> {
    public final PaymentPrefs $payment;
    public final IabPaymentSyncTask.IabPaymentSyncAction this$0;

    public PaymentPersistFunc(IabPaymentSyncTask.IabPaymentSyncAction iabPaymentSyncAction, PaymentPrefs paymentPrefs) {
        this.this$0 = iabPaymentSyncAction;
        this.$payment = paymentPrefs;
    }

    @Override
    public Object call(Object o) {
        ApiResponse apiResponse = (ApiResponse) o;
        Intrinsics.checkNotNullExpressionValue(apiResponse, "it");
        if (apiResponse.isSuccessful()) {
            if (this.this$0.this$0.iabPaymentDataMapper == null) {
                Intrinsics.throwUninitializedPropertyAccessException("iabPaymentDataMapper");
                throw null;
            }
            PaymentPrefs payment = this.$payment;
            if (payment == null) {
                Intrinsics.checkNotNullParameter(payment, "payment");
                throw null;
            }
            // Clears the stored payment once the server has accepted it
            PrefsStore.putString(payment.getPrefKey(), "");
        }
        // A failed response leaves the preference untouched, so the payment is collected and
        // posted again on the next run.
        return this.$payment;
    }
}
