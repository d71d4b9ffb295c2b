/*
 * Drives a coach's client list screen: loadClientsList reads the coach's membership and then
 * starts two background loads, one for the total client count and one for the first page of
 * clients. The count callback sets the toolbar title, the freemium limit notice, the upgrade
 * button and the mix of add and search buttons, while the page callback fills the adapter or shows
 * an empty state. Every add-client entry point passes through onValidAction, which checks the
 * count against the membership limit first. All loads share one CompositeSubscription that
 * onDestroyView clears, and every view access casts view to CoachClientListFragment, so it must be
 * that fragment.
 */
package app.coach.clientlist.presenter

import android.Manifest.permission
import android.view.ViewStub
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.data.common.Gender
import app.analytics.AnalyticsScreen
import app.analytics.AnalyticsTracker
import velrato.android.common.structure.data.contact.ContactRetriever
import velrato.android.common.structure.domain.UserDetails
import club.solbevex.ClubFeatureFlags
import club.solbevex.CoachMembership
import app.club.members.MemberAction
import velrato.android.common.structure.domain.prefs.memberpermissions.MemberPermissionsRepository
import velrato.android.common.structure.domain.sync.SyncBus
import velrato.android.common.structure.domain.sync.SyncCommander
import sync.elralor.download.AppComponentHolder
import velrato.android.common.structure.presentation.base.ScreenPresenter
import velrato.android.common.structure.presentation.permission.PermissionRequester
import velrato.android.common.structure.presentation.widget.button.BrandAwareRaisedButton
import velrato.android.common.structure.presentation.widget.fab.BrandAwareFab
import velrato.android.common.structure.presentation.widget.fab.BrandAwareFabMenu
import velrato.android.common.structure.presentation.widget.nocontent.NoContentView
import velrato.android.common.structure.presentation.widget.swiperefreshlayout.BrandAwareSwipeRefreshLayout
import velrato.android.common.structure.presentation.widget.toolbar.BrandAwareToolbar
import velrato.android.virtuagym.pro.exerk.R
import fitness.android.app.main.structure.model.coach.client.CoachClient
import velrato.android.virtuagym.structure.presentation.adapter.clientlist.model.CoachClientListItem
import app.navigation.Navigator
import velrato.android.virtuagym.structure.presentation.screen.coach.client.account.model.CoachClientUnsubscribeInteractor
import velrato.android.virtuagym.structure.presentation.screen.coach.home.clients.model.CoachClientListModel
import velrato.android.virtuagym.structure.presentation.screen.coach.home.clients.view.AddClientOptionClickListener
import velrato.android.virtuagym.structure.presentation.screen.coach.home.clients.view.CoachClientListFragment
import velrato.android.virtuagym.structure.presentation.screen.coach.home.clients.view.UpgradeButtonClickListener
import velrato.android.virtuagym.structure.presentation.screen.coach.membership.model.CoachMembershipInteractor
import app.util.CollectionUtils
import app.ids.ViewIds
import rx.subscriptions.CompositeSubscription
import javax.inject.Inject

/**
 * Presenter that prepares the data providing by the model for the view.
 * This handles the logic for orchestrating what's shown on the coach client list {@param View}.
 */
class CoachClientListPresenter : ScreenPresenter<CoachClientListPresenter.View> {

    interface View

    @Inject lateinit var model: CoachClientListModel
    @Inject lateinit var navigator: Navigator
    @Inject lateinit var syncBus: SyncBus
    @Inject lateinit var syncCommander: SyncCommander
    @Inject lateinit var memberPermissionsRepository: MemberPermissionsRepository
    @Inject lateinit var clubFeatures: ClubFeatureFlags
    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var coachMembershipInteractor: CoachMembershipInteractor
    @Inject lateinit var coachClientUnsubscribeInteractor: CoachClientUnsubscribeInteractor
    @Inject lateinit var permissionRequester: PermissionRequester
    @Inject lateinit var contactRetriever: ContactRetriever
    @Inject lateinit var analyticsInteractor: AnalyticsTracker
    /**
     * Must be assigned before any load or click handler runs, since each one casts and reads it;
     * reading it unassigned throws.
     */
    lateinit var view: View

