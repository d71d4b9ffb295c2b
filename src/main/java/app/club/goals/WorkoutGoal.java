package app.club.goals;

import java.io.Serializable;

/**
 * A training goal a plan is made for: one of the app's default goals or one of the club's own.
 * Goals are equal when their ids are.
 */
public final class WorkoutGoal implements Serializable {

    public final long id;
    /** The id as sent in a plan's "goal" field. */
    public final long goalType;
    public final String technicalValue;
    public final String name;
    public final boolean enabled;

    public WorkoutGoal(long id, String technicalValue, String name, boolean enabled) {
        this.id = id;
        this.goalType = id;
        this.technicalValue = technicalValue;
        this.name = name;
        this.enabled = enabled;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof WorkoutGoal && ((WorkoutGoal) other).id == id;
    }

    @Override
    public int hashCode() {
        return (int) (id ^ (id >>> 32));
    }

    @Override
    public String toString() {
        return name;
    }
}
