/*
 * Rx mapping function that discards its Integer input and always emits the habit given at
 * construction.
 */
package app.habits;

import app.habits.model.habit.Habit;

import rx.functions.Func1;

public final class ReturnHabitFunc<T, R> implements Func1<T, R> {
    public final Habit habit;

    public ReturnHabitFunc(Habit habit) {
        this.habit = habit;
    }

    @Override
    public Object call(Object o) {
        // A non-Integer input fails this cast.
        Integer num = (Integer) o;
        return habit;
    }
}
