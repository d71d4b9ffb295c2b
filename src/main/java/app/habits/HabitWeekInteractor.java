package app.habits;

import java.util.ArrayList;
import java.util.List;

import app.data.common.time.Timestamp;
import app.habits.model.habit.Habit;
import app.habits.model.habit.HabitWeek;
import rx.Observable;
import rx.Single;
import rx.functions.Func1;
import velrato.android.features.habits.data.db.week.store.HabitDataStore;

/**
 * Gives the habits with their progress per week; the habits themselves come from the
 * {@link HabitInteractor}, the progress from the {@link HabitDataStore}.
 */
public final class HabitWeekInteractor {

    public HabitInteractor habitInteractor;
    public HabitDataStore dataStore;

    /** The enabled habits, in habit type order, each with its progress in the week of {@code day}. */
    public Single<List<HabitWeek>> getHabitWeeks(final Timestamp day) {
        return habitInteractor.getAllHabitsForDate(day).flatMap(new Func1<List<Habit>, Single<List<HabitWeek>>>() {
            @Override
            public Single<List<HabitWeek>> call(List<Habit> habits) {
                List<Observable<HabitWeek>> weeks = new ArrayList<>();
                for (Habit habit : habits) {
                    if (habit.enabled) {
                        weeks.add(dataStore.getHabitWeek(habit, day).toObservable());
                    }
                }
                return Observable.concat(Observable.from(weeks)).toList().toSingle();
            }
        });
    }

    /** Same as {@link #getHabitWeeks}; the reminders use it for the current week. */
    public Single<List<HabitWeek>> getHabitsOfWeek(Timestamp day) {
        return getHabitWeeks(day);
    }
}
