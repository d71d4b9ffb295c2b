/*
 * Bridges the pagination handler to the search-groups screen: each page the handler asks for is
 * passed to the fragment's presenter, which is read at call time, so a presenter set after this
 * listener was built is still found.
 */
package app.social.search.groups;

import app.social.search.groups.presenter.SearchGroupsPresenter;
import app.widget.pagination.RecyclerViewPaginationHandler;

import kotlin.jvm.internal.Intrinsics;

public final class PageLoadListener implements RecyclerViewPaginationHandler.Listener {
    public final SearchGroupsFragment view;

    @Override // RecyclerViewPaginationHandler.Listener
    public final void loadPage(int page) {
        SearchGroupsPresenter presenter = this.view.presenter;
        if (presenter != null) {
            presenter.loadNextPage(page);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
    }

    public PageLoadListener(SearchGroupsFragment fragment) {
        this.view = fragment;
    }
}
