/*
 * Turns an OkHttp call into a stream of VideoDownloadResponse values. createCallback wraps each
 * subscriber in a DownloadSubscriber. Its onResponse passes successful replies on with the body
 * unread and turns unsuccessful ones into ApiException errors. Network failures become an error
 * with status 599, whose message comes from stringResolver.
 */
package app.video.download;

import app.api.error.ApiException;
import app.common.http.ApiErrorResponse;
import app.android.common.structure.data.network.BaseCallFactory;
import app.common.res.ApiResponseStrings;
import app.resources.ResourceRetriever;
import velrato.android.common.structure.presentation.resource.ResourceRetrieverImpl;
import app.video.response.VideoDownloadResponse;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

import rx.Subscriber;

public class FileDownloadCall extends BaseCallFactory<VideoDownloadResponse> {
    public ResourceRetriever stringResolver;

    @Override
    public BaseCallFactory<VideoDownloadResponse>.BaseCallback createCallback(Subscriber<? super VideoDownloadResponse> subscriber) {
        return new DownloadSubscriber(subscriber);
    }

    public class DownloadSubscriber extends BaseCallFactory<VideoDownloadResponse>.BaseCallback {

        public Subscriber<? super VideoDownloadResponse> subscriber;

        public DownloadSubscriber(Subscriber<? super VideoDownloadResponse> subscriber) {
            super(subscriber);
            this.subscriber = subscriber;
        }

        @Override
        public void onResponse(Call call, Response response) {
            // Built before the status check, so the same object carries the code, message, body,
            // request method and URL whether it is emitted or wrapped in an error.
            VideoDownloadResponse downloadResponse = new VideoDownloadResponse(response.code(), response.message(), response.body(), response.request().method(), response.request().url().toString());
            if (response.isSuccessful()) {
                // The body stream stays open here; the consumer of the response reads and closes
                // it, as StoreVideoFunc does.
                subscriber.onNext(downloadResponse);
            } else {
                // parseError is called before the response is wrapped, so the ApiException gets
                // the response after parseError has run.
                downloadResponse.parseError();
                subscriber.onError(new ApiException(downloadResponse));
            }
        }

        @Override
        public void onFailure(Call call, IOException e) {
            // The base handling runs first, and only then is onError called with the synthetic
            // error.
            super.onFailure(call, e);
            // This cast throws ClassCastException unless stringResolver is a
            // ResourceRetrieverImpl.
            String timeoutErrorMessage = ((ResourceRetrieverImpl) stringResolver).getString(ApiResponseStrings.error_server_timeout);
            // The method goes into url and the full URL into domain, matching the argument order
            // used in onResponse.
            String url = call.request().method();
            String domain = call.request().url().toString();

            ApiErrorResponse error = new ApiErrorResponse(599, timeoutErrorMessage , "", url, domain);
            subscriber.onError(new ApiException(error));
        }
    }
}
