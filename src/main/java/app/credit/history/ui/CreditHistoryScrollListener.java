/*
 * Forwards every scroll of the credit history list to CreditHistoryView.handleScroll, passing both
 * the owning view and the scrolled RecyclerView.
 */
package app.credit.history.ui;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class CreditHistoryScrollListener extends RecyclerView.OnScrollListener {

    public final CreditHistoryView view;

    public CreditHistoryScrollListener(CreditHistoryView view) {
        this.view = view;
    }

    @Override
    public void onScrolled(RecyclerView view, int i, int i2) {
        if (view != null) {
            // The superclass call runs before the owning view handles the scroll.
            super.onScrolled(view, i, i2);
            CreditHistoryView.handleScroll(this.view, view);
            return;
        }
        // A null RecyclerView throws instead of being forwarded.
        Intrinsics.checkNotNullParameter(null, "recyclerView");
        throw null;
    }
}
