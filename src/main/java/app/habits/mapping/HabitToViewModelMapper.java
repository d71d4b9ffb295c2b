package app.habits.mapping;

import app.android.common.module.domain.model.habit.Habit;
import app.android.common.module.presentation.screen.habit.settings.list.HabitItem;
import app.android.shared.core.common.extensions.collections.internal.iterables.util.CollectionUtils;

import j1.w.c.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import k2.r.p;

/**
 * Maps a list of habits to one HabitItem per habit, in the same order, each with its type-specific
 * subtitle.
 */
public final class HabitToViewModelMapper<T, R> implements p<T, R> {
    public final HabitSubtitleFormatter formatter;

    public HabitToViewModelMapper(HabitSubtitleFormatter formatter) {
        this.formatter = formatter;
    }

    @Override
    public final Object call(Object obj) {
        // The cast requires a List; any other input throws ClassCastException.
        Iterable<Habit> habits = (List) obj;
        Intrinsics.a(habits, "habits");
        // The size is only a capacity hint; the list still grows as needed.
        Collection items = new ArrayList(CollectionUtils.collectionSizeOrDefault(habits, 10));
        for (Habit habit : habits) {
            items.add(new HabitItem(habit, formatter.formatSubtitle(habit.getType(), habit)));
        }
        return items;
    }
}
