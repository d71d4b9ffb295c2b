package app.club.goals;

import android.content.res.Resources;

import velrato.android.virtuagym.pro.exerk.R;

/** The goals every club offers when it has none of its own; ids as the server numbers them. */
public enum DefaultGoal {
    LOSE_WEIGHT(1, "lose_weight", R.string.goal_lose_weight),
    BUILD_MUSCLE(2, "build_muscle", R.string.goal_build_muscle),
    GET_FIT(3, "get_fit", R.string.goal_get_fit),
    ENDURANCE(4, "endurance", R.string.goal_endurance);

    public final long id;
    public final String technicalValue;
    public final int nameResId;

    DefaultGoal(long id, String technicalValue, int nameResId) {
        this.id = id;
        this.technicalValue = technicalValue;
        this.nameResId = nameResId;
    }

    public WorkoutGoal toGoal(Resources resources) {
        return new WorkoutGoal(id, technicalValue, resources.getString(nameResId), true);
    }
}
