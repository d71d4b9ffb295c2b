/*
 * Converts a list of habits into HabitItem view models for the settings list, pairing each habit
 * with the subtitle from HabitSubtitleFormatter, as an RxJava Func1 mapping step.
 */
package app.habits.mapping;

import app.habits.model.habit.Habit;
import app.android.common.module.presentation.screen.habit.settings.list.HabitItem;
import app.util.CollectionUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import rx.functions.Func1;

public final class HabitToViewModelMapper<T, R> implements Func1<T, R> {
    public final HabitSubtitleFormatter formatter;

    public HabitToViewModelMapper(HabitSubtitleFormatter formatter) {
        this.formatter = formatter;
    }

    @Override
    public final Object call(Object obj) {
        // The input is cast to List whatever T is, so another type raises ClassCastException and
        // null fails the check below; the output keeps input order.
        Iterable<Habit> habits = (List) obj;
        Intrinsics.checkNotNullExpressionValue(habits, "habits");
        Collection items = new ArrayList(CollectionUtils.collectionSizeOrDefault(habits, 10));
        for (Habit habit : habits) {
            items.add(new HabitItem(habit, formatter.formatSubtitle(habit.getType(), habit)));
        }
        return items;
    }
}
