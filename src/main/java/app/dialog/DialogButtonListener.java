package app.dialog;

import android.app.Dialog;

/**
 * What a dialog's button does with the dialog it belongs to.
 */
public interface DialogButtonListener {
    void cancelDialog(Dialog dialog);
}
