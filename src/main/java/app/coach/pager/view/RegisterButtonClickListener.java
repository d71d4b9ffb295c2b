/*
 * Handles the Register button by taking the RegisterNewCoachBus from the fragment's presenter and
 * calling register() on it; if the presenter's bus was never set, it throws
 * UninitializedPropertyAccessException instead.
 */
package app.coach.pager.view;

import android.view.View;

import app.coach.pager.model.RegisterNewCoachBus;

import kotlin.jvm.internal.Intrinsics;

public final class RegisterButtonClickListener implements View.OnClickListener {
    public final CoachPagerFragment fragment;

    public RegisterButtonClickListener(CoachPagerFragment coachPagerFragment) {
        this.fragment = coachPagerFragment;
    }

    @Override
    public final void onClick(View view) {
        RegisterNewCoachBus registerNewCoachBus = this.fragment.getPresenter().registerNewCoachBus;
        if (registerNewCoachBus != null) {
            registerNewCoachBus.register();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("registerNewCoachBus");
            throw null;
        }
    }
}