    /**
     * Total from the count load; zero until that load returns, so limit checks made earlier treat
     * the coach as having no clients.
     */
    private var amountOfClients = 0
    /**
     * Set only in loadClientsList, so loadTotalClientsAmount relies on loadClientsList having run
     * first whenever the count callback reads the limit or membership type.
     */
    private lateinit var coachMembership: CoachMembership

    private val subscriptions = CompositeSubscription()

    override fun sendScreenEvent() {
        // Tracks the screen only once the fragment reports its view ready, so a call made before
        // the view exists records nothing.
        if ((view as CoachClientListFragment).isViewReady) {
            analyticsInteractor.trackScreen(AnalyticsScreen.COACH_HOME_CLIENT_LIST)
        }
    }

    /** The loads still running end with the tab's view; onViewCreated starts them again. */
    fun onDestroyView() {
        // clear() unsubscribes every pending load but keeps the composite usable, so loads started
        // by the next onViewCreated can still be added.
        subscriptions.clear()
    }

    fun loadClientsList() {
        // Read before the loads start because the count callback and onValidAction both read
        // coachMembership.
        coachMembership = coachMembershipInteractor.getCoachMembership()
        loadTotalClientsAmount()
        // first page of the client list
        subscriptions.add(
            AppComponentHolder.subscribeWith(AppComponentHolder.applySchedulers(model.loadClients(1))) {
                // Page 1 replaces the whole adapter contents through onClientsRetrieved.
                onClientsRetrieved(it)
            }
        )
    }

