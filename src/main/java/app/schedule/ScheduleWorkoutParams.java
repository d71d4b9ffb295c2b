package app.schedule;

import java.util.List;
import java.util.Set;

import app.data.common.time.Timestamp;
import user.model.BodyWeight;

/**
 * What the plan-scheduling screen hands its presenter: the plan runs from startDate to endDate on
 * the selectedDays (Calendar.DAY_OF_WEEK values); bodyWeights are those of the users it is
 * scheduled for, used to estimate the calories of activities that carry none.
 */
public final class ScheduleWorkoutParams {

    public final Timestamp startDate;
    public final Timestamp endDate;
    public final Set<Integer> selectedDays;
    public final List<BodyWeight> bodyWeights;

    public ScheduleWorkoutParams(Timestamp startDate, Timestamp endDate, Set<Integer> selectedDays, List<BodyWeight> bodyWeights) {
        this.startDate = startDate;
        this.endDate = endDate;
        this.selectedDays = selectedDays;
        this.bodyWeights = bodyWeights;
    }
}
