/*
 * List entry of view type 2 that wraps a required workout filter; its fixed id is
 * Integer.MAX_VALUE - 1, one below the all-workouts entry.
 */
package app.workout.list.items;

import app.workout.filter.WorkoutFilter;
import velrato.android.common.structure.presentation.adapter.ListItem;
import kotlin.jvm.internal.Intrinsics;

public final class WorkoutFilterItem implements ListItem {
    public final WorkoutFilter workoutFilter;

    /**
     * A null filter makes checkNotNullParameter throw, so every created item holds a filter.
     */
    public WorkoutFilterItem(WorkoutFilter workoutFilter) {
        if (workoutFilter != null) {
            this.workoutFilter = workoutFilter;
        } else {
            Intrinsics.checkNotNullParameter(null, "workoutFilter");
            throw null;
        }
    }

    @Override
    public int getViewType() {
        return 2;
    }

    @Override
    public long getId() {
        return Integer.MAX_VALUE - 1;
    }
}
