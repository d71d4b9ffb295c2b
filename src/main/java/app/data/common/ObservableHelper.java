package app.data.common;

import rx.Subscription;

import app.data.common.DefaultErrorHandler;

public abstract class ObservableHelper {

    /**
     * Subscribes to an observable and handles failures with the default error handler.
     *
     * @param observable the observable to subscribe to
     * @param onNext the method to receive data
     * @return the subscription
     */
    public Subscription subscribeWithBackoff(rx.subjects.PublishSubject observable, rx.functions.Action1 onNext) {
        // Failures go to a new DefaultErrorHandler created for each call rather than to the
        // caller.
        return observable
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(onNext, new DefaultErrorHandler());
    }
}
