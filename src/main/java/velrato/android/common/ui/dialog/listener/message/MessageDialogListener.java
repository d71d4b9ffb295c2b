/*
 * Maps both BaseDialog buttons to the one onClick method through default methods, so a dialog with
 * a single answer needs only that one.
 */
package velrato.android.common.ui.dialog.listener.message;

import android.app.Dialog;

import velrato.android.common.ui.dialog.base.BaseDialog;

/**
 * Click on the single button of a message dialog.
 */
public interface MessageDialogListener extends BaseDialog.ButtonListener {
    void onClick(Dialog dialog);

    @Override
    default void onPositiveButtonClicked(Dialog dialog) {
        onClick(dialog);
    }

    @Override
    default void onNegativeButtonClicked(Dialog dialog) {
        onClick(dialog);
    }
}
