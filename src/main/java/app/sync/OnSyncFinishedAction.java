package app.sync;

import rx.functions.Action1;

/**
 * Subscriber of the sync bus's finished event: runs {@link #onSyncFinished()} whatever the event
 * carries.
 */
public abstract class OnSyncFinishedAction implements Action1<Object> {

    @Override
    public final void call(Object event) {
        onSyncFinished();
    }

    public abstract void onSyncFinished();
}
