/*
 * Shows a DatePicker seeded from date and offers Cancel as its negative button; on OK it copies
 * the picked day into a new Calendar before the base handling runs.
 */
package velrato.android.common.ui.dialog.date;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import java.util.Calendar;

import velrato.android.common.ui.dialog.base.BaseDialog;

/**
 * Lets the user pick a day. date holds the shown day and, once OK is pressed, the picked one.
 */
public class DatePickerDialog extends BaseDialog {
    public Calendar date = Calendar.getInstance();
    private DatePicker picker;

    public DatePickerDialog(Context context) {
        super(context);
    }

    @Override
    protected View createContentView(ViewGroup parent) {
        picker = new DatePicker(getContext());
        // With a null listener, date is updated only on OK, not while the user scrolls.
        picker.init(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH), null);
        return picker;
    }

    @Override
    protected CharSequence getNegativeButtonText() {
        return getContext().getText(android.R.string.cancel);
    }

    @Override
    protected void onPositiveButtonClick() {
        // The clone keeps date's time of day and zone; assigning it replaces the reference, so the
        // old Calendar is left unchanged.
        Calendar picked = (Calendar) date.clone();
        picked.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
        date = picked;
        super.onPositiveButtonClick();
    }
}
