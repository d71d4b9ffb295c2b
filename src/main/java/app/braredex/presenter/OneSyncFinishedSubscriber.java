/*
 * Rx Action1 that discards the emitted value and rebuilds the presenter's connection list each
 * time an event arrives.
 */
package app.braredex.presenter;

import rx.functions.Action1;

public final class OneSyncFinishedSubscriber<T> implements Action1<Object> {
    public final BrareDexPresenter presenter;

    public OneSyncFinishedSubscriber(BrareDexPresenter brareDexPresenter) {
        this.presenter = brareDexPresenter;
    }

    public final void call(Object obj) {
        this.presenter.updateConnectionList();
    }
}
