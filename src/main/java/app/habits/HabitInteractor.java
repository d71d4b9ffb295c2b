package app.habits;

import app.platform.features.habits.presentation.widget.model.week.HabitsWeekModel;
import app.habits.db.habit.HabitDataMapper;
import app.habits.db.habit.HabitRepository;
import app.habits.model.habit.Habit;
import app.habits.model.habit.HabitType;
import app.data.common.time.Timestamp;
import app.util.CollectionUtils;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import kotlin.Metadata;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;

import rx.Single;
import rx.functions.Func1;

@Metadata(bv = {1, 0, 3}, d1 = "\0P\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010 \n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0010\b\n\0\u0018\u00002\u00020\u0001B\u0007\b\u0007\u00a2\u0006\u0002\u0010\u0002J\u0014\u0010\u0015\u001a\b\u0012\u0004\u0012\u00020\u00170\u00162\u0006\u0010\u0018\u001a\u00020\u0017J\u0012\u0010\u0019\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00170\u001a0\u0016J\u0014\u0010\u001b\u001a\b\u0012\u0004\u0012\u00020\u00170\u00162\u0006\u0010\u0018\u001a\u00020\u0017J\u001a\u0010\u001c\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00170\u001a0\u00162\u0006\u0010\u001d\u001a\u00020\u001eJ\f\u0010\u001f\u001a\b\u0012\u0004\u0012\u00020 0\u0016J\u0016\u0010!\u001a\b\u0012\u0004\u0012\u00020\u00170\u00162\u0006\u0010\u0018\u001a\u00020\u0017H\u0002J\u0016\u0010\"\u001a\u0010\u0012\u0004\u0012\u00020\u0017\u0012\u0006\u0012\u0004\u0018\u00010$0#H\u0002R\u001e\u0010\u0003\u001a\u00020\u00048\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0005\u0010\u0006\"\u0004\b\u0007\u0010\bR\u001e\u0010\t\u001a\u00020\n8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u000b\u0010\f\"\u0004\b\r\u0010\u000eR\u001e\u0010\u000f\u001a\u00020\u00108\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0011\u0010\u0012\"\u0004\b\u0013\u0010\u0014\u00a8\u0006%", d2 = {"Ldigifit/android/features/habits/domain/HabitInteractor;",
        "", "()V", "habitDataMapper", "Ldigifit/android/features/habits/domain/db/habit/HabitDataMapper;",
        "getHabitDataMapper", "()Ldigifit/android/features/habits/domain/db/habit/HabitDataMapper;",
        "setHabitDataMapper", "(Ldigifit/android/features/habits/domain/db/habit/HabitDataMapper;)V", "habitFactory",
        "Ldigifit/android/features/habits/domain/HabitFactory;", "getHabitFactory",
        "()Ldigifit/android/features/habits/domain/HabitFactory;", "setHabitFactory",
        "(Ldigifit/android/features/habits/domain/HabitFactory;)V", "habitRepository",
        "Ldigifit/android/features/habits/domain/db/habit/HabitRepository;", "getHabitRepository",
        "()Ldigifit/android/features/habits/domain/db/habit/HabitRepository;", "setHabitRepository",
        "(Ldigifit/android/features/habits/domain/db/habit/HabitRepository;)V", "disableHabit", "Lrx/Single;",
        "Ldigifit/android/features/habits/domain/model/habit/Habit;", "habit", "enableDefaultHabits", "", "enableHabit",
        "getAllHabitsForDate", "day", "Ldigifit/android/common/structure/data/unit/Timestamp;", "hasHabitsHistory", "",
        "replaceHabit", "sortOnTypeOrder", "Lkotlin/Function1;", "", "habits_release"}, k = 1, mv = {1, 1, 16})
public final class HabitInteractor {
    public HabitsWeekModel habitsWeekModel;

    public HabitDataMapper habitDataMapper;

    public HabitFactory habitFactory;

    public HabitRepository habitRepository;

    public final Single<Habit> disableHabit(Habit habit) {
        habit.enabled = false;
        return replaceHabit(habit);
    }

    public final Single<Habit> enableHabit(Habit habit) {
        habit.enabled = true;
        return replaceHabit(habit);
    }

    public final Single<Habit> replaceHabit(Habit habit) {
        habit.dirty = true;
        Timestamp now = Timestamp.now();
        habit.modified = now;
        Single replace = habitDataMapper.replace(CollectionUtils.listOf(new Habit[]{habit}));
        return replace.map(new ReturnHabitFunc(habit));
    }

    public final Single<List<Habit>> getAllHabitsForDate(Timestamp timestamp) {
        // One habit per type, stored ones first, missing types filled with defaults, sorted by type order
        Single<List<Habit>> habitsSingle = habitRepository.findForWeek(timestamp).map(new Func1() {
            @Override
            public Object call(Object o) {
                Iterable habits = (List) o;
                Collection<Pair> pairs = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(habits, 10));
                for (Habit habit : (Iterable<Habit>) habits) {
                    HabitType type = habit.getType();
                    pairs.add(new Pair(type, habit));
                }
                Map resultMap = kotlin.collections.MapsKt.toMap((Iterable) pairs);
                HabitType[] habitTypes = HabitType.values();
                Collection allHabits = new ArrayList(habitTypes.length);
                for (HabitType habitType : habitTypes) {
                    Object habitForType = resultMap.get(habitType);
                    if (habitForType == null) {
                        HabitFactory habitFactory = HabitInteractor.this.habitFactory;
                        habitForType = habitFactory.createDefaultHabit(habitType);
                    }
                    allHabits.add((Habit) habitForType);
                }
                Function1<Habit, Integer> sortOnTypeOrder = HabitInteractor.this.sortOnTypeOrder();
                return CollectionsKt.sortedWith((Iterable) allHabits, (Comparator) new KeyComparator(sortOnTypeOrder));
            }
        });
        return habitsSingle;
    }

    public final Function1<Habit, Integer> sortOnTypeOrder() {
        return HabitTypeOrdinalSelector.INSTANCE;
    }
}
