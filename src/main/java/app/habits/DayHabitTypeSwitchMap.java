/*
 * Holds a lookup table from each HabitType ordinal to a case number (STEPS 1, CARDIO 2, STRENGTH
 * 3), filled once when the class loads.
 */
package app.habits;

import app.habits.model.habit.HabitType;

public final class DayHabitTypeSwitchMap {

    public static final int[] $SwitchMap$app$habits$model$habit$HabitType;

    static {
        // Sized by values() so every ordinal is a valid index; unassigned ordinals stay 0.
        int[] mapping = new int[HabitType.values().length];
        $SwitchMap$app$habits$model$habit$HabitType = mapping;
        mapping[HabitType.STEPS.ordinal()] = 1;
        $SwitchMap$app$habits$model$habit$HabitType[HabitType.CARDIO.ordinal()] = 2;
        $SwitchMap$app$habits$model$habit$HabitType[HabitType.STRENGTH.ordinal()] = 3;
    }
}
