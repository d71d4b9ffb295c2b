/*
 * Handles user-list item clicks delivered as Rx values by passing each item and the owning
 * activity to the static SearchUsersActivity.onUserListItemClicked.
 */
package app.social.search.user.view;

import app.userlist.model.UserListItem;
import velrato.android.virtuagym.structure.presentation.screen.socialsearch._page.user.view.SearchUsersActivity;

import kotlin.jvm.internal.Intrinsics;

import rx.functions.Action1;

public final class UserItemListener<T> implements Action1<UserListItem> {
    public final SearchUsersActivity activity;

    @Override // rx.functions.Action1
    public void call(UserListItem item) {
        SearchUsersActivity searchUsersActivity = this.activity;
        // A null item throws here, naming userListItem, before the activity's handler is reached.
        Intrinsics.checkNotNullExpressionValue(item, "userListItem");
        SearchUsersActivity.onUserListItemClicked(searchUsersActivity, item);
    }

    public UserItemListener(SearchUsersActivity searchUsersActivity) {
        this.activity = searchUsersActivity;
    }
}
