package app.credit.history.ui;

import android.view.View;

import app.credit.history.presenter.CreditHistoryPresenter;

/**
 * Click handler that lowers the presenter's pending credit modification by one and then asks the
 * presenter to update the credits.
 */
public final class DecrementClickListener implements View.OnClickListener {

    public final CreditHistoryView view;

    public DecrementClickListener(CreditHistoryView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        CreditHistoryPresenter presenter = this.view.getPresenter();
        // There is no lower bound here, so a value of 1 becomes -1 after two clicks.
        presenter.modification--;
        presenter.updateCredits();
    }
}