    fun loadTotalClientsAmount() {
        subscriptions.add(
            AppComponentHolder.subscribeWith(AppComponentHolder.applySchedulers(model.getClients())) { amount ->
                amountOfClients = amount
                val fragment = view as CoachClientListFragment
                // The title is set only while the fragment is attached and its view is ready;
                // supportActionBar!! throws if the activity has no action bar.
                if (fragment.activity != null && fragment.isViewReady) {
                    fragment.hideProgressIndicator()
                    var title = fragment.resources.getString(R.string.clients)
                    // With 12 clients the title becomes the clients string followed by " (12)";
                    // with 0 it is the bare string.
                    if (amount > 0) {
                        title += " ($amount)"
                    }
                    (fragment.activity as AppCompatActivity).supportActionBar!!.setTitle(title)
                }

                if (clubFeatures.isFreemiumCoaching) {
                    // Uses a strict comparison: with a limit of 5, exactly 5 clients shows no
                    // notice, although onValidAction already blocks adding at 5.
                    if (isAboveMaxClients) {
                        val fragment = view as CoachClientListFragment
                        // A ViewStub leaves the hierarchy once inflated, so it is inflated only
                        // when no notice is stored yet; later passes reuse the stored TextView.
                        if (fragment.maxAmountOfClientsNotice == null) {
                            val stub = fragment.requireView().findViewById<ViewStub>(ViewIds.notice_stub)!!.inflate()
                            AppComponentHolder.show(stub)
                            fragment.maxAmountOfClientsNotice = stub as TextView
                            // set layout params so it aligns under the toolbar
                            // and 1. shrink the swiperefresh layout
                            val params = ConstraintLayout.LayoutParams(
                                ConstraintLayout.LayoutParams.MATCH_PARENT,
                                ConstraintLayout.LayoutParams.WRAP_CONTENT
                            )
                            // A size of 0 in ConstraintLayout means match constraints, so the
                            // swipe refresh layout stretches between the notice and the parent's
                            // bottom.
                            params.width = 0
                            params.height = 0
                            params.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                            params.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                            // Anchoring the list's top to the notice's bottom moves the list down
                            // by the notice's height.
                            params.topToBottom = fragment.maxAmountOfClientsNotice!!.id
                            params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                            // shrink swipe refresh layout from top
                            fragment.requireView()
                                .findViewById<BrandAwareSwipeRefreshLayout>(ViewIds.swipe_refresh)!!.layoutParams = params

                            // and 2. position the notice under the toolbar
                            val params2 = ConstraintLayout.LayoutParams(
                                ConstraintLayout.LayoutParams.MATCH_PARENT,
                                ConstraintLayout.LayoutParams.WRAP_CONTENT
                            )
                            val toolbar = fragment
                                .requireView()
                                .findViewById<BrandAwareToolbar>(ViewIds.toolbar)
                            // The notice hangs under the toolbar, which completes the stack
                            // toolbar, notice, list.
                            params2.topToBottom = toolbar!!.id
                            fragment.maxAmountOfClientsNotice!!.layoutParams = params2
                        } else {
                            AppComponentHolder.show(fragment.maxAmountOfClientsNotice!!)
                        }
                        // The text is rewritten on every pass, so it follows the membership limit
                        // read by the latest loadClientsList.
                        fragment.maxAmountOfClientsNotice!!.text = fragment
                            .resources
                            .getString(
                                R.string.freemium_warning_max_clients_for_coaching,
                                coachMembership.maxAmountOfClients
                            )
                    } else {
                        // hide the notice again
                        val fragment = view as CoachClientListFragment
                        // The notice exists only if an earlier pass inflated it; otherwise nothing
                        // needs hiding.
                        if (fragment.maxAmountOfClientsNotice != null) {
                            AppComponentHolder.hide(fragment.maxAmountOfClientsNotice!!)
                        }
                    }
                }

                // The upgrade button appears only for freemium coaching, a FREE membership and at
                // least one client, so a coach with no clients never sees it.
                val shouldShowFreemiumUpgradeButton = clubFeatures.isFreemiumCoaching
                    && coachMembership.membershipType == CoachMembership.MembershipType.FREE
                    && amountOfClients > 0

                if (shouldShowFreemiumUpgradeButton) {
                    val fragment = view as CoachClientListFragment
                    // Inflated once from its stub, for the same ViewStub reason as the notice; the
                    // listener and layout are set only on that first pass.
                    if (fragment.freemiumUpgradeButton == null) {
                        fragment.freemiumUpgradeButton =
                            fragment.requireView().findViewById<ViewStub>(ViewIds.upgrade_button_stub)!!.inflate()

                        AppComponentHolder.show(fragment.freemiumUpgradeButton!!)
                        // Position the button at the bottom
                        val buttonParams = ConstraintLayout.LayoutParams(
                            ConstraintLayout.LayoutParams.MATCH_PARENT,
                            ConstraintLayout.LayoutParams.WRAP_CONTENT
                        )
                        buttonParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                        // The keyline dimension is converted to whole pixels and used as every
                        // margin of both the button and the search fab.
                        val keyLineOne = fragment.resources.getDimension(R.dimen.keyline1).toInt()
                        buttonParams.setMargins(keyLineOne, keyLineOne, keyLineOne, keyLineOne)
                        fragment.freemiumUpgradeButton!!.layoutParams = buttonParams

                        fragment.updateFabBottomMargin(R.dimen.fab_above_freemium_button)

                        // adjust the position of the fab so it does not overlap
                        val fabParams = ConstraintLayout.LayoutParams(
                            ConstraintLayout.LayoutParams.WRAP_CONTENT,
                            ConstraintLayout.LayoutParams.WRAP_CONTENT
                        )
                        // Pins the search fab above the upgrade button on the right edge so the
                        // two never overlap.
                        fabParams.bottomToTop = fragment.freemiumUpgradeButton!!.id
                        fabParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                        fabParams.setMargins(keyLineOne, keyLineOne, keyLineOne, keyLineOne)
                        fragment.requireView().findViewById<BrandAwareFab>(ViewIds.fab_search)!!.layoutParams = fabParams

                        // The listener gets the fragment, so upgrade clicks are handled there
                        // rather than in this presenter.
                        fragment.freemiumUpgradeButton!!.setOnClickListener(UpgradeButtonClickListener(fragment))
                    } else {
                        // unhide it
                        val fragment = view as CoachClientListFragment
                        fragment.updateFabBottomMargin(R.dimen.fab_above_freemium_button)
                        AppComponentHolder.show(fragment.freemiumUpgradeButton!!)
                    }
                } else {
                    val fragment = view as CoachClientListFragment
                    if (fragment.freemiumUpgradeButton != null) {
                        fragment.updateFabBottomMargin(R.dimen.keyline1)
                        AppComponentHolder.hide(fragment.freemiumUpgradeButton!!)
                    }
                }
                // Show the correct add button
                val shouldShowAddButton = memberPermissionsRepository.hasPermission(MemberAction.CREATE_MEMBER)
                // Permission plus existing clients shows the collapsed fab menu, then enables the
                // extended state and lets refreshFabState apply the flags.
                if (shouldShowAddButton && hasClients()) {
                    (view as CoachClientListFragment).showAddButton()
                    (view as CoachClientListFragment).showFabMenuItems()
                    AppComponentHolder.show(
                        (view as CoachClientListFragment).requireView()
                            .findViewById<BrandAwareFabMenu>(ViewIds.fab_collapsed)
                    )
                    (view as CoachClientListFragment).fabCollapsedEnabled = false
                    (view as CoachClientListFragment).fabExtendedEnabled = true
                    (view as CoachClientListFragment).refreshFabState()
                } else if (shouldShowAddButton) {
                    (view as CoachClientListFragment).hideAddButton()
                    (view as CoachClientListFragment).showFabMenuItems()
                    // With the permission but no clients, the raised add button is shown, search
                    // is disabled, and invalidateOptionsMenu makes the activity rebuild its
                    // options menu from the new state.
                    AppComponentHolder.show(
                        (view as CoachClientListFragment).requireView()
                            .findViewById<BrandAwareRaisedButton>(ViewIds.fab_extended)
                    )
                    (view as CoachClientListFragment).fabSearchEnabled = false
                    ((view as CoachClientListFragment).activity as AppCompatActivity).invalidateOptionsMenu()
                } else {
                    // Without the create permission, the search fab is shown either way; only the
                    // case with clients calls show() on it directly.
                    if (hasClients()) {
                        (view as CoachClientListFragment).hideAddButton()
                        (view as CoachClientListFragment).showAddButton()
                        (view as CoachClientListFragment).requireView()
                            .findViewById<BrandAwareFab>(ViewIds.fab_search)!!.show()
                        (view as CoachClientListFragment).showFabSearch()
                        (view as CoachClientListFragment).refreshFabState()
                    } else {
                        (view as CoachClientListFragment).hideAddButton()
                        (view as CoachClientListFragment).showAddButton()
                        (view as CoachClientListFragment).showFabMenuItems()
                        (view as CoachClientListFragment).showFabSearch()
                        (view as CoachClientListFragment).refreshFabState()
                    }
                }
            }
        )
    }

