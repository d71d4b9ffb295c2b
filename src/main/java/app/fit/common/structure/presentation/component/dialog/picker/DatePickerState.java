/*
 * An empty class whose instances carry no state of their own.
 */
package app.fit.common.structure.presentation.component.dialog.picker;

public class DatePickerState {
}
