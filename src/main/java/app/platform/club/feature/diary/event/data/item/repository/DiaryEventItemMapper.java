package app.platform.club.feature.diary.event.data.item.repository;

import android.database.Cursor;

import app.data.common.time.Timestamp;

/**
 * Reads a row of the "clubevent" table (event_id holds the event's guid, start_time epoch seconds).
 */
public final class DiaryEventItemMapper {

    public DiaryEventItem fromCursor(Cursor cursor) {
        return new DiaryEventItem(
                cursor.getString(cursor.getColumnIndexOrThrow("event_id")),
                cursor.getString(cursor.getColumnIndexOrThrow("name")),
                Timestamp.fromSeconds(cursor.getLong(cursor.getColumnIndexOrThrow("start_time"))),
                cursor.getLong(cursor.getColumnIndexOrThrow("club_id")));
    }
}
