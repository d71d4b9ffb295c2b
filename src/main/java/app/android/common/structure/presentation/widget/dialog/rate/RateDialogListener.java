/*
 * Forwards each of the dialog's three answers to the matching presenter method with one call, so
 * the dialog itself needs no knowledge of the presenter.
 */
package app.android.common.structure.presentation.widget.dialog.rate;

/**
 * Passes the rate dialog's answers to the presenter.
 */
public class RateDialogListener {
    private final RateDialogPresenter presenter;

    public RateDialogListener(RateDialogPresenter presenter) {
        this.presenter = presenter;
    }

    public void onRate() {
        presenter.onRateClicked();
    }

    public void onRemindLater() {
        presenter.onRemindLaterClicked();
    }

    public void onNever() {
        presenter.onNeverClicked();
    }
}
