/*
 * Creates the app's dialogs, each on the context field: message and error dialogs, two-button text
 * dialogs, list dialogs from string options, and duration, number and date pickers. Each method
 * returns a new dialog for the caller to show. Several overloads only forward to one another with
 * defaults filled in.
 */
package ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.List;

import app.core.unit.DistanceUnit;
import app.core.unit.SpeedUnit;
import app.resources.ResourceRetriever;
import app.theme.color.PrimaryColorSource;

import velrato.android.common.ui.dialog.date.DatePickerDialog;
import velrato.android.virtuagym.pro.exerk.R;

/**
 * Builds the app's standard dialogs on its context. The units and resources are held for the
 * input dialogs that screens build from it.
 */
public class DialogFactory {
    /**
     * Must be set before any create method runs, because every dialog is built on it and text
     * resource ids are resolved through it.
     */
    public Context context;
    public PrimaryColorSource primaryColorSource;
    public ResourceRetriever resourceRetriever;
    public SpeedUnit speedUnit;
    public DistanceUnit distanceUnit;

    public MessageDialog createMessageDialog(String text) {
        // The cast ties the null title to the constructor that takes a String title.
        return new MessageDialog(context, (String) null, text);
    }

    public MessageDialog createMessageDialog(String title, String text) {
        return new MessageDialog(context, title, text);
    }

    public MessageDialog createMessageDialog(Integer titleResId, int textResId) {
        return new MessageDialog(context, titleResId, textResId);
    }

    /** Same as a message dialog with a title and a message. */
    public MessageDialog createDialog(String title, String message) {
        return createMessageDialog(title, message);
    }

    public MessageDialog createErrorDialog(int messageResId) {
        // Boxing the error title id selects the constructor with an Integer title.
        return new MessageDialog(context, Integer.valueOf(R.string.error), messageResId);
    }

    /** Title and message with OK and Cancel buttons. */
    public TextPairDialog createTextPairDialog(int titleResId, int textResId) {
        // The text id is resolved here through getString, so an unknown id fails at once rather
        // than when the dialog is shown; the buttons use the platform's OK and Cancel strings.
        return new TextPairDialog(context, titleResId, context.getString(textResId),
                android.R.string.ok, android.R.string.cancel);
    }

    public TextPairDialog createTextPairDialog(Integer titleResId, String text, int positiveResId, int negativeResId) {
        return new TextPairDialog(context, titleResId, text, positiveResId, negativeResId);
    }

    /** Message with the given confirm button and Cancel. */
    public TextPairDialog createConfirmationDialog(Integer titleResId, int textResId, int positiveResId) {
        return new TextPairDialog(context, titleResId, context.getString(textResId),
                positiveResId, android.R.string.cancel);
    }

    /** One row per option; the listener gets the tapped position. */
    public AlertDialog createListDialog(List<String> options, DialogInterface.OnClickListener listener, String title) {
        // The options become a CharSequence array in list order, so the position the listener
        // receives indexes straight back into the same list.
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(options.toArray(new CharSequence[0]), listener)
                .create();
    }

    public AlertDialog createDialog(List<String> options, DialogInterface.OnClickListener listener) {
        // A list dialog with a null title.
        return createListDialog(options, listener, null);
    }

    public app.fitness.common.widget.dialog.picker.DurationPickerDialog createDurationPicker() {
        return new app.fitness.common.widget.dialog.picker.DurationPickerDialog(context);
    }

    public app.fitness.common.widget.dialog.NumberInputDialog createNumberPicker() {
        return new app.fitness.common.widget.dialog.NumberInputDialog(context);
    }

    public DatePickerDialog createDatePickerDialog() {
        return new DatePickerDialog(context);
    }
}
