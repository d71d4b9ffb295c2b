package app.completion.dialog;

import velrato.android.virtuagym.pro.exerk.R;

/**
 * A reached habit goal: which habit, and whether its day or its week goal.
 */
public enum HabitCompletedType {
    STEPS_DAY(R.string.habit_type_steps, false),
    STEPS_WEEK(R.string.habit_type_steps, true),
    CARDIO_DAY(R.string.habit_type_cardio, false),
    CARDIO_WEEK(R.string.habit_type_cardio, true),
    STRENGTH_DAY(R.string.habit_type_strength, false),
    STRENGTH_WEEK(R.string.habit_type_strength, true);

    public final int habitNameResId;
    public final boolean week;

    HabitCompletedType(int habitNameResId, boolean week) {
        this.habitNameResId = habitNameResId;
        this.week = week;
    }
}
