package app.android.common.structure.domain.model.goal

import android.content.res.Resources
import app.club.goals.DefaultGoal
import app.club.goals.WorkoutGoal

/** Resolves a stored or downloaded goal id to one of the app's workout goals. */
class WorkoutGoalLookup {
    companion object {
        /** The goal with this id, or null when no goal has it. */
        fun findGoal(id: Long, resources: Resources): WorkoutGoal? {
            for (goal in DefaultGoal.values()) {
                val workoutGoal = goal.toGoal(resources)
                if (workoutGoal.id == id) {
                    return workoutGoal
                }
            }
            return null
        }
    }
}
