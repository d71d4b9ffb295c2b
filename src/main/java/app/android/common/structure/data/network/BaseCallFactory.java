package app.android.common.structure.data.network;

import android.util.Log;

import app.common.http.ApiRequestBase;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;

import rx.Observable;
import rx.Subscriber;

/**
 * Sends a request with OkHttp when the returned Observable is subscribed. The subclass callback
 * turns the one answer into an item or an error; the stream then completes.
 */
public abstract class BaseCallFactory<T> {

    /** Shared by all factories; replaced by the configured API client in ApiClientHelper.setupRetrofit. */
    public static OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10L, TimeUnit.SECONDS)
            .readTimeout(10L, TimeUnit.SECONDS)
            .build();

    public abstract BaseCallback createCallback(Subscriber<? super T> subscriber);

    public Observable<T> execute(final ApiRequestBase request) {
        return Observable.create(new Observable.OnSubscribe<T>() {
            @Override
            public void call(Subscriber<? super T> subscriber) {
                client.newCall(request.build()).enqueue(createCallback(subscriber));
            }
        }).take(1);
    }

    public abstract class BaseCallback implements Callback {

        public final Subscriber<? super T> subscriber;

        public BaseCallback(Subscriber<? super T> subscriber) {
            this.subscriber = subscriber;
        }

        @Override
        public void onFailure(Call call, IOException e) {
            Log.w("BaseCallFactory", call.request().method() + " " + call.request().url().redact() + " failed", e);
        }
    }
}
