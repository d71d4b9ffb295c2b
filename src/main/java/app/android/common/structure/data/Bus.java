package app.android.common.structure.data;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * Named event streams shared by every bus instance: what one instance publishes under a name
 * reaches the subscribers of that name on all instances, on the main thread.
 */
public class Bus {
    private static final Map<String, Subject<Object, Object>> STREAMS = new HashMap<>();

    private static synchronized Subject<Object, Object> stream(String event) {
        Subject<Object, Object> subject = STREAMS.get(event);
        if (subject == null) {
            subject = new SerializedSubject<>(PublishSubject.create());
            STREAMS.put(event, subject);
        }
        return subject;
    }

    public void publish(String event, Object value) {
        stream(event).onNext(value);
    }

    @SuppressWarnings("unchecked")
    public <T> Subscription subscribe(String event, final Action1<T> action) {
        return stream(event).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Object>() {
            @Override
            public void call(Object value) {
                action.call((T) value);
            }
        });
    }
}
