package velrato.android.virtuagym.structure.presentation.screen.access.cma.view;

import velrato.android.common.structure.presentation.widget.password.PasswordView;

/**
 * The keyboard's done action on the password field logs in, as the login button does.
 */
public final class PasswordActionDoneListener implements PasswordView.OnActionDoneListener {
    public final CmaAccessActivity activity;

    public PasswordActionDoneListener(CmaAccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActionDone() {
        activity.getPresenter().loginWithEmail();
    }
}
