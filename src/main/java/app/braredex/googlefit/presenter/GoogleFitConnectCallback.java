package app.braredex.googlefit.presenter;

import app.googlefit.GoogleFitInteractor;

/**
 * Reports the outcome of turning the Google Fit switch on to its presenter.
 */
public final class GoogleFitConnectCallback implements GoogleFitInteractor.ConnectCallback {
    public final GoogleFitBrareDexPresenter presenter;

    public GoogleFitConnectCallback(GoogleFitBrareDexPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onConnected() {
    }

    @Override
    public void onConnectionFailed() {
        presenter.onConnectionFailed();
    }
}
