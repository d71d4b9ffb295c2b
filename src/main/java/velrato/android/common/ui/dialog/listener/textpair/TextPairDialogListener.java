package velrato.android.common.ui.dialog.listener.textpair;

import velrato.android.common.ui.dialog.listener.DialogCallbacks;

/**
 * Answer of a TextPairDialog.
 */
public interface TextPairDialogListener extends DialogCallbacks.DialogListener {
}
