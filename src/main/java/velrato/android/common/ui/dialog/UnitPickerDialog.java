/*
 * Builds in its constructor an AlertDialog whose view is a centred row of a NumberPicker and a
 * label with the unit; the positive button reads the picker's value at click time and passes it
 * on.
 */
package velrato.android.common.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

/**
 * Picks a whole number between a minimum and a maximum, shown with its unit ("190 bpm"); OK hands
 * the picked number to the listener.
 */
public class UnitPickerDialog extends AlertDialog {

    public interface Listener {
        void onValuePicked(int value);
    }

    public final NumberPicker picker;

    public UnitPickerDialog(Context context, int titleResId, String unit, int min, int max, int value, Listener listener) {
        super(context);
        setTitle(titleResId);
        picker = new NumberPicker(context);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        // Without wrapping, scrolling stops at min and max instead of jumping from one end to the
        // other.
        picker.setWrapSelectorWheel(false);
        TextView unitView = new TextView(context);
        unitView.setText(unit);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        row.addView(picker);
        row.addView(unitView);
        setView(row);
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok),
                (dialog, which) -> listener.onValuePicked(picker.getValue()));
        // The empty handler still yields a Cancel button; clicking any AlertDialog button also
        // dismisses the dialog.
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), (dialog, which) -> { });
    }
}