    /**
     * Strictly greater than the limit; it reads coachMembership, so loadClientsList must have run
     * first.
     */
    val isAboveMaxClients: Boolean
        get() = amountOfClients > coachMembership.maxAmountOfClients

    fun hasClients(): Boolean {
        return amountOfClients > 0
    }

    /**
     * A non-empty list swaps the empty state for the list and resets pagination before setItems,
     * so further pages build from this first page.
     */
    fun onClientsRetrieved(clients: List<CoachClientListItem>) {
        if (clients.isNotEmpty()) {
            (view as CoachClientListFragment).apply {
                AppComponentHolder.hide(
                    requireView().findViewById<NoContentView>(ViewIds.no_content)
                )
                AppComponentHolder.show(
                    requireView().findViewById<RecyclerView>(ViewIds.coach_client_list)
                )
                paginationHandler.reset()
                coachClientAdapter.setItems(clients)
            }
        } else {
            // An empty result during an active search gets the no-search-results image; without a
            // search it is the no-clients empty state.
            if (model.hasActiveSearch()) {
                (view as CoachClientListFragment).showNoContent(
                    R.drawable.ic_no_search_results,
                    (view as CoachClientListFragment).getString(R.string.no_content_coach_clients)
                )
            } else {
                // Only Gender.MALE gets the male image; every other value, including an unset one,
                // gets the female image.
                if (userDetails.gender === Gender.MALE) {
                    (view as CoachClientListFragment).showNoContent(
                        R.drawable.ic_gender_profiles_male,
                        (view as CoachClientListFragment).getString(R.string.coach_no_clients)
                    )
                } else {
                    (view as CoachClientListFragment).showNoContent(
                        R.drawable.ic_gender_profiles_female,
                        (view as CoachClientListFragment).getString(R.string.coach_no_clients)
                    )
                }
            }
            // The list is hidden for every empty result, whichever empty state was shown.
            AppComponentHolder.hide(
                (view as CoachClientListFragment)
                    .requireView()
                    .findViewById<RecyclerView>(ViewIds.coach_client_list)
            )
        }
    }

