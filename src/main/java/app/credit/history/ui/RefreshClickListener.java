package app.credit.history.ui;

import android.view.View;

/**
 * Click handler that asks the credit history presenter to refresh on every click, whatever view
 * was clicked.
 */
public final class RefreshClickListener implements View.OnClickListener {

    public final CreditHistoryView view;

    public RefreshClickListener(CreditHistoryView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        this.view.getPresenter().refresh();
    }
}
