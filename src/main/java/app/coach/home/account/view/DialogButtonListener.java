/*
 * Keeps the dialog given to the constructor. Both callbacks ignore their argument and dismiss that
 * stored dialog.
 */
package app.coach.home.account.view;

import android.app.Dialog;

import velrato.android.common.ui.dialog.base.BaseDialog;

/**
 * Closes the message dialog it belongs to on either button.
 */
public final class DialogButtonListener implements BaseDialog.ButtonListener {

    public final Dialog dialog;

    public DialogButtonListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onPositiveButtonClicked(Dialog clicked) {
        dialog.dismiss();
    }

    @Override
    public void onNegativeButtonClicked(Dialog clicked) {
        dialog.dismiss();
    }
}
