package velrato.android.common.structure.domain.sync.helper.rx.util;

import kotlin.jvm.functions.Function1;

import rx.Single;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Runs a call off the main thread and hands its result to a main-thread callback. A failed call
 * hands null, so callbacks treat null as "no answer" (e.g. a server timeout).
 */
public final class RxSubscriber {

    private RxSubscriber() {
    }

    public static <T> Subscription subscribe(Single<T> single, final Action1<? super T> onResult) {
        return single.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onResult, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        onResult.call(null);
                    }
                });
    }

    public static <T> Subscription subscribeWithCallback(Single<T> single, final Function1<? super T, ?> callback) {
        return subscribe(single, new Action1<T>() {
            @Override
            public void call(T result) {
                callback.invoke(result);
            }
        });
    }
}
