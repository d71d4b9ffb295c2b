/*
 * Wraps one OkHttp GET in an RxJava Single. The client is created once and kept in a field, and
 * each subscription enqueues a new asynchronous call whose outcome reaches the subscriber as
 * success or error.
 */
package app.api.base;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rx.Single;
import rx.SingleSubscriber;

/**
 * Plain GET of a URL, emitting the body text. A non-2xx status fails with an IOException.
 */
public class HttpRequester {

    public OkHttpClient client;

    /** Creates the HTTP client; get() does it on first use if this was not called. */
    public void init() {
        if (client == null) {
            client = new OkHttpClient();
        }
    }

    public Single<String> get(final String url) {
        // Runs when the Single is built, not when it is subscribed, so the client exists before
        // any call is enqueued.
        init();
        return Single.create(new Single.OnSubscribe<String>() {
            @Override
            public void call(final SingleSubscriber<? super String> subscriber) {
                // enqueue runs the call on OkHttp's dispatcher threads, so the subscriber is
                // notified off the calling thread.
                client.newCall(new Request.Builder().url(url).get().build()).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        subscriber.onError(e);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        try {
                            // The body is read whatever the status, so an error answer is consumed
                            // as well.
                            String body = response.body() != null ? response.body().string() : "";
                            if (response.isSuccessful()) {
                                subscriber.onSuccess(body);
                            } else {
                                subscriber.onError(new IOException("GET " + url + " -> " + response.code()));
                            }
                        } catch (IOException e) {
                            subscriber.onError(e);
                        } finally {
                            // Closes the response on every path, including after a failed body
                            // read, which releases its connection.
                            response.close();
                        }
                    }
                });
            }
        });
    }
}
