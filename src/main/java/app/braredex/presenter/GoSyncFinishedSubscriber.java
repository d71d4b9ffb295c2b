/*
 * Rx Action1 that ignores its emitted value and calls updateConnectionList, so any event on its
 * stream triggers a list refresh.
 */
package app.braredex.presenter;

import rx.functions.Action1;

public final class GoSyncFinishedSubscriber<T> implements Action1<Object> {
    public final BrareDexPresenter presenter;

    public GoSyncFinishedSubscriber(BrareDexPresenter brareDexPresenter) {
        this.presenter = brareDexPresenter;
    }

    public final void call(Object obj) {
        this.presenter.updateConnectionList();
    }
}
