package app.cma.registration.listeners;

import velrato.android.common.structure.presentation.widget.edittext.InputTypedEditText;
import velrato.android.virtuagym.structure.presentation.screen.cma.customaccess.login.view.CmaCustomLoginActivity;

/**
 * Submits the login form from the keyboard "done" action on the password field. It runs the same
 * validation and login as the login button.
 */
public final class PasswordActionListener implements InputTypedEditText.OnActionDoneListener {

    public final CmaCustomLoginActivity loginActivity;

    public PasswordActionListener(CmaCustomLoginActivity cmaCustomLoginActivity) {
        loginActivity = cmaCustomLoginActivity;
    }

    @Override
    public void onActionDone() {
        loginActivity.getPresenter().validateAndLogin();
    }
}
