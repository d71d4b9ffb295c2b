/*
 * Holds a context and a picker state, both assigned from outside.
 */
package app.fit.common.structure.presentation.component.dialog.picker;

import android.content.Context;

public class DatePickerHelper {
    public Context context;
    public DatePickerState pickerState;
}
