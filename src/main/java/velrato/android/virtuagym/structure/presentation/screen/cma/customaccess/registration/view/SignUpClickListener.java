/*
 * Forwards a tap on the registration screen's sign-up button to the activity's presenter.
 */
package velrato.android.virtuagym.structure.presentation.screen.cma.customaccess.registration.view;

import android.view.View;

/** The sign-up button: checks the form and signs up. */
public final class SignUpClickListener implements View.OnClickListener {
    public final CmaCustomRegistrationActivity activity;

    public SignUpClickListener(CmaCustomRegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The presenter is read from the activity on each click, not kept by the listener.
        activity.getPresenter().validateAndSignUp();
    }
}
