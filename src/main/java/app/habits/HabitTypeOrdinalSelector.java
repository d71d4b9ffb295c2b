/*
 * Key selector returning a habit's type ordinal, so sorting with KeyComparator orders habits by
 * HabitType declaration order; it holds no state, hence one INSTANCE.
 */
package app.habits;

import app.habits.model.habit.Habit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HabitTypeOrdinalSelector extends Lambda implements Function1 {

    public static final HabitTypeOrdinalSelector INSTANCE = new HabitTypeOrdinalSelector();

    public HabitTypeOrdinalSelector() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        Habit habit = (Habit) obj;
        return habit.getType().ordinal();
    }
}
