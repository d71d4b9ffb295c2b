/*
 * Click handler that gathers the schedule inputs from ScheduleWorkoutActivity and asks the
 * activity's presenter to schedule the workout. It reads the selected days from the day selector
 * widget, along with the start date, the end date and the body weights. It then packs them into
 * one ScheduleWorkoutParams.
 */
package app.schedule.datepicker;

import android.view.View;

import velrato.android.common.structure.presentation.widget.dayselector.DaySelectorWidget;
import velrato.android.virtuagym.structure.presentation.screen.workout.schedule.view.ScheduleWorkoutActivity;

import app.data.common.time.Timestamp;
import app.schedule.ScheduleWorkoutParams;
import user.model.BodyWeight;

import app.ids.ViewIds;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Set;

public final class WorkoutDaysClickListener implements View.OnClickListener {

    public final ScheduleWorkoutActivity activity;

    public WorkoutDaysClickListener(ScheduleWorkoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Set<Integer> selectedDays = ((DaySelectorWidget) activity._$_findCachedViewById(ViewIds.workout_days_widget)).getSelectedDays();

        // Both dates must be set on the activity before a click; if either is null the click
        // throws an uninitialized-property exception and nothing is scheduled.
        Timestamp startDate = activity.startDate;
        if (startDate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("startDate");
            throw null;
        }
        Timestamp endDate = activity.endDate;
        if (endDate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("endDate");
            throw null;
        }

        List<BodyWeight> bodyWeights = activity.getBodyWeights();
        ScheduleWorkoutParams params = new ScheduleWorkoutParams(startDate, endDate, selectedDays, bodyWeights);
        activity.getPresenter().scheduleWorkout(params);
    }

}
