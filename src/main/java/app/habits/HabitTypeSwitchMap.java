/*
 * Builds two separate but identical tables from HabitType ordinal to case number (STEPS 1, CARDIO
 * 2, STRENGTH 3) once, when the class loads.
 */
package app.habits;

import app.habits.model.habit.HabitType;

public final class HabitTypeSwitchMap {

    public static final int[] $SwitchMap$app$habits$model$habit$HabitType;
    public static final int[] $SwitchMap$app$habits$model$habit$HabitType$;

    static {
        // Sized by values() so every ordinal indexes safely; ordinals not assigned stay 0.
        int[] mapping = new int[HabitType.values().length];
        $SwitchMap$app$habits$model$habit$HabitType = mapping;
        mapping[HabitType.STEPS.ordinal()] = 1;
        $SwitchMap$app$habits$model$habit$HabitType[HabitType.CARDIO.ordinal()] = 2;
        $SwitchMap$app$habits$model$habit$HabitType[HabitType.STRENGTH.ordinal()] = 3;

        // A distinct array, so a write to one table never shows up in the other.
        int[] secondMapping = new int[HabitType.values().length];
        $SwitchMap$app$habits$model$habit$HabitType$ = secondMapping;
        secondMapping[HabitType.STEPS.ordinal()] = 1;
        $SwitchMap$app$habits$model$habit$HabitType$[HabitType.CARDIO.ordinal()] = 2;
        $SwitchMap$app$habits$model$habit$HabitType$[HabitType.STRENGTH.ordinal()] = 3;
    }
}
