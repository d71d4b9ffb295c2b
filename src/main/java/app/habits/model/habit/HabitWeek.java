package app.habits.model.habit;

import app.data.common.time.Timestamp;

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

    public final HabitType getType() {
        return habit.getType();
    }

    public final List<HabitDayProgress> getHabitDays() {
        return days;
    }

    /** The first day of this week. */
    public final Timestamp getStartDate() {
        return days.get(0).date;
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
