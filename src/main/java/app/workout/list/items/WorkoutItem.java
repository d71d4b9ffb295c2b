/*
 * List entry of view type 0 for one workout, holding its id, name, description, duration, session
 * and week counts, difficulty and premium flag in final fields. Its list id is the workout id
 * itself, while the fixed all-workouts and filter entries use ids at Integer.MAX_VALUE and one
 * below it.
 */
package app.workout.list.items;

import velrato.android.common.structure.domain.model.elralor.Difficulty;

import velrato.android.common.structure.presentation.adapter.ListItem;
import kotlin.jvm.internal.Intrinsics;

public final class WorkoutItem implements ListItem {
    public final String description;
    public final long duration;
    public final long id;
    public final String name;
    public final boolean premium;
    public final Difficulty difficulty;
    public final int sessionCount;
    public final int weekCount;

    /**
     * name and difficulty must be non-null, or checkNotNullParameter throws before any field is
     * set; description may be null, and the numbers are stored without range checks.
     */
    public WorkoutItem(long id, String description, String name, long duration, int sessionCount, int weekCount, Difficulty difficulty, boolean premium) {
        if (name == null) {
            Intrinsics.checkNotNullParameter(name, "name");
            throw null;
        } else if (difficulty != null) {
            this.id = id;
            this.description = description;
            this.name = name;
            this.duration = duration;
            this.sessionCount = sessionCount;
            this.weekCount = weekCount;
            this.difficulty = difficulty;
            this.premium = premium;
        } else {
            Intrinsics.checkNotNullParameter(null, "difficulty");
            throw null;
        }
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public long getId() {
        return this.id;
    }

    public final int getSessionCount() {
        return this.sessionCount;
    }

    public final int getWeekCount() {
        return this.weekCount;
    }
}
