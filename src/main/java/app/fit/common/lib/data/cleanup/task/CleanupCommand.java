package app.fit.common.lib.data.cleanup.task;

import app.cleanup.source.CountOnSubscribe;

import rx.Single;
import rx.SingleSubscriber;
import rx.Subscriber;

/**
 * A clean step that does its work through a store of its own: {@link #call(SingleSubscriber)}
 * deletes and hands the number of removed items to the subscriber.
 */
public abstract class CleanupCommand extends CountOnSubscribe {

    protected CleanupCommand() {
        super(new String[0]);
    }

    public abstract void call(SingleSubscriber<? super Number> subscriber);

    @Override
    public void call(Subscriber<? super Long> subscriber) {
        Single.<Number>create(single -> call(single)).map(count -> count.longValue()).toObservable().unsafeSubscribe(subscriber);
    }
}
