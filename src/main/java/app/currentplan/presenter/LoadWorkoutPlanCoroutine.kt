/*
 * Loads today's plan through the presenter's model and fills the card from it, always hiding the
 * loader first. A plan with a start time of zero millis counts as no plan. With a plan, the date
 * line is worded as expired, not yet started or current, and progress is shown. Without one, pro
 * users get an empty state and everyone else has the card hidden.
 */
package app.currentplan.presenter

import app.data.common.time.Timestamp
import velrato.android.virtuagym.pro.exerk.R

class LoadWorkoutPlanCoroutine(private val presenter: CurrentWorkoutPlanPresenter) {

    suspend fun loadWorkoutPlan() {
        val today = Timestamp.now().startOfDay
        val plan = presenter.currentWorkoutPlanModel.getCurrentWorkoutPlan(today)
        val view = presenter.view

        view.hideLoader()

        if (plan != null && plan.startDate.millis != 0L) {
            view.showContent()
            view.setName(plan.planName)
            val startDate = presenter.formatRelativeDate(plan.startDate)
            val endDate = presenter.formatRelativeDate(plan.endDate)
            val hasNotStarted = Timestamp.now().endOfDay.isBefore(plan.startDate.startOfDay)
            val text : String

            when {
                // Expiry is tested first, so this branch wins whenever the plan's last day is
                // already over, whatever the start date says.
                Timestamp.now().startOfDay.isAfter(plan.endDate.endOfDay) -> {
                    val expiredToString = presenter.resourceRetriever.getString(R.string.current_workout_start_end_expired)
                    text = expiredToString.format(startDate, endDate)
                }
                hasNotStarted -> {
                    val futureToString = presenter.resourceRetriever.getString(R.string.current_workout_start_end_future)
                    text = futureToString.format(startDate, endDate)
                }
                else -> {
                    val defaultText = presenter.resourceRetriever.getString(R.string.current_workout_start_end)
                    text = defaultText.format(startDate, endDate)
                }
            }

            view.setDuration(text)
            view.setImage(plan.planDescription)

            // Progress percentage
            val progressPercentage = if (plan.activityCount > 0) Math.round(plan.durationMinutes.toDouble().div(plan.activityCount) * 100).toInt() else 0
            // The value is durationMinutes divided by activityCount, times 100, rounded. For
            // example, 3 and 4 give 75. An activityCount of 0 yields 0 rather than dividing by
            // zero.
            view.setProgressPercentage(progressPercentage)
            val exercisesDoneText = presenter.resourceRetriever.getString(R.string.current_workout_exercises_done).format(plan.durationMinutes)
            view.setExercisesDone(exercisesDoneText)
        } else {
            if (presenter.userDetails.isPro()) {
                view.showEmptyState()
            } else {
                view.hideCard()
            }
        }
    }
}
