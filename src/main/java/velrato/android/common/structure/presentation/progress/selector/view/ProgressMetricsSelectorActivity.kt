/*
 * Shows a screen of metric items in two vertical lists: a select list with drag and drop and a
 * search list, driven by a search bar and a floating search button. onCreate builds both lists
 * around their own MeltaToAdapter, wires the listeners and finally registers the activity as the
 * presenter's view. The presenter then drives the screen through the View overrides: showing and
 * hiding lists, filling them, and adding or removing items. onResume adds the item load to the
 * presenter's subscriptions and onPause clears them. finish hands every item of the select list to
 * saveSelectedMetrics before closing.
 */
package velrato.android.common.structure.presentation.progress.selector.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.util.forEach
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.structure.data.android.ui.view.extensions.activityComponent
import velrato.android.common.structure.domain.sync.rx.util.extensions.applySchedulers
import velrato.android.common.structure.domain.ui.view.util.extensions.hide
import velrato.android.common.structure.data.android.ui.view.extensions.setupFab
import velrato.android.common.structure.data.android.ui.view.extensions.setupRecyclerView
import velrato.android.common.structure.domain.ui.view.util.extensions.show
import velrato.android.common.structure.domain.sync.rx.util.extensions.subscribeWith
import app.analytics.AnalyticsScreen
import velrato.android.common.structure.presentation.base.BaseActivity
import velrato.android.common.structure.presentation.adapter.ListItem
import velrato.android.common.structure.presentation.keyboard.SoftKeyboardController
import velrato.android.common.structure.presentation.progress.selector.presenter.ItemsSubscriber
import velrato.android.common.structure.presentation.progress.selector.presenter.ProgressMetricsSelectorPresenter
import velrato.android.common.structure.presentation.widget.recyclerview.SpacingItemDecoration
import velrato.android.common.structure.presentation.widget.recyclerview.draganddrop.DragAndDropCallback
import ui.dialog.DialogFactory
import velrato.android.virtuagym.pro.exerk.R
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_progress_metrics_selector.*

class ProgressMetricsSelectorActivity : BaseActivity(), ProgressMetricsSelectorPresenter.View {

    companion object {
        /**
         * Builds an explicit intent for this activity; the caller starts it.
         */
        fun createIntent(context: Context) = Intent(context, ProgressMetricsSelectorActivity::class.java)
    }

    @Inject
    lateinit var presenter: ProgressMetricsSelectorPresenter
    @Inject
    lateinit var dialogFactory: DialogFactory
    @Inject
    lateinit var keyboardController: SoftKeyboardController

