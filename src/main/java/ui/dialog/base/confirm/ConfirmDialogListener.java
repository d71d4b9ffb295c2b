/*
 * Turns BaseDialog's button callbacks into confirm and cancel: implementers write only onConfirm
 * and onCancel, and the default positive and negative handlers forward to them.
 */
package ui.dialog.base.confirm;

import android.app.Dialog;

import velrato.android.common.ui.dialog.base.BaseDialog;

/**
 * Confirm/cancel answer of a confirmation dialog.
 */
public interface ConfirmDialogListener extends BaseDialog.ButtonListener {
    void onConfirm(Dialog dialog);

    void onCancel(Dialog dialog);

    @Override
    default void onPositiveButtonClicked(Dialog dialog) {
        onConfirm(dialog);
    }

    @Override
    default void onNegativeButtonClicked(Dialog dialog) {
        onCancel(dialog);
    }
}
