/*
 * Rx mapping function that takes a list of HabitWeek and returns a new list keeping, in input
 * order, each week whose habit type is not STEPS.
 */
package app.habits;

import app.habits.model.habit.HabitType;
import app.habits.model.habit.HabitWeek;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import rx.functions.Func1;

public final class NonStepsWeekFilter<T, R> implements Func1<T, R> {

    public static final NonStepsWeekFilter INSTANCE = new NonStepsWeekFilter();

    @Override
    public Object call(Object o) {
        Iterable<Object> habitWeeks = (List) o;
        Collection collectionFilterTo = new ArrayList();
        for (Object obj : habitWeeks) {
            // The input list is only read, never modified; an empty input gives an empty list.
            if (((HabitWeek) obj).habit.getType() != HabitType.STEPS) {
                collectionFilterTo.add(obj);
            }
        }
        return collectionFilterTo;
    }
}
