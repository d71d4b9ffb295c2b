/*
 * Responds to a tap on the group header by opening the group info screen for the presenter's
 * current group. It passes the group's remote id and name to the navigator.
 */
package app.group.detail.view;

import android.view.View;

import app.club.groups.GroupModel;

import app.group.detail.presenter.GroupDetailPresenter;

import app.navigation.Navigator;

import velrato.android.virtuagym.structure.presentation.screen.group.detail.view.GroupDetailActivity;

import kotlin.jvm.internal.Intrinsics;

public final class GroupHeaderClickListener implements View.OnClickListener {
    public final GroupDetailActivity activity;

    public GroupHeaderClickListener(GroupDetailActivity groupDetailActivity) {
        this.activity = groupDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        GroupDetailPresenter presenter = this.activity.getPresenter();
        GroupModel groupModel = presenter.group;
        // A tap before the group has loaded does nothing.
        if (groupModel != null) {
            Navigator navigator = presenter.navigator;
            // If a group is present but no navigator is set, UninitializedPropertyAccessException
            // is thrown instead of the tap being ignored.
            if (navigator != null) {
                int i = groupModel.remoteId;
                String str = groupModel.name;
                Intrinsics.checkNotNullExpressionValue(str, "group.name");
                navigator.openGroupInfo(i, str);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("navigator");
            throw null;
        }
    }
}
