package app.android.common.structure.domain.sync;

import com.crashlytics.android.Crashlytics;

import rx.SingleSubscriber;
import rx.Subscriber;
import rx.functions.Action0;
import rx.functions.Action1;

/**
 * End of a sync step: logs its message and hands the step's result (the last value received, 0
 * when it ended without one) to the waiting subscriber, if any. Serves as onSuccess/onNext
 * (call(value)) and as onCompleted (call()).
 */
public class MessageEvent<T> implements Action1<T>, Action0 {

    private final SingleSubscriber<? super T> subscriber;
    private Subscriber<? super T> streamSubscriber;
    private final String message;
    private T value;

    public MessageEvent(SingleSubscriber<? super T> subscriber, String message) {
        this.subscriber = subscriber;
        this.message = message;
    }

    /** For a stream: the result goes out as its one item, then the stream completes. */
    public MessageEvent(Subscriber<? super T> subscriber, String message) {
        this((SingleSubscriber<? super T>) null, message);
        this.streamSubscriber = subscriber;
    }

    public MessageEvent(String message) {
        this((SingleSubscriber<? super T>) null, message);
    }

    @Override
    public void call(T value) {
        this.value = value;
        call();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void call() {
        Crashlytics.log(message);
        if (subscriber != null) {
            subscriber.onSuccess(value != null ? value : (T) Integer.valueOf(0));
        } else if (streamSubscriber != null) {
            streamSubscriber.onNext(value != null ? value : (T) Integer.valueOf(0));
            streamSubscriber.onCompleted();
        }
    }
}
