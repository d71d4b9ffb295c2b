/*
 * Handles the keyboard's done action on the registration form's password field by passing focus to
 * the confirmation field, which it finds through the activity's cached views.
 */
package velrato.android.virtuagym.structure.presentation.screen.cma.customaccess.registration.view;

import app.ids.ViewIds;
import velrato.android.common.structure.presentation.widget.edittext.InputTypedEditText;
import velrato.android.common.structure.presentation.widget.edittext.RoundedCornersInputEditText;

/** Keyboard "done" on the password field: moves the focus on to the password confirmation field. */
public final class PasswordActionDoneListener implements InputTypedEditText.OnActionDoneListener {
    public final CmaCustomRegistrationActivity activity;

    public PasswordActionDoneListener(CmaCustomRegistrationActivity activity) {
        this.activity = activity;
    }

    /**
     * Focus goes to the EditText returned by getEditText, not to the rounded wrapper view. The
     * cast fails if the view under that id is of another type.
     */
    @Override
    public void onActionDone() {
        ((RoundedCornersInputEditText) activity._$_findCachedViewById(ViewIds.confirm_password_edit_text)).getEditText().requestFocus();
    }
}
