package velrato.android.features.habits.data.db.week.store;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.data.common.time.Timestamp;
import lib.storage.encoding.binary.arrays.ArrayCodec;
import app.habits.model.habit.HabitType;

/**
 * Reads what the user did for a habit on each day of a week from the stored activities: steps of
 * done activities, minutes of done cardio exercises, sets of done strength exercises.
 */
public final class HabitWeekDataSource {

    public SQLiteDatabase dao;

    /** Seven amounts, one per day starting at {@code weekStart}. */
    public float[] getAmountsDone(HabitType type, long userId, Timestamp weekStart) {
        float[] amounts = new float[7];
        long dayMillis = weekStart.getStartOfDay().getDatabaseValue();
        for (int i = 0; i < 7; i++) {
            Timestamp day = Timestamp.fromMillis(dayMillis);
            amounts[i] = getAmountDone(type, userId, day);
            dayMillis = day.getEndOfDay().getDatabaseValue() + 1;
        }
        return amounts;
    }

    private float getAmountDone(HabitType type, long userId, Timestamp day) {
        String[] args = {String.valueOf(userId), String.valueOf(day.getStartOfDay().getDatabaseValue()),
                String.valueOf(day.getEndOfDay().getDatabaseValue())};
        String doneThatDay = " WHERE a.user_id = ? AND a.deleted = 0 AND a.done = 1 AND a.timestamp >= ? AND a.timestamp <= ?";
        switch (type) {
            case STEPS:
                return sum("SELECT SUM(a.steps) FROM actinst a" + doneThatDay, args);
            case CARDIO:
                return sum("SELECT SUM(a.duration) FROM actinst a JOIN activitydef d ON d.actdefid = a.actdefid"
                        + doneThatDay + " AND d.activitytype = 0", args) / 60f;
            default:
                return countSets(args, doneThatDay);
        }
    }

    private float sum(String sql, String[] args) {
        Cursor cursor = dao.rawQuery(sql, args);
        try {
            return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getFloat(0) : 0f;
        } finally {
            cursor.close();
        }
    }

    /** A strength exercise counts its sets; one without stored sets counts as one set. */
    private float countSets(String[] args, String doneThatDay) {
        Cursor cursor = dao.rawQuery("SELECT a.reps FROM actinst a JOIN activitydef d ON d.actdefid = a.actdefid"
                + doneThatDay + " AND d.activitytype = 1", args);
        try {
            int sets = 0;
            while (cursor.moveToNext()) {
                sets += Math.max(1, ArrayCodec.decodeIntArray(cursor.getBlob(0)).length);
            }
            return sets;
        } finally {
            cursor.close();
        }
    }
}
