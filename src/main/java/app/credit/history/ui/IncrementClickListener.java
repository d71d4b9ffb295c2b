package app.credit.history.ui;

import android.view.View;

import app.credit.history.presenter.CreditHistoryPresenter;

/**
 * Click handler that raises the presenter's pending credit modification by one and then asks the
 * presenter to update the credits.
 */
public final class IncrementClickListener implements View.OnClickListener {

    public final CreditHistoryView view;

    public IncrementClickListener(CreditHistoryView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        CreditHistoryPresenter presenter = this.view.getPresenter();
        // Each click adds one, so 0 becomes 1, and updateCredits reads the new value.
        presenter.modification++;
        presenter.updateCredits();
    }
}
