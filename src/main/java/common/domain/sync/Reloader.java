package common.domain.sync;

import rx.functions.Action1;

/**
 * Reloads a screen's data when an event arrives, such as a finished sync on the sync bus.
 */
public abstract class Reloader implements Action1<Object> {

    public abstract void reload();

    @Override
    public void call(Object event) {
        reload();
    }
}
