/*
 * findAllForDay defers one query of the clubevent table until subscription. It reads through the
 * app-wide database and turns each row into an item with the mapper. The returned Single sets no
 * scheduler, so the query runs on whichever thread the subscriber chooses.
 */
package app.platform.club.feature.diary.event.data.item.repository;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.data.common.time.Timestamp;
import velrato.android.common.structure.domain.UserDetails;
import velrato.android.virtuagym.Virtuagym;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import rx.Single;

/**
 * The user's booked classes stored by the booked-events sync, per day.
 */
public final class DiaryEventItemRepository {
    /**
     * Turns each cursor row into a DiaryEventItem. Every column the mapper asks for must be
     * present in the row.
     */
    public DiaryEventItemMapper mapper;
    public UserDetails userDetails;

    /** Booked classes starting on the day of {@code day}, earliest first; a club id narrows them to that club. */
    public Single<List<DiaryEventItem>> findAllForDay(final Timestamp day, final Long clubId) {
        // Nothing touches the database until the Single is subscribed, and each subscription runs
        // the query again.
        return Single.fromCallable(new Callable<List<DiaryEventItem>>() {
            @Override
            public List<DiaryEventItem> call() {
                SQLiteDatabase db = Virtuagym.database.getReadableDatabase();
                // The bounds are epoch seconds, like start_time. Both ends are inclusive, so a
                // class starting exactly at the start or the end of the day is counted.
                String from = String.valueOf(day.getStartOfDay().getSeconds());
                String to = String.valueOf(day.getEndOfDay().getSeconds());
                // joined = 1 keeps only the classes the user booked.
                String selection = "joined = 1 AND start_time >= ? AND start_time <= ?";
                // The arguments must match the placeholders in order: from, to and then the club
                // id. The club clause is added after the two time placeholders.
                String[] args = clubId == null ? new String[]{from, to}
                        : new String[]{from, to, String.valueOf(clubId)};
                if (clubId != null) {
                    selection += " AND club_id = ?";
                }
                List<DiaryEventItem> items = new ArrayList<>();
                // A null column list returns every column, which the mapper's lookups by name
                // need.
                Cursor cursor = db.query("clubevent", null, selection, args, null, null, "start_time ASC");
                // The cursor is closed even when mapping a row throws. A day with no rows gives an
                // empty list.
                try {
                    while (cursor.moveToNext()) {
                        items.add(mapper.fromCursor(cursor));
                    }
                } finally {
                    cursor.close();
                }
                return items;
            }
        });
    }
}
