package app.data.common.http;

import java.io.IOException;

import app.common.http.ApiRequestBase;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import rx.Single;
import rx.SingleSubscriber;

/**
 * Sends an {@link ApiRequestBase} to an outside host; subclasses turn the answer into {@code T}.
 */
public abstract class HttpClient<T> {

    public OkHttpClient client = new OkHttpClient();

    public abstract AsyncRequestCallback getRequestCallback(SingleSubscriber<? super T> subscriber);

    public Single<T> execute(final ApiRequestBase request) {
        return Single.create(new Single.OnSubscribe<T>() {
            @Override
            public void call(SingleSubscriber<? super T> subscriber) {
                client.newCall(request.build()).enqueue(getRequestCallback(subscriber));
            }
        });
    }

    /** Answers go to the subclass; a transport failure fails the subscriber. */
    public abstract class AsyncRequestCallback implements Callback {
        public final SingleSubscriber<? super T> subscriber;

        public AsyncRequestCallback(SingleSubscriber<? super T> subscriber) {
            this.subscriber = subscriber;
        }

        @Override
        public void onFailure(Call call, IOException e) {
            subscriber.onError(e);
        }
    }
}
