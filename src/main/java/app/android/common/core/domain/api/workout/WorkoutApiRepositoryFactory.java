/*
 * Creates a new WorkoutApiRepository on every call, with its ApiClient field left null.
 */
package app.android.common.core.domain.api.workout;

public final class WorkoutApiRepositoryFactory {
    public static WorkoutApiRepository newInstance() {
        return new WorkoutApiRepository();
    }
}
