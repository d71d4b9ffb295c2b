package app.video.download;

import app.api.error.ApiException;
import app.common.http.ApiErrorResponse;
import app.common.http.BaseCallFactory;
import app.res.ApiResponseStrings;
import app.resource.ResourceRetriever;
import app.resource.ResourceRetrieverImpl;
import app.video.response.VideoDownloadResponse;

import g2.a0;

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
            // The response is wrapped before the status check, so errors carry the same code,
            // message, body and endpoint.
            VideoDownloadResponse downloadResponse = new VideoDownloadResponse(response.h, response.i, response.l, response.f.b, response.f.a_5.i);
            if (response.b()) {
                subscriber.onNext(downloadResponse);
            } else {
                // Error details are parsed before the ApiException is built from this response.
                downloadResponse.parseError();
                subscriber.onError(new ApiException(downloadResponse));
            }
        }

        @Override
        public void onFailure(Call call, IOException e) {
            // Any IOException, not only a timeout, is reported as status 599 with the
            // server-timeout message.
            super.onFailure(call, e);
            // These casts throw ClassCastException unless stringResolver is a
            // ResourceRetrieverImpl and the call is an a0.
            String timeoutErrorMessage = ((ResourceRetrieverImpl) stringResolver).getString(ApiResponseStrings.error_server_timeout);
            a0 realCall = (a0) call;
            String url = realCall.j.b;
            String domain = realCall.j.a_5.i;

            ApiErrorResponse error = new ApiErrorResponse(599, timeoutErrorMessage , "", url, domain);
            subscriber.onError(new ApiException(error));
        }
    }
}
