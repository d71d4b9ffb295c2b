/*
 * Uploads stored payment preferences: mMapper turns PaymentPrefs into an InAppPurchaseBody, which
 * is sent as a GoogleIabPaymentRequest through ApiService's executeApiRequest.
 */
package app.payment.google.purchase;

import app.api.service.ApiService;
import app.api.response.ApiResponse;
import app.payment.google.body.InAppPurchaseBody;
import app.payment.google.request.GoogleIabPaymentRequest;
import app.payment.PaymentPrefs;
import app.payment.PaymentPrefsConverter;

import javax.inject.Inject;

import rx.Single;

public class InAppPurchasePoster extends ApiService {

    @Inject
    public PaymentPrefsConverter mMapper;

    @Inject
    public InAppPurchasePoster() {
        super();
    }

    /**
     * mMapper must be injected before this is called, as InAppPurchasePosterFactory.get does. An
     * instance from newInstance has no mapper yet.
     */
    public Single<ApiResponse> post(PaymentPrefs paymentPrefs) {
        InAppPurchaseBody requestBody = mMapper.map(paymentPrefs);
        return executeApiRequest(new GoogleIabPaymentRequest(requestBody));
    }


}
