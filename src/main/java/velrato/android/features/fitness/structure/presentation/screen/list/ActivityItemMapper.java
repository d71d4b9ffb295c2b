package velrato.android.features.fitness.structure.presentation.screen.list;

import android.database.Cursor;

import app.client.common.data.core.db.instance.ActivityAnalytics;
import app.db.activitydef.ActivityDefinitionTable;

/**
 * Reads the shared fields of an activity row from a cursor over the activity instance table
 * joined with its activity definition (name, thumbnail, type).
 */
public class ActivityItemMapper {

    /** The instance's local row id. */
    protected long readLocalId(Cursor cursor) {
        return cursor.getLong(cursor.getColumnIndexOrThrow(ActivityAnalytics.Companion.getId()));
    }

    /** When the activity is planned, in milliseconds. */
    protected long readStartMillis(Cursor cursor) {
        return cursor.getLong(cursor.getColumnIndexOrThrow(ActivityAnalytics.Companion.getTimestamp()));
    }

    protected String readName(Cursor cursor) {
        return cursor.getString(cursor.getColumnIndexOrThrow(ActivityDefinitionTable.INSTANCE.getName()));
    }

    /** The definition's activity type: 0 cardio, 1 strength. */
    protected int readType(Cursor cursor) {
        return cursor.getInt(cursor.getColumnIndexOrThrow(ActivityDefinitionTable.INSTANCE.getActivityType()));
    }

    protected String readThumbnailUrl(Cursor cursor) {
        return cursor.getString(cursor.getColumnIndexOrThrow(ActivityDefinitionTable.INSTANCE.getThumbnail()));
    }

    /** The coach's note on this activity; null when the row has none. */
    protected String readDescription(Cursor cursor) {
        int column = cursor.getColumnIndex("coach_note");
        return column >= 0 ? cursor.getString(column) : null;
    }

    protected boolean readCompleted(Cursor cursor) {
        return cursor.getInt(cursor.getColumnIndexOrThrow(ActivityAnalytics.Companion.getDone())) == 1;
    }
}
