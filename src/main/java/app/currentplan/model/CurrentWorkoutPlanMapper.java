/*
 * Turns one row of the plan-instance query into a WorkoutHistoryItem. Each column is looked up by
 * name, so the order of columns in the query does not matter. A missing column surfaces as the
 * checked InvalidCursorException rather than as an unchecked error.
 */
package app.currentplan.model;

import android.database.Cursor;

import app.data.common.time.Timestamp;
import app.resources.ResourceRetriever;
import app.workout.history.model.WorkoutHistoryItem;
import velrato.android.common.structure.data.db.InvalidCursorException;

/**
 * Maps a row of the workout-history query (plan instance joined with its plan) to an item; the
 * activity counts are filled in afterwards.
 */
public class CurrentWorkoutPlanMapper {
    public ResourceRetriever resourceRetriever;

    public WorkoutHistoryItem fromCursor(Cursor cursor) throws InvalidCursorException {
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException for an absent column, and the
            // catch below rewraps it.
            long localId = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
            long remoteId = cursor.getLong(cursor.getColumnIndexOrThrow("plan_inst_id"));
            // start_date and end_date hold milliseconds, so fromDatabaseValue is used rather than
            // the seconds-based API conversion.
            Timestamp startDate = Timestamp.fromDatabaseValue(cursor.getLong(cursor.getColumnIndexOrThrow("start_date")));
            Timestamp endDate = Timestamp.fromDatabaseValue(cursor.getLong(cursor.getColumnIndexOrThrow("end_date")));
            String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
            return new WorkoutHistoryItem(localId, remoteId, startDate, endDate, name, null, 0, 0, 0, 256);
        } catch (IllegalArgumentException e) {
            throw new InvalidCursorException(e);
        }
    }
}
