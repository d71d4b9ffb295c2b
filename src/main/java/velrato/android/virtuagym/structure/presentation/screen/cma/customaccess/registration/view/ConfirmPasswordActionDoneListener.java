package velrato.android.virtuagym.structure.presentation.screen.cma.customaccess.registration.view;

import velrato.android.common.structure.presentation.widget.edittext.InputTypedEditText;

/** Keyboard "done" on the last field: checks the form and signs up, like the sign-up button. */
public final class ConfirmPasswordActionDoneListener implements InputTypedEditText.OnActionDoneListener {
    public final CmaCustomRegistrationActivity activity;

    public ConfirmPasswordActionDoneListener(CmaCustomRegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActionDone() {
        activity.getPresenter().validateAndSignUp();
    }
}
