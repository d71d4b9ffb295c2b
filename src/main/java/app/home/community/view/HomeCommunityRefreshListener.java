/*
 * Pulling the community stream down asks the fragment's presenter to reload it from the first
 * page, keeping as many updates as are shown now.
 */
package app.home.community.view;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull to refresh: loads the stream again.
 */
public class HomeCommunityRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    private final HomeCommunityFragment fragment;

    public HomeCommunityRefreshListener(HomeCommunityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.getPresenter().refresh();
    }
}
