/*
 * Holds the injected collaborators and the card view that the workout-plan loader reads, and turns
 * plan dates into day-level relative phrases for display.
 */
package app.currentplan.presenter

import android.text.format.DateUtils
import androidx.appcompat.app.AppCompatActivity
import app.data.common.time.Timestamp
import velrato.android.common.structure.domain.UserDetails
import app.resources.ResourceRetriever
import app.currentplan.model.CurrentWorkoutPlanModel
import app.navigation.Navigator
import velrato.android.virtuagym.structure.presentation.widget.card.currentworkoutplan.view.CurrentWorkoutPlanCard
import javax.inject.Inject
import rx.subscriptions.CompositeSubscription

class CurrentWorkoutPlanPresenter {

    @Inject internal lateinit var currentWorkoutPlanModel: CurrentWorkoutPlanModel
    @Inject internal lateinit var helper: Navigator
    @Inject internal lateinit var resourceRetriever: ResourceRetriever
    @Inject internal lateinit var userDetails: UserDetails
    @Inject internal lateinit var activity: AppCompatActivity
    private val subscriptions = CompositeSubscription()
    /**
     * Must be assigned before the loader runs, because the loader reads it directly.
     */
    internal lateinit var view: CurrentWorkoutPlanCard

    fun formatRelativeDate(date: Timestamp): String {
        // Both times are cut to the start of the day and the minimum resolution is one day, so a
        // plan starting tomorrow gives a phrase like "tomorrow" rather than a count of hours. The
        // result is lowercased with the default locale.
        return DateUtils.getRelativeTimeSpanString(
                date.startOfDay.millis,
                Timestamp.now().startOfDay.millis,
                DateUtils.DAY_IN_MILLIS
        ).toString().toLowerCase()
    }
}
