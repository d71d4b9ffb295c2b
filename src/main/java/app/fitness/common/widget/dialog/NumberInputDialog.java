package app.fitness.common.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.widget.EditText;

import java.text.NumberFormat;
import java.text.ParseException;

/**
 * Asks for one number, shown and read in the given formats with the unit label beside it. OK hands
 * the number to the listener; an empty, unreadable, negative or too large number is not taken.
 */
public class NumberInputDialog extends AlertDialog {

    public interface Listener {
        void onValueSelected(float value);
    }

    public float value;
    public int maxValue = Integer.MAX_VALUE;
    public String unitLabel;
    public NumberFormat displayFormat = NumberFormat.getIntegerInstance();
    public NumberFormat inputFormat = NumberFormat.getIntegerInstance();
    public final EditText input;
    private Listener listener;

    public NumberInputDialog(Context context) {
        super(context);
        input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        setView(input);
        setButton(DialogInterface.BUTTON_POSITIVE, context.getString(android.R.string.ok), (dialog, which) -> confirm());
        setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(android.R.string.cancel), (dialog, which) -> { });
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        input.setText(displayFormat.format(value));
        input.setHint(unitLabel);
        super.show();
    }

    /** Takes the typed number; returns whether it was valid and handed on. */
    public boolean confirm() {
        float typed;
        try {
            typed = inputFormat.parse(input.getText().toString().trim()).floatValue();
        } catch (ParseException e) {
            return false;
        }
        if (typed < 0 || typed > maxValue) {
            return false;
        }
        value = typed;
        if (listener != null) {
            listener.onValueSelected(typed);
        }
        return true;
    }
}
