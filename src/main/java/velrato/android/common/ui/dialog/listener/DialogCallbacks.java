/*
 * Holds DialogListener, which adapts BaseDialog's button callbacks to onPositiveClick and
 * onNegativeClick through default methods, so implementers write only those two.
 */
package velrato.android.common.ui.dialog.listener;

import android.app.Dialog;

import velrato.android.common.ui.dialog.base.BaseDialog;

/**
 * Callback types for the app's dialogs.
 */
public final class DialogCallbacks {
    /**
     * The class only groups nested types and is never instantiated.
     */
    private DialogCallbacks() {
    }

    /** Positive/negative answer of a two-button dialog. */
    public interface DialogListener extends BaseDialog.ButtonListener {
        void onPositiveClick(Dialog dialog);

        void onNegativeClick(Dialog dialog);

        @Override
        default void onPositiveButtonClicked(Dialog dialog) {
            onPositiveClick(dialog);
        }

        @Override
        default void onNegativeButtonClicked(Dialog dialog) {
            onNegativeClick(dialog);
        }
    }
}
