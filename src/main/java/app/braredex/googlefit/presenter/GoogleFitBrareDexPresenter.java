package app.braredex.googlefit.presenter;

import app.googlefit.GoogleFitInteractor;
import shared.ui.dialog.support.DialogHelper;
import ui.dialog.DialogFactory;
import velrato.android.virtuagym.pro.exerk.R;

/**
 * Handles the Google Fit row: its info dialog and the outcome of connecting.
 */
public class GoogleFitBrareDexPresenter {
    public DialogFactory dialogFactory;
    public GoogleFitInteractor googleFitInteractor;

    /** A failed connect tells the user; the list refresh shows the switch off again. */
    public void onConnectionFailed() {
        DialogHelper.showMessageDialog(R.string.unable_to_connect, dialogFactory, R.string.google_fit_description_v2);
    }
}
