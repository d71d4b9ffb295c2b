/*
 * Looks up the current user's workout plan active on a given day by passing that day as both range
 * bounds and keeping only the first match, or null when none is found.
 */
package app.currentplan.model

import app.data.common.time.Timestamp
import velrato.android.common.structure.domain.UserDetails
import app.workout.history.model.WorkoutHistoryItem
import app.workout.history.model.WorkoutHistoryItemRepository
import javax.inject.Inject

class CurrentWorkoutPlanModel {

    @Inject lateinit var repository: WorkoutHistoryItemRepository
    @Inject lateinit var userDetails: UserDetails

    suspend fun getCurrentWorkoutPlan(today: Timestamp): WorkoutHistoryItem? {
        val plan = repository.findActiveFromTill(userDetails.userId, today, today).firstOrNull()

        return plan
    }
}
