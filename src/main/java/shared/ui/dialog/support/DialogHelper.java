package shared.ui.dialog.support;

import ui.dialog.DialogFactory;

/**
 * Shortcuts for showing the app's dialogs.
 */
public final class DialogHelper {
    private DialogHelper() {
    }

    /** Shows a message dialog with the given title and message. */
    public static void showMessageDialog(int titleResId, DialogFactory dialogFactory, int messageResId) {
        dialogFactory.createMessageDialog(Integer.valueOf(titleResId), messageResId).show();
    }
}
