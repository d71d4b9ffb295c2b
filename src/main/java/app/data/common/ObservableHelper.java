package app.data.common;

import k2.p;

import app.core.base.data.common.error.DefaultErrorHandler;

public abstract class ObservableHelper {

    /**
     * Subscribes to an observable and handles failures with the default error handler.
     *
     * @param observable the observable to subscribe to
     * @param onNext the method to receive data
     * @return the subscription
     */
    public p subscribeWithBackoff(k2.x.a observable, k2.r.b onNext) {
        // Failures go to a new DefaultErrorHandler created for each call rather than to the
        // caller.
        return observable
                .b(k2.q.b.a.a())
                .a(k2.q.b.a.a())
                .a(onNext, new DefaultErrorHandler());
    }
}
