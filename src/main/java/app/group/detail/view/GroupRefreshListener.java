/*
 * Connects the swipe-to-refresh gesture to the presenter. Each pull calls refresh on the presenter
 * the activity returns at that moment.
 */
package app.group.detail.view;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import velrato.android.virtuagym.structure.presentation.screen.group.detail.view.GroupDetailActivity;

public final class GroupRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final GroupDetailActivity activity;

    public GroupRefreshListener(GroupDetailActivity groupDetailActivity) {
        this.activity = groupDetailActivity;
    }

    @Override
    public final void onRefresh() {
        this.activity.getPresenter().refresh();
    }
}
