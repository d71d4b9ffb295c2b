package velrato.android.virtuagym.ui;

import rx.Subscription;
import rx.functions.Action1;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * Tells screens that an entry of their fragment back stack was popped (the user went back). All
 * instances share one stream, so a handler and a screen that each create one still meet.
 */
public class FragmentBackStackHandlerBus {

    /** Posted once per popped back stack entry. */
    public static final class BackStackPopped {
    }

    private static final Subject<Object, Object> EVENTS = new SerializedSubject<>(PublishSubject.create());

    public void post(Object event) {
        EVENTS.onNext(event);
    }

    public Subscription subscribeToBackStackPopped(Action1<BackStackPopped> action) {
        return EVENTS.ofType(BackStackPopped.class).subscribe(action);
    }
}
