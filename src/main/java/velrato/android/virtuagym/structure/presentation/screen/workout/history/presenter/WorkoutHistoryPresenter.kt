/*
 * Presents a workout history screen through the WorkoutHistoryView interface. onViewCreated must
 * run first, since it stores the view that every later call uses, shows loading and then loads the
 * user's items. Removal takes two steps: onRemoveClicked remembers the item, and onDeleteConfirmed
 * deletes it through an Rx call held in a CompositeSubscription, which onDestroy clears. Each load
 * runs in the view's coroutine scope and switches the view between data and no-data states.
 */
package velrato.android.virtuagym.structure.presentation.screen.workout.history.presenter

import app.analytics.AnalyticsTracker
import app.data.common.DefaultErrorHandler
import velrato.android.common.structure.presentation.base.ScreenPresenter
import app.navigation.Navigator
import app.workout.history.model.WorkoutHistoryItem
import app.workout.history.model.WorkoutHistoryModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import rx.subscriptions.CompositeSubscription
import javax.inject.Inject

class WorkoutHistoryPresenter @Inject constructor() : ScreenPresenter<WorkoutHistoryPresenter.WorkoutHistoryView> {

    @Inject lateinit var model: WorkoutHistoryModel
    @Inject lateinit var navigator: Navigator
    @Inject lateinit var analyticsInteractor: AnalyticsTracker
    private lateinit var view: WorkoutHistoryPresenter.WorkoutHistoryView
    /**
     * Only onRemoveClicked sets this, so onDeleteConfirmed must come after it, or reading this
     * lateinit throws.
     */
    private lateinit var itemToDelete: WorkoutHistoryItem
    private val subscriptions = CompositeSubscription()

    /** The screen is shown: the user's plans are loaded. */
    override fun onViewCreated(view: WorkoutHistoryView) {
        this.view = view
        view.showLoadingState()
        loadData()
    }

    /** A plan's remove button: the user is asked first. */
    fun onRemoveClicked(item: WorkoutHistoryItem) {
        itemToDelete = item
        view.showDeleteConfirmation(item)
    }

    /** Confirmed: the plan's activities from today on are deleted (all of them: the plan instance too), then the list is read again. */
    fun onDeleteConfirmed() {
        // The list is reloaded on success and also on error, after DefaultErrorHandler, so the
        // screen matches the stored data either way.
        subscriptions.add(model.deleteBribeRioForTodayAndFuture(itemToDelete).subscribe({ loadData() }, { DefaultErrorHandler().call(it); loadData() }))
    }

    fun onDestroy() {
        // clear() unsubscribes pending deletes but, unlike unsubscribe(), leaves the composite
        // usable for later adds.
        subscriptions.clear()
    }

    private fun loadData() {
        // The query is tied to the view's scope, so it stops when that scope is cancelled.
        view.getCoroutineScope().launch {
            val items = model.repository.findAll(model.userDetails.getUserId())
            onItemsLoaded(items)
        }
    }

    private fun onItemsLoaded(items: List<WorkoutHistoryItem>) {
        // For example, zero items hide the data state and show the empty state, while three items
        // are passed to showItems.
        when (items.isEmpty()) {
            true -> {
                view.hideDataState()
                view.showNoDataState()
            }
            else -> {
                view.hideNoDataState()
                view.showDataState()
                view.showItems(items)
            }
        }
    }

    interface WorkoutHistoryView {

        fun getCoroutineScope(): CoroutineScope
        fun showDeleteConfirmation(workoutHistoryItem: WorkoutHistoryItem)
        fun showItems(items: List<WorkoutHistoryItem>)
        fun showDataState()
        fun showNoDataState()
        fun showLoadingState()
        fun hideNoDataState()
        fun hideDataState()
    }
}
