/*
 * Builds and shows an alert dialog whose three buttons, and its cancelling, each call one method
 * of the listener held in the public field. The title and message both take the app name. When no
 * listener is set, the answer is dropped and nothing else happens.
 */
package app.android.common.structure.presentation.widget.dialog.rate;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import velrato.android.virtuagym.pro.exerk.R;

/**
 * Asks the user to rate the app: rate now, remind later, or never. Dismissing it counts as
 * remind later.
 */
public class RateDialog {
    private final Context context;
    /**
     * Read at each answer rather than at show, so it may be set or replaced after show has been
     * called.
     */
    public RateDialogListener listener;

    public RateDialog(Context context) {
        this.context = context;
    }

    public void show() {
        String appName = context.getString(R.string.app_name);
        new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.rate_dialog_title, appName))
                .setMessage(context.getString(R.string.rate_dialog_message, appName))
                .setPositiveButton(R.string.rate_dialog_rate, (dialog, which) -> {
                    if (listener != null) {
                        listener.onRate();
                    }
                })
                .setNeutralButton(R.string.rate_dialog_remind_later, (dialog, which) -> {
                    if (listener != null) {
                        listener.onRemindLater();
                    }
                })
                .setNegativeButton(R.string.rate_dialog_never, (dialog, which) -> {
                    if (listener != null) {
                        listener.onNever();
                    }
                })
                .setOnCancelListener(dialog -> {
                    if (listener != null) {
                        listener.onRemindLater();
                    }
                })
                .show();
    }
}
