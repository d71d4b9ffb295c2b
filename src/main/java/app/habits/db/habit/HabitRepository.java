/*
 * Reads the current user's habits from the habits table. findForWeek queries every row with the
 * user's id when subscribed, and fromCursor turns each row into a Habit, mirroring the columns
 * HabitDataMapper.toContentValues writes. Days come back from comma-joined enum names, and the
 * deleted column becomes the enabled flag.
 */
package app.habits.db.habit;

import app.platform.features.habits.domain.HabitRecordRepository;
import app.platform.features.habits.domain.mapper.record.HabitMapper;
import app.platform.features.habits.domain.mapper.record.HabitRecordDataMapper;
import android.database.Cursor;

import app.data.common.time.Timestamp;
import android.database.sqlite.SQLiteDatabase;

import app.habits.model.habit.Habit;
import fit.android.feature.progress.habit.data.db.HabitsTable;
import velrato.android.common.structure.domain.UserDetails;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import rx.Single;

/**
 * Reads the current user's habits from the habits table.
 */
public class HabitRepository {
    public HabitMapper habitMapper;
    public HabitRecordDataMapper habitRecordDataMapper;
    public HabitRecordRepository habitRecordRepository;

    /** The app database. */
    public SQLiteDatabase database;

    public UserDetails userDetails;

    /** The user's stored habits (disabled ones too) as they stand for the week of the given day. */
    public Single<List<Habit>> findForWeek(final Timestamp day) {
        // fromCallable defers the query, so it runs on each subscription, not when this method is
        // called.
        return Single.fromCallable(() -> {
            List<Habit> habits = new ArrayList<>();
            // try-with-resources closes the cursor even if building a habit throws.
            try (Cursor cursor = database.query(HabitsTable.TABLE_NAME, null,
                    "user_id = ?", new String[]{String.valueOf(userDetails.getUserId())}, null, null, null)) {
                while (cursor.moveToNext()) {
                    habits.add(fromCursor(cursor));
                }
            }
            return habits;
        });
    }

    Habit fromCursor(Cursor c) {
        Set<Habit.HabitDay> days = EnumSet.noneOf(Habit.HabitDay.class);
        String storedDays = c.getString(c.getColumnIndexOrThrow("days"));
        // "MONDAY,FRIDAY" gives {MONDAY, FRIDAY}; a null or empty column gives no days, and a name
        // that is not a HabitDay makes valueOf throw.
        if (storedDays != null && !storedDays.isEmpty()) {
            for (String day : storedDays.split(",")) {
                days.add(Habit.HabitDay.valueOf(day));
            }
        }
        // Stored as milliseconds; it fills both created and modified, since no created column is
        // read.
        Timestamp modified = Timestamp.fromMillis(c.getLong(c.getColumnIndexOrThrow("modified")));
        // localId stays null; dirty is true only for a stored 1, and enabled is true only when
        // deleted is 0.
        return new Habit(null, c.getString(c.getColumnIndexOrThrow("habit_id")),
                c.getLong(c.getColumnIndexOrThrow("user_id")), c.getString(c.getColumnIndexOrThrow("type")),
                c.getInt(c.getColumnIndexOrThrow("dirty")) == 1, c.getFloat(c.getColumnIndexOrThrow("goal")), days,
                Timestamp.fromMillis(c.getLong(c.getColumnIndexOrThrow("last_day_completed"))),
                Timestamp.fromMillis(c.getLong(c.getColumnIndexOrThrow("last_week_completed"))),
                modified, modified, c.getInt(c.getColumnIndexOrThrow("deleted")) == 0);
    }
}
