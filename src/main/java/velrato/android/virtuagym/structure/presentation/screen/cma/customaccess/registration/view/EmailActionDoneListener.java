/*
 * Moves the focus from the e-mail field to the password field when the keyboard's done action
 * fires, looking the field up through the activity's view cache.
 */
package velrato.android.virtuagym.structure.presentation.screen.cma.customaccess.registration.view;

import app.ids.ViewIds;
import velrato.android.common.structure.presentation.widget.edittext.InputTypedEditText;
import velrato.android.common.structure.presentation.widget.edittext.RoundedCornersInputEditText;

/** Keyboard "done" on the e-mail field: moves the focus on to the password field. */
public final class EmailActionDoneListener implements InputTypedEditText.OnActionDoneListener {
    public final CmaCustomRegistrationActivity activity;

    public EmailActionDoneListener(CmaCustomRegistrationActivity activity) {
        this.activity = activity;
    }

    /**
     * The cast requires the password view to be a RoundedCornersInputEditText; focus goes to its
     * inner EditText, the view that takes the text.
     */
    @Override
    public void onActionDone() {
        ((RoundedCornersInputEditText) activity._$_findCachedViewById(ViewIds.password_edit_text)).getEditText().requestFocus();
    }
}
