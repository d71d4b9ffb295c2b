/*
 * Has no members; ScheduleFilterRepository keeps one in its scheduleItemMapper field.
 */
package app.android.club.core.domain.model.schedule.mapper;

public class ScheduleItemMapper {
}
