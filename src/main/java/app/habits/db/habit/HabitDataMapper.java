package app.habits.db.habit;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;


import app.habits.model.habit.Habit;
import fit.android.feature.progress.habit.data.db.HabitsTable;

import java.util.List;

import rx.Single;

/**
 * Writes habits to the habits table, one row per user and type; a disabled habit is kept as a
 * deleted row.
 */
public class HabitDataMapper {

    /** The app database. */
    public SQLiteDatabase database;

    /** Replaces each habit's row (same user and type); emits the number of rows written. */
    public Single<Integer> replace(final List<Habit> habits) {
        return Single.fromCallable(() -> {
            SQLiteDatabase db = database;
            int written = 0;
            db.beginTransaction();
            try {
                for (Habit habit : habits) {
                    db.delete(HabitsTable.TABLE_NAME, "user_id = ? AND type = ?",
                            new String[]{String.valueOf(habit.userId), habit.type});
                    if (db.insert(HabitsTable.TABLE_NAME, null, toContentValues(habit)) != -1) {
                        written++;
                    }
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
            return written;
        });
    }

    /** Stores changed completion dates (and other fields) of habits that already have a row. */
    public Single<Integer> update(List<Habit> habits) {
        return replace(habits);
    }

    public ContentValues toContentValues(Habit habit) {
        ContentValues values = new ContentValues();
        values.put("habit_id", habit.remoteId);
        values.put("user_id", habit.userId);
        values.put("type", habit.type);
        values.put("goal", habit.dailyGoal);
        StringBuilder days = new StringBuilder();
        for (Habit.HabitDay day : habit.preferredDays) {
            days.append(days.length() == 0 ? "" : ",").append(day.name());
        }
        values.put("days", days.toString());
        values.put("last_day_completed", habit.lastDayCompleted.getMillis());
        values.put("last_week_completed", habit.lastWeekCompleted.getMillis());
        values.put("modified", habit.modified.getMillis());
        values.put("dirty", habit.dirty ? 1 : 0);
        values.put("deleted", habit.enabled ? 0 : 1);
        return values;
    }
}
