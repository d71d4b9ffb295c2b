/*
 * Toggles the user's membership on each emitted event, ignoring the event's value and reading the
 * group from the presenter instead.
 */
package app.group.detail.presenter;

import app.club.groups.GroupModel;

import rx.functions.Action1;

public final class MembershipChangedCallback<T> implements Action1 {
    public final GroupDetailPresenter presenter;

    public MembershipChangedCallback(GroupDetailPresenter groupDetailPresenter) {
        this.presenter = groupDetailPresenter;
    }

    @Override
    public void call(Object obj) {
        GroupModel group = GroupDetailPresenter.getGroup(this.presenter);
        // Nothing happens before a group has loaded; otherwise a member leaves and a non-member
        // joins.
        if (group != null) {
            if (group.isMember) {
                this.presenter.leaveGroup();
            } else {
                this.presenter.joinGroup();
            }
        }
    }
}
