/*
 * When the email field reports its keyboard done action, this listener finds the password field on
 * the held login activity by its view id and puts focus on that field's inner edit text.
 */
package app.cma.registration.listeners;

import app.ids.ViewIds;
import velrato.android.common.structure.presentation.widget.edittext.InputTypedEditText;
import velrato.android.common.structure.presentation.widget.edittext.RoundedCornersInputEditText;
import velrato.android.virtuagym.structure.presentation.screen.cma.customaccess.login.view.CmaCustomLoginActivity;

public final class EmailActionListener implements InputTypedEditText.OnActionDoneListener {

    public final CmaCustomLoginActivity loginActivity;

    public EmailActionListener(CmaCustomLoginActivity cmaCustomLoginActivity) {
        loginActivity = cmaCustomLoginActivity;
    }

    @Override
    public void onActionDone() {
        // Moves the focus on to the password field
        ((RoundedCornersInputEditText) this.loginActivity._$_findCachedViewById(ViewIds.password_edit_text)).getEditText().requestFocus();
    }
}
