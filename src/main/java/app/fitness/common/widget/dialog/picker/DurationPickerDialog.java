/*
 * Asks for a duration, keeping a pending total in seconds that setValue stores. show splits that
 * total across the hour, minute and second pickers, and OK adds the pickers back into seconds for
 * the listener. Because showHours and the value only take effect in show, they must be set before
 * it is called.
 */
package app.fitness.common.widget.dialog.picker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

/**
 * Picks a duration as hours (unless hidden), minutes and seconds; OK hands the total seconds to
 * the listener. Without hours, minutes go up to 999.
 */
public class DurationPickerDialog extends AlertDialog {

    public interface Listener {
        void onDurationSelected(int seconds);
    }

    public boolean showHours = true;
    public Listener listener;
    public final NumberPicker hours;
    public final NumberPicker minutes;
    public final NumberPicker seconds;
    /**
     * Read only in show, never negative.
     */
    private int value;

    public DurationPickerDialog(Context context) {
        super(context);
        hours = picker(context, 23);
        minutes = picker(context, 59);
        seconds = picker(context, 59);
        LinearLayout pickers = new LinearLayout(context);
        pickers.addView(hours);
        pickers.addView(minutes);
        pickers.addView(seconds);
        setView(pickers);
        setButton(DialogInterface.BUTTON_POSITIVE, context.getString(android.R.string.ok), (dialog, which) -> {
            if (listener != null) {
                listener.onDurationSelected(getValue());
            }
        });
        setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(android.R.string.cancel), (dialog, which) -> { });
    }

    private static NumberPicker picker(Context context, int max) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(0);
        picker.setMaxValue(max);
        return picker;
    }

    public void setValue(int totalSeconds) {
        value = Math.max(0, totalSeconds);
    }

    public int getValue() {
        // For example, 1, 2 and 5 give 3600 + 120 + 5 = 3725; with hours hidden the hour picker
        // holds 0, so the top is 999·60 + 59 = 59999.
        return hours.getValue() * 3600 + minutes.getValue() * 60 + seconds.getValue();
    }

    @Override
    public void show() {
        hours.setVisibility(showHours ? android.view.View.VISIBLE : android.view.View.GONE);
        // The maximum is set before the values so minutes above 59 are kept when hours are hidden.
        minutes.setMaxValue(showHours ? 59 : 999);
        hours.setValue(showHours ? value / 3600 : 0);
        // For 3725 seconds: with hours this gives 1, 2 and 5; without hours it gives minutes
        // min(999, 62) = 62 and seconds 5.
        minutes.setValue(showHours ? value % 3600 / 60 : Math.min(999, value / 60));
        seconds.setValue(value % 60);
        super.show();
    }
}
