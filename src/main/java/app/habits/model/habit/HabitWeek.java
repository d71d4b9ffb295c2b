package app.habits.model.habit;

import java.util.List;

/**
 * A habit with its progress on each day of one week.
 */
public final class HabitWeek {
    public final Habit habit;
    public final List<HabitDayProgress> days;

    public HabitWeek(Habit habit, List<HabitDayProgress> days) {
        this.habit = habit;
        this.days = days;
    }

    /** The week goal: the daily goal reached on at least as many days as the habit is planned for. */
    public final boolean isCompleted() {
        int reached = 0;
        for (HabitDayProgress day : days) {
            if (day.isGoalReached()) {
                reached++;
            }
        }
        return !habit.preferredDays.isEmpty() && reached >= habit.preferredDays.size();
    }
}
