/*
 * Builds one habit's seven-day HabitWeek lazily inside an RxJava Single. getHabitWeek finds the
 * start of the week holding the given day, asks the HabitWeekDataSource for the seven amounts
 * done, and pairs each day with its planned goal. Both public fields must be set before
 * subscribing, because the callable reads them only when the Single runs.
 */
package velrato.android.features.habits.data.db.week.store;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;

import app.data.common.time.Timestamp;
import app.habits.model.habit.Habit;
import app.habits.model.habit.HabitDayProgress;
import app.habits.model.habit.HabitWeek;
import rx.Single;
import velrato.android.common.structure.domain.UserDetails;

/**
 * Puts a habit together with the user's progress on each day of the week around a given day.
 */
public final class HabitDataStore {

    public UserDetails userDetails;
    public HabitWeekDataSource weekDataSource;

    /** The week of {@code day}: per day the daily goal (0 on a day the habit is not planned) and what was done. */
    public Single<HabitWeek> getHabitWeek(final Habit habit, final Timestamp day) {
        return Single.fromCallable(new Callable<HabitWeek>() {
            @Override
            public HabitWeek call() {
                Timestamp weekStart = getStartOfWeek(day);
                // The array holds seven entries, and index i is the i-th day counted from
                // weekStart, the same order the loop below walks.
                float[] done = weekDataSource.getAmountsDone(habit.getType(), userDetails.getUserId(), weekStart);
                List<HabitDayProgress> days = new ArrayList<>(7);
                Calendar calendar = weekStart.toCalendar();
                for (int i = 0; i < 7; i++) {
                    Timestamp date = Timestamp.fromMillis(calendar.getTimeInMillis());
                    // A habit with no preferred days gets a planned amount of 0 on every day.
                    float planned = isPreferredDay(habit, date) ? habit.dailyGoal : 0f;
                    days.add(new HabitDayProgress(date, planned, done[i]));
                    calendar.add(Calendar.DAY_OF_MONTH, 1);
                }
                return new HabitWeek(habit, days);
            }
        });
    }

    private static Timestamp getStartOfWeek(Timestamp day) {
        // One millisecond past the end of the week is the start of the next week, and seven days
        // back is the start of this one. For example, if weeks end Sunday 23:59:59.999, this gives
        // next Monday 00:00 and then this Monday 00:00.
        Calendar calendar = Timestamp.fromMillis(day.getEndOfWeek().getMillis() + 1).toCalendar();
        calendar.add(Calendar.DAY_OF_MONTH, -7);
        return Timestamp.fromMillis(calendar.getTimeInMillis());
    }

    private static boolean isPreferredDay(Habit habit, Timestamp date) {
        for (Habit.HabitDay preferredDay : habit.preferredDays) {
            // Matching compares the day's index with the date's day of week, so both must use the
            // same numbering.
            if (preferredDay.getDayIndex() == date.getDayOfWeek()) {
                return true;
            }
        }
        return false;
    }
}
