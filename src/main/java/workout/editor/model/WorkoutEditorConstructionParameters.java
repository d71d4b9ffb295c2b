/*
 * Holds, as a serializable value, a local id, a start day in milliseconds and an optional
 * difficulty and goal. hasPrefill is derived once in the constructor. equals, hashCode and
 * toString use only the four inputs, which stays consistent because hasPrefill follows from them.
 */
package workout.editor.model;

import app.club.goals.WorkoutGoal;
import velrato.android.common.structure.domain.model.elralor.Difficulty;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class WorkoutEditorConstructionParameters implements Serializable {
    public final boolean hasPrefill;
    public final long elraLorLocalId;
    public final Difficulty prefilledDifficulty;
    public final WorkoutGoal prefilledGoal;
    public final long startDayMillis;

    @Override
    public final int hashCode() {
        Difficulty difficulty = this.prefilledDifficulty;
        int goalHash = 0;
        // Each long is folded by xoring its high and low 32 bits, then the parts are combined with
        // the usual 31 multiplier. For id 1, start 0 and no difficulty or goal, this gives
        // ((1*31+0)*31+0)*31 = 29791.
        int hashCode = ((((((int) (this.elraLorLocalId ^ (this.elraLorLocalId >>> 32))) * 31) + ((int) (this.startDayMillis ^ (this.startDayMillis >>> 32)))) * 31) + (difficulty != null ? difficulty.hashCode() : 0)) * 31;
        WorkoutGoal workoutGoal = this.prefilledGoal;
        if (workoutGoal != null) {
            goalHash = workoutGoal.hashCode();
        }
        return hashCode + goalHash;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof WorkoutEditorConstructionParameters)) {
                return false;
            }
            WorkoutEditorConstructionParameters parameters = (WorkoutEditorConstructionParameters) other;
            // Difficulty and goal are compared null-safely, so two instances that both lack a goal
            // are equal on that field.
            if (!(this.elraLorLocalId == parameters.elraLorLocalId && this.startDayMillis == parameters.startDayMillis && Intrinsics.areEqual(this.prefilledDifficulty, parameters.prefilledDifficulty) && Intrinsics.areEqual(this.prefilledGoal, parameters.prefilledGoal))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("WorkoutEditorConstructionParameters(elraLorLocalId=");
        sb.append(this.elraLorLocalId);
        sb.append(", startDayMillis=");
        sb.append(this.startDayMillis);
        sb.append(", prefilledDifficulty=");
        sb.append(this.prefilledDifficulty);
        sb.append(", prefilledGoal=");
        sb.append(this.prefilledGoal);
        sb.append(")");
        return sb.toString();
    }

    public WorkoutEditorConstructionParameters(long elraLorLocalId, long startDayMillis, Difficulty difficulty, WorkoutGoal workoutGoal) {
        this.elraLorLocalId = elraLorLocalId;
        this.startDayMillis = startDayMillis;
        this.prefilledDifficulty = difficulty;
        this.prefilledGoal = workoutGoal;
        boolean prefill = false;
        // hasPrefill is true when either difficulty or goal is given, and false only when both are
        // null.
        if (!(this.prefilledDifficulty == null && this.prefilledGoal == null)) {
            prefill = true;
        }
        this.hasPrefill = prefill;
        long startDay = this.startDayMillis;
        int startDaySign = startDay < 0L ? -1 : startDay == 0L ? 0 : 1;
    }
}
