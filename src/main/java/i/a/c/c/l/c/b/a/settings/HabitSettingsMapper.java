/*
 * Builds the settings item for a habit from its type, choosing per type the description and advice
 * text, the daily-goal range, the increment and the unit.
 */
package i.a.c.c.l.c.b.a.settings;

import app.android.common.ui.increment.Increment;

import app.android.features.habits.HabitStrings;
import app.android.features.habits.UnitStrings;

import app.habits.model.habit.Habit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.NoWhenBranchMatchedException;

public final class HabitSettingsMapper {
    public final HabitSettingsItem toSettingsItem(Habit habit) {
        HabitSettingsItem habitSettingsItem;
        if (habit == null) {
            Intrinsics.checkNotNullParameter(habit, "habit");
            // checkNotNullParameter always throws here; the throw null only marks this path as
            // ending.
            throw null;
        }
        // Any type other than steps, cardio or strength reaches the default branch and throws
        // NoWhenBranchMatchedException.
        switch (habit.getType()) {
            case STEPS:
                Increment stepsIncrement = Increment.getIncrementByValue(500.0f);
                // Throws if the increment lookup returned null, so the item constructor never
                // receives a null increment.
                Intrinsics.checkExpressionValueIsNotNull(stepsIncrement, "Increment.getIncrementByValue(500F)");
                // Steps run from 1000 to 50000 and use the constructor without a mask, so the
                // false flag stands and this item is disabled.
                habitSettingsItem = new HabitSettingsItem(habit, HabitStrings.habit_steps_description_long, HabitStrings.habit_steps_world_health_organization_advice, 1000.0f, 50000.0f, stepsIncrement, UnitStrings.steps_only_text, false);
                break;
            case CARDIO:
                Increment cardioIncrement = Increment.perOne();
                Intrinsics.checkExpressionValueIsNotNull(cardioIncrement, "Increment.perOne()");
                // Mask 128 turns the false argument into true, so cardio (1 to 300 minutes, per
                // one) is enabled; strength below (1 to 99 sets) works the same way.
                habitSettingsItem = new HabitSettingsItem(habit, HabitStrings.habit_cardio_description_long, HabitStrings.habit_cardio_world_health_organization_advice, 1.0f, 300.0f, cardioIncrement, UnitStrings.duration_minutes_only_text, false, 128);
                break;
            case STRENGTH:
                Increment strengthIncrement = Increment.perOne();
                Intrinsics.checkExpressionValueIsNotNull(strengthIncrement, "Increment.perOne()");
                habitSettingsItem = new HabitSettingsItem(habit, HabitStrings.habit_strength_description_long, HabitStrings.habit_strength_world_health_organization_advice, 1.0f, 99.0f, strengthIncrement, UnitStrings.sets_only_text, false, 128);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return habitSettingsItem;
    }
}
