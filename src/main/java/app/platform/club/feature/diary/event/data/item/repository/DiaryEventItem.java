package app.platform.club.feature.diary.event.data.item.repository;

import app.data.common.time.Timestamp;

/**
 * A booked class as the diary and the class reminders see it.
 */
public final class DiaryEventItem {
    public final String guid;
    public final String name;
    public final Timestamp timestamp;
    public final long clubId;

    public DiaryEventItem(String guid, String name, Timestamp timestamp, long clubId) {
        this.guid = guid;
        this.name = name;
        this.timestamp = timestamp;
        this.clubId = clubId;
    }
}
