package app.android.common.module.presentation.screen.habit.settings.list;

import app.habits.model.habit.Habit;

/**
 * One row of the habit settings list: the habit and its type-specific subtitle.
 */
public final class HabitItem {
    public final Habit habit;
    public final String subtitle;

    public HabitItem(Habit habit, String subtitle) {
        this.habit = habit;
        this.subtitle = subtitle;
    }
}
