/*
 * Holds a WorkoutMapper in a public field and declares no methods.
 */
package app.android.common.core.domain.interactor.workout;

import app.android.common.core.domain.model.workout.WorkoutMapper;

public class WorkoutInteractor {
    public WorkoutMapper workoutMapper;
}
