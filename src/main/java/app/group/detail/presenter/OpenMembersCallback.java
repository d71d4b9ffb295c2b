package app.group.detail.presenter;

import android.app.Activity;
import android.content.Intent;

import app.navigation.Navigator;

import common.navigation.ActivityTransition;

import velrato.android.virtuagym.structure.presentation.screen.group.membersearch.view.GroupMembersActivity;

import j1.w.c.Intrinsics;

import k2.r.Action1;

public final class OpenMembersCallback<T> implements Action1 {
    public final GroupDetailPresenter presenter;

    public OpenMembersCallback(GroupDetailPresenter groupDetailPresenter) {
        this.presenter = groupDetailPresenter;
    }

    @Override
    public void call(Object obj) {
        // Opens the member list for the remote id the view holds, sliding in from the right.
        GroupDetailPresenter groupDetailPresenter = this.presenter;
        Navigator navigator = groupDetailPresenter.navigator;
        // A missing navigator, view or activity throws instead of silently skipping the
        // navigation.
        if (navigator == null) {
            Intrinsics.b("navigator");
            throw null;
        }
        GroupDetailPresenter.View view2 = groupDetailPresenter.view;
        if (view2 == null) {
            Intrinsics.b("view");
            throw null;
        }
        int groupRemoteId = view2.getGroupRemoteId();
        Activity activity = navigator.activity;
        if (activity == null) {
            Intrinsics.b("activity");
            throw null;
        }
        Intent intent = GroupMembersActivity.createIntent(activity, groupRemoteId);
        Intrinsics.a((Object) intent, "intent");
        navigator.start(intent, ActivityTransition.PUSH_IN_FROM_RIGHT);
    }
}
