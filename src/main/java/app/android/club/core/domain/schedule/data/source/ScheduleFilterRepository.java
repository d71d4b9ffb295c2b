/*
 * Keeps a ScheduleItemMapper in a public field; both schedule presenters hold one.
 */
package app.android.club.core.domain.schedule.data.source;

import app.android.club.core.domain.model.schedule.mapper.ScheduleItemMapper;

public class ScheduleFilterRepository {
    public ScheduleItemMapper scheduleItemMapper;
}
