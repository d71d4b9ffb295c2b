/*
 * Handles the result of loading a group. The presenter is refreshed every time, and only a
 * non-null group is passed to the presenter and followed by a request for its messages.
 */
package app.group.detail.presenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.club.groups.GroupModel;

public final class GroupLoadedCallback extends Lambda<Unit> implements Function1<GroupModel, Unit> {
    public final GroupDetailPresenter presenter;

    public GroupLoadedCallback(GroupDetailPresenter groupDetailPresenter) {
        super(1);
        this.presenter = groupDetailPresenter;
    }

    @Override
    public Unit invoke(GroupModel groupModel) {
        GroupModel groupModel2 = groupModel;
        this.presenter.refresh();
        // A null result still triggers the refresh above but skips message loading.
        if (groupModel2 != null) {
            this.presenter.onGroupLoaded(groupModel2);
            this.presenter.loadMessages();
        }
        return Unit.INSTANCE;
    }
}
