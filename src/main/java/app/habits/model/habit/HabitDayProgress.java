package app.habits.model.habit;

import app.data.common.time.Timestamp;

/**
 * One day of a habit's week: what was planned (0 on a day that is not a preferred day) and done.
 */
public final class HabitDayProgress {
    public final Timestamp date;
    public final float amountPlanned;
    public final float amountDone;

    public HabitDayProgress(Timestamp date, float amountPlanned, float amountDone) {
        this.date = date;
        this.amountPlanned = amountPlanned;
        this.amountDone = amountDone;
    }

    /** Planned for this day and done at least as much as planned. */
    public final boolean isGoalReached() {
        return amountPlanned > 0 && amountDone >= amountPlanned;
    }

    public final boolean isCompleted() {
        return isGoalReached();
    }
}
