/*
 * Opens a date picker seeded with the activity's current start date. On confirm it writes the
 * chosen date back to the activity as a Timestamp, notifies the activity and dismisses the dialog;
 * on cancel it only cancels the dialog.
 */
package app.schedule.datepicker

import android.app.Dialog
import android.view.View
import app.data.common.time.Timestamp
import velrato.android.virtuagym.structure.presentation.screen.workout.schedule.view.ScheduleWorkoutActivity
import velrato.android.common.ui.dialog.date.DatePickerDialog
import velrato.android.common.ui.dialog.listener.DialogCallbacks.DialogListener

class StartDateClickListener(@JvmField val activity: ScheduleWorkoutActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        val datePickerListener = object : DialogListener {
            override fun onPositiveClick(dialog: Dialog?) {
                // The cast expects the confirmed dialog to be a DatePickerDialog; any other dialog
                // type throws here.
                val calendar = (dialog as DatePickerDialog).date
                activity.startDate = Timestamp.fromMillis(calendar.timeInMillis)
                // startDate is assigned first so the change handler sees the new value.
                activity.onStartDateChanged()
                dialog.dismiss()
            }

            override fun onNegativeClick(dialog: Dialog?) {
                dialog?.cancel()
            }
        }

        val startDate = activity.startDate

        activity.dialogFactory.createDatePickerDialog().apply {
            this.listener = datePickerListener
            date = startDate.toCalendar()
            show()
        }
    }
}
