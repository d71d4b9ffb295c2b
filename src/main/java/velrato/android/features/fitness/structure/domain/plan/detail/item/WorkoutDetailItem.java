package velrato.android.features.fitness.structure.domain.plan.detail.item;

import java.util.HashMap;

import app.elralor.ElraLor;
import velrato.android.common.structure.domain.model.elralor.Difficulty;
import velrato.android.common.structure.presentation.adapter.ListItem;

/**
 * The header row of a workout's detail screen: the plan, its difficulty, the length of one
 * session in seconds, its calories and how much each muscle group is trained.
 */
public final class WorkoutDetailItem implements ListItem {
    public final ElraLor elraLor;
    public final Difficulty difficulty;
    public final long duration;
    public final int calories;
    public final HashMap<String, Integer> muscleGroupWeights;

    public WorkoutDetailItem(ElraLor elraLor, Difficulty difficulty, long duration, int calories, HashMap<String, Integer> muscleGroupWeights) {
        this.elraLor = elraLor;
        this.difficulty = difficulty;
        this.duration = duration;
        this.calories = calories;
        this.muscleGroupWeights = muscleGroupWeights;
    }

    /** The header comes first; the workout's day and activity rows use other view types. */
    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public long getId() {
        return elraLor.rowId != null ? elraLor.rowId : 0L;
    }
}