    /**
     * Runs action only when freemium coaching is off or the count is below the limit; at or over
     * the limit it shows an upgrade path instead.
     */
    private fun onValidAction(action: () -> Unit) {
        if (clubFeatures.isFreemiumCoaching && amountOfClients >= coachMembership.maxAmountOfClients) {
            // DIAMOND members see the diamond info; every other membership type gets the upgrade
            // dialog.
            if (coachMembership.membershipType === CoachMembership.MembershipType.DIAMOND) {
                (view as CoachClientListFragment).showDiamondInfo()
            } else {
                (view as CoachClientListFragment).apply {
                    // Skips the dialog when the fragment is detached, because the fragment manager
                    // comes from the activity.
                    if (activity != null) {
                        dialogUpgradeMembership.show(activity!!.supportFragmentManager, "")
                    }
                }
            }
        } else {
            if (clubFeatures.isFreemiumCoaching) {
                if (amountOfClients >= coachMembership.maxAmountOfClients) {
                    (view as CoachClientListFragment).showDiamondInfo()
                    return
                }
            }
            // Reached only when freemium coaching is off or the count is below the limit, e.g. 4
            // clients against a limit of 5.
            action()
        }
    }

    fun onCoachClientClicked(coachClient: CoachClient) {
        // The data mapper handles the clicked client before navigation starts, so the details
        // screen opens after that step.
        model.dataMapper.handleClientClicked(coachClient)
        navigator.openClientDetailsScreen(false)
    }

    fun onAddClientClicked() {
        onValidAction {
            with(view as CoachClientListFragment) {
                // The options come from a string array resource, and AddClientOptionClickListener
                // gets the fragment to handle the chosen entry.
                val items = resources.getStringArray(R.array.add_client_options)
                val options = CollectionUtils.listOf(*items)
                dialogFactory.createDialog(options, AddClientOptionClickListener(this)).show()
            }
        }
    }

    fun onFabItemAddClientClicked() {
        onValidAction {
            // Goes straight to the manual add-client screen once the limit check passes.
            navigator.openAddClientScreen()
        }
    }

    fun onFabItemAddClientFromContactsClicked() {
        onValidAction {
            // The permission request runs only after onValidAction passes, so a coach at the limit
            // is never asked for contacts access.
            requestContactsPermission()
        }
    }

    fun requestContactsPermission() {
        // Asks for READ_CONTACTS; granted opens the contact picker, while a denial falls back to
        // the manual add-client screen, so the coach can still add someone.
        permissionRequester.requestPermissions(arrayOf(permission.READ_CONTACTS)) {
            if (it.isGranted()) {
                navigator.openContactPicker()
            } else {
                navigator.openAddClientScreen()
            }
        }
    }
}
