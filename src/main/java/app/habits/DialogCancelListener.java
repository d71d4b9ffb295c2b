/*
 * Shared listener with no state that cancels whatever dialog it is handed, so callers can reuse
 * the single INSTANCE.
 */
package app.habits;

import android.app.Dialog;

import app.dialog.DialogButtonListener;

public final class DialogCancelListener implements DialogButtonListener {

    public static final DialogCancelListener INSTANCE = new DialogCancelListener();

    @Override
    public final void cancelDialog(Dialog dialog) {
        dialog.cancel();
    }
}
