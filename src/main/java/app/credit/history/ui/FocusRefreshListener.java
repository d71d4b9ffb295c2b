package app.credit.history.ui;

import android.view.View;

/**
 * Refreshes the credit history presenter when the watched view gains focus; losing focus does
 * nothing.
 */
public final class FocusRefreshListener implements View.OnFocusChangeListener {

    public final CreditHistoryView view;

    public FocusRefreshListener(CreditHistoryView view) {
        this.view = view;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        if (z) {
            this.view.getPresenter().refresh();
        }
    }
}
