/*
 * Rx Action1 that refreshes the presenter's connection list on every emission, whatever the value,
 * so that stream's events redraw the list.
 */
package app.braredex.presenter;

import rx.functions.Action1;

public final class ScannerCancelledSubscriber<T> implements Action1<Object> {
    public final BrareDexPresenter presenter;

    public ScannerCancelledSubscriber(BrareDexPresenter brareDexPresenter) {
        this.presenter = brareDexPresenter;
    }

    public final void call(Object obj) {
        this.presenter.updateConnectionList();
    }
}