    // Backs select_list and holds the items that addItem, removeItem, getAllItems and finish work
    // on; searchAdapter backs only search_list.
    private lateinit var adapter: MeltaToAdapter
    private lateinit var searchAdapter: MeltaToAdapter
    // Set only in setList, so it turns true once the presenter has delivered the full list;
    // onResume checks it.
    private var itemsLoaded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_progress_metrics_selector)

        // Must run before presenter is used below and before the injected fields are read anywhere
        // else, since they are lateinit.
        activityComponent().inject(this)

        setSupportActionBar(toolbar)
        displayBackArrow(toolbar)
        toolbar.setTitle(R.string.add_graphs)
        setNonGestureBarColor(R.color.navigation_transparency_light, screen_container)

        search_list.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        search_list.addItemDecoration(SpacingItemDecoration(2))
        search_list.addOnScrollListener(SearchListScrollListener(this))

        val searchItemDelegate = SearchItemDelegateAdapter(this)
        searchAdapter = MeltaToAdapter(searchItemDelegate)
        search_list.adapter = searchAdapter
        search_list.setupRecyclerView()

        select_list.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        select_list.addItemDecoration(SpacingItemDecoration(2))
        select_list.itemAnimator = NoAnimationItemAnimator()
        select_list.addOnScrollListener(SelectListScrollListener(this))

        val selectItemDelegate = SelectItemDelegateAdapter(this)
        adapter = MeltaToAdapter(selectItemDelegate)
        select_list.adapter = adapter

        // The touch helper is attached to select_list only, and its callback works on adapter, so
        // drag and drop never affects the search list.
        val dragAndDropCallback = DragAndDropCallback(adapter)
        val itemTouchHelper = ItemTouchHelper(dragAndDropCallback)
        itemTouchHelper.attachToRecyclerView(select_list)

        // Inject the ItemTouchHelper into instances that need it
        adapter.delegateAdapters.forEach { delegateType, delegateAdapter ->
            when (delegateType) {
                // The cast assumes the delegate stored under key 1 is a
                // MeltaToItemDelegateAdapter; any other type throws ClassCastException.
                1 -> {
                    val defaultDelegateAdapter = delegateAdapter as MeltaToItemDelegateAdapter
                    defaultDelegateAdapter.itemTouchHelper = itemTouchHelper
                }
            }
        }
        select_list.setupRecyclerView()

        // Setup search
        search_bar.setOnQueryChangedListener(SearchQueryChangedListener(this))
        search_bar.setSearchBarClosedListener(SearchBarClosedListener(this))

        // Setup FAB
        fab_search.setOnClickListener(SearchFabClickListener(this))
        fab_search.setupFab()

        // Assigned last, once both lists, adapters and listeners exist, so presenter calls into
        // the View methods find the views ready.
        presenter.view = this
    }

    override fun onPause() {
        super.onPause()

        // Pairs with the add in onResume: if the load has not yet reached setList, itemsLoaded
        // stays false and the next onResume subscribes again.
        presenter.subscriptions.clear()
    }

    override fun onResume() {
        super.onResume()

        presenter.analyticsInteractor.trackScreen(AnalyticsScreen.PROGRESS_SELECTOR)

        // The load starts here and starts again on resume until its items have been delivered.
        if (!itemsLoaded) {
            // Reads all definitions from the repository, maps them to list items through the
            // interactor, applies the schedulers and hands the result to an ItemsSubscriber
            // holding the presenter.
            presenter.subscriptions.add(
                    presenter
                            .meltaToInteractor
                            .syveVioDefinitionRepository
                            .all
                            .map { presenter.meltaToInteractor.mapToListItems(it) }
                            .applySchedulers()
                            .subscribeWith(ItemsSubscriber(presenter)))
        }
    }

    override fun showSelectList() {
        select_list.show()
    }

    override fun hideSelectList() {
        select_list.hide()
    }

    override fun showSearchList() {
        search_list.show()
    }

    override fun hideSearchList() {
        search_list.hide()
    }

    override fun setSearchList(items: List<ListItem>) {
        searchAdapter.setItems(items)
    }

    override fun setList(items: List<ListItem>) {
        adapter.setItems(items)
        itemsLoaded = true
    }

    override fun showSearchBar() {
        search_bar.setOpened(true)
    }

    override fun hideSearchBar() {
        search_bar.setOpened(false)
    }

    override fun goBack() {
        // super.finish is needed because the overridden finish calls goBack; calling finish here
        // would loop back into saving and goBack again.
        super.finish()
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }

    override fun getAllItems() = adapter.items

    override fun hideEmptyState() {
        no_content.hide()
    }

    override fun showEmptyState() {
        no_content.setContent(R.drawable.ic_no_search_results, R.string.no_metrics_for_display)
        no_content.show()
    }

    override fun addItem(item: ListItem, position: Int) {
        // Inserting into the adapter's list and then notifying the same position keeps the
        // RecyclerView in step with its data without a full refresh.
        adapter.items.add(position, item)
        adapter.notifyItemInserted(position)
    }

    override fun removeItem(item: ListItem) {
        // indexOf finds the first equal item; the item must be in the list, since an absent one
        // gives -1, which then goes to removeAt.
        val index = adapter.items.indexOf(item)
        adapter.items.removeAt(index)
        adapter.notifyItemRemoved(index)
    }

    override fun finish() {
        // presenter.view is this activity, so the saved list is adapter.items in its current,
        // possibly dragged, order.
        presenter.meltaToInteractor.saveSelectedMetrics(presenter.view.getAllItems())
        presenter.view.goBack()
    }

    fun hideKeyboard() {
        // Uses the search bar's window token, so the keyboard is hidden for that window.
        keyboardController.hideKeyboard(search_bar.windowToken)
    }
}
