/*
 * Runnable that rebuilds the presenter's connection list when run; onSwitchChanged posts it with a
 * 200 ms delay.
 */
package app.braredex.presenter;

public final class ConnectionUpdateRunnable implements Runnable {
    public final BrareDexPresenter presenter;

    public ConnectionUpdateRunnable(BrareDexPresenter brareDexPresenter) {
        this.presenter = brareDexPresenter;
    }

    public final void run() {
        this.presenter.updateConnectionList();
    }
}
