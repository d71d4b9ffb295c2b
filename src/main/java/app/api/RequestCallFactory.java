/*
 * Turns OkHttp call results into ApiResponse values for an rx Subscriber. Each response body is
 * read into text. A successful response goes to onNext. An unsuccessful response or a transport
 * failure is first reported to the ErrorReporter and then passed to onError as an ApiException.
 */
package app.api;

import app.api.error.ApiException;
import app.api.error.ErrorReporter;
import app.api.response.ApiResponse;
import app.android.common.structure.data.network.BaseCallFactory;
import app.resources.ResourceRetriever;
import velrato.android.common.structure.presentation.resource.ResourceRetrieverImpl;
import app.common.res.ApiResponseStrings;

import okhttp3.Call;
import okhttp3.Response;

import java.io.IOException;

import rx.Subscriber;

public class RequestCallFactory extends BaseCallFactory<ApiResponse> {

    public ResourceRetriever resourceProvider;
    public ErrorReporter cache;

    @Override
    public BaseCallback createCallback(Subscriber<? super ApiResponse> subscriber) {
        return new RequestCallback(subscriber);
    }

    public class RequestCallback extends BaseCallback {

        public Subscriber<? super ApiResponse> callback;

        public RequestCallback(Subscriber<? super ApiResponse> subscriber) {
            super(subscriber);
            this.callback = subscriber;
        }

        @Override
        public void onResponse(Call call, Response body) throws IOException {

            // The body can be read only once, so it is copied into a string here and then closed.
            // A body cut off while it is read fails as a transport failure does.
            String text;
            try {
                text = body.body().string();
            } catch (IOException e) {
                onFailure(call, e);
                return;
            }
            // The response is built from the status code, message, body text, and the request's
            // method and URL before the body is closed.
            ApiResponse response = new ApiResponse(body.code(), body.message(), text, body.request().method(), body.request().url().toString());
            body.body().close();

            // isSuccessful chooses between onNext and onError; errors are reported before the
            // subscriber sees them.
            if (response.isSuccessful()) {
                callback.onNext(response);
            } else {
                cache.report(response);
                callback.onError(new ApiException(response));
            }
        }

        @Override
        public void onFailure(Call call, IOException e) {
            // The base handling runs first. The failure is then described as an ApiResponse with
            // status 599, the server-timeout string as its message and an empty body.
            super.onFailure(call, e);

            // resourceProvider must be a ResourceRetrieverImpl; any other implementation throws
            // ClassCastException here.
            String errorMessage = ((ResourceRetrieverImpl) resourceProvider).getString(ApiResponseStrings.error_server_timeout);
            ApiResponse response = new ApiResponse(599, errorMessage, "", call.request().method(), call.request().url().toString());

            cache.report(response);
            callback.onError(new ApiException(response));
        }
    }
}
