package app.android.common.structure.domain.sync;

import com.crashlytics.android.Crashlytics;

import rx.SingleSubscriber;
import rx.functions.Action1;

/**
 * Error end of a sync step: reports the failure and passes it on to the waiting subscriber, so
 * the sync that runs this step fails too.
 */
public class SyncErrorHandler implements Action1<Throwable> {

    private final SingleSubscriber<?> subscriber;

    public SyncErrorHandler(SingleSubscriber<?> subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void call(Throwable throwable) {
        Crashlytics.logException(throwable);
        subscriber.onError(throwable);
    }
}
