/*
 * Opens the group members screen on each emitted event. The intent is built from the navigator's
 * activity and the group remote id read from the presenter's view, and it starts with a
 * push-from-right transition.
 */
package app.group.detail.presenter;

import android.app.Activity;
import android.content.Intent;

import app.navigation.Navigator;

import common.presentation.navigation.ScreenTransition;

import velrato.android.virtuagym.structure.presentation.screen.group.membersearch.view.GroupMembersActivity;

import kotlin.jvm.internal.Intrinsics;

import rx.functions.Action1;

public final class OpenMembersCallback<T> implements Action1 {
    public final GroupDetailPresenter presenter;

    public OpenMembersCallback(GroupDetailPresenter groupDetailPresenter) {
        this.presenter = groupDetailPresenter;
    }

    @Override
    public void call(Object obj) {
        GroupDetailPresenter groupDetailPresenter = this.presenter;
        Navigator navigator = groupDetailPresenter.navigator;
        // The navigator, the view and the navigator's activity are checked as uninitialized Kotlin
        // properties. If any is unset, UninitializedPropertyAccessException is thrown, so this
        // must run only after the presenter has a navigator and a view.
        if (navigator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navigator");
            throw null;
        }
        GroupDetailPresenter.View view2 = groupDetailPresenter.view;
        if (view2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }
        // The id comes from the view, not from a loaded group, so no group needs to be present.
        int groupRemoteId = view2.getGroupRemoteId();
        Activity activity = navigator.activity;
        if (activity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
        Intent intent = GroupMembersActivity.createIntent(activity, groupRemoteId);
        Intrinsics.checkNotNullExpressionValue(intent, "intent");
        navigator.start(intent, ScreenTransition.PUSH_IN_FROM_RIGHT);
    }
}
