package app.subscription;

import rx.functions.Action1;

/**
 * Reloads a screen part on each event it is subscribed to (a finished sync, say); the event
 * value is ignored.
 */
public abstract class Refresher implements Action1<Object> {

    @Override
    public void call(Object event) {
        refresh();
    }

    public abstract void refresh();
}
