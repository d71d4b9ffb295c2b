package app.home.community.view;

import app.widget.pagination.RecyclerViewPaginationHandler;

/**
 * The stream was scrolled to its end: the next page is fetched.
 */
public class HomeCommunityPaginationListener implements RecyclerViewPaginationHandler.Listener {

    private final HomeCommunityFragment fragment;

    public HomeCommunityPaginationListener(HomeCommunityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void loadPage(int page) {
        fragment.getPresenter().loadNextPage();
    }
}
