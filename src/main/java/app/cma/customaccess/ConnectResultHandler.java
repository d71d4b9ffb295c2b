/*
 * Handles the credential check result in connectAndLogin: a successful response runs
 * onMatchAction, which connects and logs in; any other outcome closes the loading dialog and shows
 * one matching error dialog.
 */
package app.cma.customaccess;

import kotlin.jvm.functions.Function0;

import rx.functions.Action1;

import app.access.DeviceSwapResponse;

public final class ConnectResultHandler<T> implements Action1<DeviceSwapResponse> {
    public final CmaCustomAccessPresenter presenter;
    public final Function0 onMatchAction;

    @Override
    public void call(DeviceSwapResponse deviceSwapResponse) {
        // A null response is treated as a server timeout.
        if (deviceSwapResponse != null) {
            if (deviceSwapResponse.isSuccessful()) {
                // The loading dialog stays open here, because the connect call that follows closes
                // it when its own result arrives.
                onMatchAction.invoke();
            } else {
                presenter.getAccessView().hideLoadingDialog();
                // Too many failed attempts is checked before unauthorized, so a response flagging
                // both shows the attempts dialog.
                if (deviceSwapResponse.hasTooManyFailedLoginAttempts()) {
                    presenter.getAccessView().showTooManyLoginAttemptsDialog();
                } else if (deviceSwapResponse.isUnauthorized()) {
                    presenter.getAccessView().showUnauthorizedDialog();
                } else {
                    presenter.getAccessView().showMessageDialog(deviceSwapResponse.getStatusMessage());
                }
            }
        } else {
            presenter.getAccessView().hideLoadingDialog();
            presenter.getAccessView().showServerTimeoutDialog();
        }
    }

    public ConnectResultHandler(CmaCustomAccessPresenter customAccessPresenter, Function0 function0) {
        this.presenter = customAccessPresenter;
        this.onMatchAction = function0;
    }
}
