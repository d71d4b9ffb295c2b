/*
 * Turns one cursor row into a WorkoutEditorActivityItem. Shared activity fields come through the
 * inherited read helpers, the day comes from the dayid column, and the full Activity2 comes from
 * extrasMapper reading the same row.
 */
package workout.editor.model;

import android.database.Cursor;

import app.data.common.JsonStringListConverter.CursorMapper;
import app.client.common.data.core.db.instance.ActivityAnalytics;
import app.activity.db.ActivityMapper;
import velrato.android.features.fitness.structure.presentation.screen.list.ActivityItemMapper;
import app.resources.ids.DrawableResources;

public class WorkoutEditorActivityCursorMapper extends ActivityItemMapper implements CursorMapper {
    public ActivityMapper extrasMapper;

    @Override
    public Object mapCursor(Cursor cursor) {
        ActivityAnalytics.Companion.getDayIdColumn();
        // getColumnIndexOrThrow throws IllegalArgumentException if the query did not select dayid.
        int dayId = cursor.getInt(cursor.getColumnIndexOrThrow("dayid"));
        long localId = readLocalId(cursor);
        long startMillis = readStartMillis(cursor);
        String name = readName(cursor);
        // Type 0 gets the cardio default thumbnail and any other type the strength one.
        // extrasMapper must be set before this runs.
        return new WorkoutEditorActivityItem(localId, startMillis, name, readType(cursor) == 0 ? DrawableResources.ic_activity_default_thumb_cardio : DrawableResources.ic_activity_default_thumb_strength, readThumbnailUrl(cursor), readDescription(cursor), readCompleted(cursor), dayId, readType(cursor), this.extrasMapper.mapCursor(cursor));
    }
}
