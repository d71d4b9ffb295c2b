/*
 * Checks an IBAN with a GET to validate/<iban>?getBIC=true and reports the result to an rx
 * SingleSubscriber. IbanValidationRequest describes the call, and the callback from Client turns
 * the HTTP answer into an IbanValidationResponse. Every outcome except an I/O failure while
 * reading the body reaches the subscriber as onSuccess, and the found flag tells a parsed answer
 * from the fallback value.
 */
package app.iban.validation;

import app.data.common.ApiClientHelper;
import app.android.common.structure.domain.url.PlatformUrl;
import app.common.http.ApiRequestBase;
import app.data.common.http.HttpClient;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;

import rx.SingleSubscriber;

import org.json.JSONException;
import org.json.JSONObject;

public final class IbanValidationRequester {
    public Client client;

    /**
     * found is true only when a successful response body was parsed as JSON; valid and bic then
     * come from that body.
     */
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
            // Appends the slash that separates the host from the relative path returned by
            // getPath.
            return PlatformUrl.hostOr("https://openiban.com") + "/";
        }

        @Override
        public String getPath() {
            // The IBAN is inserted as given, without encoding; getBIC=true asks for the bank data
            // whose bic field Client reads.
            return "validate/" + this.iban + "?getBIC=true";
        }

    }

    public static final class Client extends HttpClient<IbanValidationResponse> {
        @Override
        public HttpClient<IbanValidationResponse>.AsyncRequestCallback getRequestCallback(final SingleSubscriber<? super IbanValidationResponse> subscriber) {
            return new AsyncRequestCallback(subscriber) {
                @Override
                public void onResponse(Call call, Response response) throws java.io.IOException {
                    // Fallback for a non-2xx status or unparsable JSON: found and valid are false
                    // and the BIC is empty.
                    IbanValidationResponse defaultResponse = new IbanValidationResponse(false, false, "");
                    if (response.isSuccessful()) {
                        try {
                            ResponseBody responseBody = response.body();
                            JSONObject jsonObject = new JSONObject(responseBody != null ? responseBody.string() : null);
                            boolean valid = jsonObject.optBoolean("valid", false);
                            JSONObject bankData = jsonObject.optJSONObject("bankData");
                            String bic;
                            // A missing bankData object and a missing bic both end as an empty
                            // string, so a delivered bic is never null.
                            if (bankData == null || (bic = bankData.optString("bic", "")) == null) {
                                bic = "";
                            }
                            subscriber.onSuccess(new IbanValidationResponse(true, valid, bic));
                            return;
                        } catch (JSONException e) {
                            ApiClientHelper.logException(e);
                        } catch (java.io.IOException e) {
                            subscriber.onError(e);
                            return;
                        }
                    } else if (response.body() != null) {
                        response.body().close();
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
