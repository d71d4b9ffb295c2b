/*
 * Error path of connectAndLogin's credential check: closes the loading dialog and shows the
 * throwable's message in a dialog.
 */
package app.cma.customaccess;

import rx.functions.Action1;

public final class ConnectErrorHandler<T> implements Action1<Throwable> {

    public final CmaCustomAccessPresenter presenter;

    @Override
    public void call(Throwable th) {
        presenter.getAccessView().hideLoadingDialog();
        presenter.getAccessView().showMessageDialog(th.getMessage());
    }

    public ConnectErrorHandler(CmaCustomAccessPresenter customAccessPresenter) {
        this.presenter = customAccessPresenter;
    }

}
