/*
 * Supplies pages to the pagination handler. Each requested page is fetched through the presenter's
 * loader for the current group, with schedulers applied by AppComponentHolder. The result goes to
 * a MessagesLoadedCallback bound to that page number.
 */
package app.group.detail.view;

import i.a.a.a.a.a.n.groupmember.detail.GroupDetailLoader;
import app.group.detail.presenter.GroupDetailPresenter;
import app.group.detail.presenter.MessagesLoadedCallback;

import app.widget.pagination.RecyclerViewPaginationHandler;

import velrato.android.virtuagym.structure.presentation.screen.group.detail.view.GroupDetailActivity;

import kotlin.jvm.internal.Intrinsics;

import rx.Subscription;

import sync.elralor.download.AppComponentHolder;

public final class GroupMemberClickListener implements RecyclerViewPaginationHandler.Listener {
    public final GroupDetailActivity activity;

    public GroupMemberClickListener(GroupDetailActivity groupDetailActivity) {
        this.activity = groupDetailActivity;
    }

    @Override
    public final void loadPage(int i) {
        GroupDetailPresenter presenter = this.activity.getPresenter();
        GroupDetailLoader groupDetailLoader = presenter.retrieveInteractor;
        // An unset loader throws UninitializedPropertyAccessException.
        if (groupDetailLoader != null) {
            Subscription subscription = AppComponentHolder.subscribe(AppComponentHolder.applySchedulers(groupDetailLoader.retrieveMessagePage(presenter.group, i)), new MessagesLoadedCallback(presenter, i));
            // Each page request's subscription is stored in the presenter's collection, so the
            // presenter holds it rather than this listener.
            presenter.subscriptions.add(subscription);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("retrieveInteractor");
            throw null;
        }
    }
}
