package app.iban.validation;

import app.data.common.Logger;
import app.data.common.http.ApiRequestBase;
import app.data.common.http.HttpClient;

import g2.e;
import g2.g0;
import g2.i0;

import rx.SingleSubscriber;

import org.json.JSONException;
import org.json.JSONObject;

public final class IbanValidationRequester {
    public Client client;

    public static final class IbanValidationResponse {
        public final boolean found;
        public final boolean valid;
        public final String bic;

        public IbanValidationResponse(boolean found, boolean valid, String bic) {
            this.found = found;
            this.valid = valid;
            this.bic = bic;
        }
    }

    public static final class IbanValidationRequest extends ApiRequestBase {
        public final String iban;

        public IbanValidationRequest(String iban) {
            this.iban = iban;
        }

        @Override
        public void setHeaders() {
        }

        @Override
        public void setMethod() {
            get();
        }

        @Override
        public String getHost() {
            return "https://openiban.com/";
        }

        @Override
        public String getPath() {
            return "validate/" + this.iban + "?getBIC=true";
        }

    }

    public static final class Client extends HttpClient<IbanValidationResponse> {
        @Override
        public HttpClient<IbanValidationResponse>.AsyncRequestCallback getRequestCallback(final SingleSubscriber<? super IbanValidationResponse> subscriber) {
            return new AsyncRequestCallback(subscriber) {
                @Override
                public void onResponse(e call, g0 response) {
                    IbanValidationResponse defaultResponse = new IbanValidationResponse(false, false, "");
                    if (response.b()) {
                        try {
                            i0 responseBody = response.l;
                            JSONObject jsonObject = new JSONObject(responseBody != null ? responseBody.e() : null);
                            boolean valid = jsonObject.optBoolean("valid", false);
                            JSONObject bankData = jsonObject.optJSONObject("bankData");
                            String bic;
                            if (bankData == null || (bic = bankData.optString("bic", "")) == null) {
                                bic = "";
                            }
                            subscriber.onSuccess(new IbanValidationResponse(true, valid, bic));
                        } catch (JSONException e) {
                            Logger.logException(e);
                        }
                    }
                    subscriber.onSuccess(defaultResponse);
                }
            };
        }
    }

    public IbanValidationRequester() {
        this.client = new Client();
    }
}
