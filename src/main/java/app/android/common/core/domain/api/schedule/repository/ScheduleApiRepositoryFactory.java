/*
 * Creates a new ScheduleApiRepository on every call, with its ApiClient field left null.
 */
package app.android.common.core.domain.api.schedule.repository;

public final class ScheduleApiRepositoryFactory {
    public static ScheduleApiRepository newInstance() {
        return new ScheduleApiRepository();
    }
}
