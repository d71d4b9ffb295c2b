/*
 * Builds an AlertDialog whose message has one sentence per reached goal. Each sentence takes the
 * week or day wording from the type's flag and fills in the habit's name. Tapping OK passes the
 * dialog to the listener's cancelDialog, if a listener is set.
 */
package app.completion.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.dialog.DialogButtonListener;
import velrato.android.virtuagym.pro.exerk.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Congratulates the user on each habit goal just reached, one line per goal; its button hands the
 * dialog to the listener.
 */
public class HabitCompletedDialog extends DialogFragment {

    public DialogButtonListener listener;
    public List<HabitCompletedType> completedTypes;

    /**
     * The no-argument constructor lets the framework recreate the fragment; it starts with no
     * listener and an empty list, which yields a dialog with an empty message.
     */
    public HabitCompletedDialog() {
        this(null, new ArrayList<>());
    }

    public HabitCompletedDialog(DialogButtonListener listener, List<HabitCompletedType> completedTypes) {
        this.listener = listener;
        this.completedTypes = completedTypes;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        StringBuilder message = new StringBuilder();
        for (HabitCompletedType type : completedTypes) {
            // A newline goes before every sentence but the first, so STEPS_DAY and CARDIO_WEEK
            // give two lines with no trailing break.
            message.append(message.length() == 0 ? "" : "\n").append(getString(
                    type.week ? R.string.habit_week_goal_reached : R.string.habit_day_goal_reached,
                    getString(type.habitNameResId)));
        }
        final AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setTitle(R.string.habit_goal_reached_title)
                .setMessage(message)
                .create();
        dialog.setButton(Dialog.BUTTON_POSITIVE, getString(android.R.string.ok), (d, which) -> {
            if (listener != null) {
                listener.cancelDialog(dialog);
            }
        });
        return dialog;
    }
}
