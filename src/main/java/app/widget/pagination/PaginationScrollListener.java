package app.widget.pagination;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Passes each scroll of the list to its pagination handler.
 */
public class PaginationScrollListener extends RecyclerView.OnScrollListener {
    public final RecyclerViewPaginationHandler handler;

    public PaginationScrollListener(RecyclerViewPaginationHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        handler.onScrolled();
    }
}
