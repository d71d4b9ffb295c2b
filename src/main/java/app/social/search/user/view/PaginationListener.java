/*
 * Connects the user search list's pagination handler to its presenter: each page the handler asks
 * for is passed to the fragment's presenter. onViewCreated assigns that presenter before it
 * installs this listener, so the lookup at call time finds it set.
 */
package app.social.search.user.view;

import app.userlist.presenter.UserListPresenter;
import app.widget.pagination.RecyclerViewPaginationHandler;

import kotlin.jvm.internal.Intrinsics;

public final class PaginationListener implements RecyclerViewPaginationHandler.Listener {
    public final UserSearchFragment fragment;

    @Override // RecyclerViewPaginationHandler.Listener
    public final void loadPage(int page) {
        UserListPresenter presenter = this.fragment.presenter;
        if (presenter != null) {
            presenter.loadNextPage(page);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
    }

    public PaginationListener(UserSearchFragment userSearchFragment) {
        this.fragment = userSearchFragment;
    }
}
