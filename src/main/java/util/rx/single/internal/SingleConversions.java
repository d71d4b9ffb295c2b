package util.rx.single.internal;

import rx.Observable;
import rx.Single;

/** Turns a Single's subscribe action into an Observable, so several can be merged. */
public final class SingleConversions {

    private SingleConversions() {
    }

    public static <T> Observable<T> toObservable(Single.OnSubscribe<T> onSubscribe) {
        return Single.create(onSubscribe).toObservable();
    }
}
