package app.widget.pagination;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks its listener for the next page once the list is scrolled to its end. A next page is asked
 * only when every page so far came back full, and once per list length, so a page still loading
 * is not asked again.
 */
public class RecyclerViewPaginationHandler {
    public final RecyclerView recyclerView;
    public final LinearLayoutManager layoutManager;
    public final int pageSize;
    public Listener listener;
    private int currentPage = 1;
    private int requestedAtCount = 0;

    public RecyclerViewPaginationHandler(RecyclerView recyclerView, LinearLayoutManager layoutManager, int pageSize) {
        this.recyclerView = recyclerView;
        this.layoutManager = layoutManager;
        this.pageSize = pageSize;
    }

    public void setPaginationListener(Listener listener) {
        this.listener = listener;
    }

    /** Back to page 1, as after a reload. */
    public void reset() {
        currentPage = 1;
        requestedAtCount = 0;
    }

    public void onScrolled() {
        int itemCount = layoutManager.getItemCount();
        boolean atEnd = layoutManager.findLastVisibleItemPosition() >= itemCount - 1;
        if (atEnd && itemCount > requestedAtCount && itemCount >= currentPage * pageSize && listener != null) {
            requestedAtCount = itemCount;
            currentPage++;
            listener.loadPage(currentPage);
        }
    }

    public interface Listener {
        void loadPage(int page);
    }
}
