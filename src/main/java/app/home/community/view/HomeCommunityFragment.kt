/*
 * Runs a community feed tab: onCreate builds the presenter by hand, wiring an interactor, a stream
 * loader, a router, a navigator and a sync commander obtained from the metric component.
 * onViewCreated then attaches a RecyclerView with adapter, pagination and pull-to-refresh, and
 * registers this fragment as the presenter's view. Lifecycle callbacks drive loading: onResume
 * refreshes, onPause clears the presenter's subscriptions, and the first bottom-nav selection
 * triggers a sync and fetch. The presenter answers through updateItems, hideSwipeToRefresh and
 * showConnectionError, so the adapter and views must exist before setView hands this fragment
 * over.
 */
package app.home.community.view

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.club.usercompact.UserCompactRequest
import app.component.AppComponentImpl
import app.android.common.structure.domain.sync.SubscriptionHelper
import app.home.community.CommunityRouter
import app.home.community.interactor.CommunityInteractor
import app.home.community.presenter.HomeCommunityPresenter
import app.home.community.stream.CommunityStreamLoader
import app.home.community.stream.CommunityStreamMapper
import app.ids.ViewIds
import velrato.android.common.structure.presentation.adapter.ListItem
import velrato.android.virtuagym.structure.presentation.widget.bottomnavigation.model.BottomNavItem
import app.player.injection.DependencyFactory
import app.user.profile.UserProfileApiResponseParser
import app.user.social.SocialApiFactory
import app.user.social.SocialApiMembersInjector
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import app.widget.pagination.RecyclerViewPaginationHandler
import app.widget.pagination.PaginationScrollListener
import velrato.android.common.structure.presentation.widget.swiperefreshlayout.BrandAwareSwipeRefreshLayout
import velrato.android.common.structure.presentation.widget.toolbar.BrandAwareToolbar
import velrato.android.virtuagym.pro.exerk.R
import user.compact.UserCompactMapper
import user.profile.UserProfileMapper
import velrato.android.virtuagym.structure.presentation.screen.cytalix.view.CytaLixActivity

/**
 * Serves as both the presenter's view and a bottom-nav tab, so calls arrive from the presenter and
 * from the tab host.
 */
class HomeCommunityFragment : Fragment(), HomeCommunityPresenter.HomeCommunityView, BottomNavItem.BottomNavItemView {

    /**
     * Stays null until the first connection error and is kept so animateOut can dismiss it.
     */
    private var snackbar: Snackbar? = null
    private lateinit var adapter: HomeCommunityAdapter
    private var isSelected = false
    lateinit var presenter: HomeCommunityPresenter

    /**
     * Created in onViewCreated, so it is only usable once the view exists.
     */
    private lateinit var paginationHandler: RecyclerViewPaginationHandler

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setHasOptionsMenu(true)
        // The cast throws ClassCastException if the factory returns a different component type.
        val appComponentImpl = DependencyFactory.createMetricComponent(activity) as AppComponentImpl
        val homeCommunityPresenter = HomeCommunityPresenter()
        val homeCommunityInteractor = CommunityInteractor()
        val newInstance = SocialApiFactory.newInstance()
        newInstance.mApiClient = appComponentImpl.createHeaderInterceptor()
        SocialApiMembersInjector.injectMApiResponseParser(newInstance, UserProfileApiResponseParser())
        SocialApiMembersInjector.injectMMapper(newInstance, UserProfileMapper())
        SocialApiMembersInjector.injectMUserCompactApiResponseParser(newInstance, UserCompactRequest())
        SocialApiMembersInjector.injectMUserCompactMapper(newInstance, UserCompactMapper())
        // The interactor gets its service and utils before being handed to the presenter, so the
        // presenter never sees a half-built interactor.
        homeCommunityInteractor.setMApiService(appComponentImpl.createUserApiService())
        homeCommunityInteractor.setMAppUtils(appComponentImpl.createAppUtils())
        homeCommunityPresenter.setInteractor(homeCommunityInteractor)
        homeCommunityPresenter.setRouter(CommunityRouter())
        homeCommunityPresenter.setNavigator(appComponentImpl.createNavigator())
        homeCommunityPresenter.setSubscriptionHelper(SubscriptionHelper())
        // The loader is given its mapper and utils before it is set on the presenter.
        val communityWorkoutStreamLoader = CommunityStreamLoader()
        communityWorkoutStreamLoader.setStreamMapper(CommunityStreamMapper())
        communityWorkoutStreamLoader.setAppUtils(appComponentImpl.createAppUtils())
        homeCommunityPresenter.setStreamLoader(communityWorkoutStreamLoader)
        homeCommunityPresenter.setSyncCommander(appComponentImpl.createSyncCommander())
        homeCommunityPresenter.setNotificationFactory(appComponentImpl.createAnalyticsTracker())
        presenter = homeCommunityPresenter
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        // The inflated items search, search_groups and new_post are handled in
        // onOptionsItemSelected.
        menuInflater.inflate(R.menu.menu_group_overview, menu)
        super.onCreateOptionsMenu(menu, menuInflater)
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View {
        // Passing false leaves attaching the view to the fragment manager, which adds it to the
        // container itself.
        return layoutInflater.inflate(
            R.layout.fragment_home_community,
            viewGroup,
            false
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        // The two search items differ only in the flag passed to openSearch.
        if (menuItem.getItemId() == R.id.search) {
            presenter.navigator.openSearch(false)
            return true
        }
        if (menuItem.getItemId() == R.id.search_groups) {
            presenter.navigator.openSearch(true)
            return true
        }
        if (menuItem.getItemId() == R.id.new_post) {
            // new_post opens CytaLixActivity through its own-user intent rather than through the
            // navigator.
            startActivity(CytaLixActivity.newOwnUserIntent(requireContext()))
            return true
        }
        // Unmatched items go to the default handling, which reports them as not consumed.
        return super.onOptionsItemSelected(menuItem)
    }

    override fun onPause() {
        super.onPause()
        // Clearing subscriptions stops pending requests from delivering results to a paused view,
        // and onResume starts loading again through refresh.
        presenter.subscriptions.clear()
    }

    override fun onResume() {
        super.onResume()
        presenter.refresh()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // The swipe layout is looked up with a safe call, but the list below uses !!, so the
        // layout must contain the list or this method throws.
        requireView().findViewById<BrandAwareSwipeRefreshLayout>(ViewIds.swipe_refresh)?.setOnRefreshListener(
            HomeCommunityRefreshListener(
                this
            )
        )
        val linearLayoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(ViewIds.list)!!.setLayoutManager(linearLayoutManager)
        adapter = HomeCommunityAdapter()
        requireView().findViewById<RecyclerView>(ViewIds.list)!!.setAdapter(adapter)
        // The handler wraps the same list and layout manager that the adapter uses, so its scroll
        // positions match the displayed items.
        paginationHandler =
            RecyclerViewPaginationHandler(requireView().findViewById<RecyclerView>(ViewIds.list)!!, linearLayoutManager, 10)
        paginationHandler.setPaginationListener(HomeCommunityPaginationListener(this))
        val recyclerViewPaginationScrollListener =
            PaginationScrollListener(paginationHandler)
        // Scroll events reach the handler through this listener, and the handler in turn calls
        // HomeCommunityPaginationListener.
        paginationHandler.recyclerView.setOnScrollListener(recyclerViewPaginationScrollListener)
        initToolbar()
        // setView comes last so that presenter callbacks find the adapter and toolbar already in
        // place.
        presenter.setView(this)
    }

    override fun onBottomNavTabDeselected() {
        isSelected = false
    }

    override fun onBottomNavTabSelected() {
        initToolbar()
        isSelected = true
        // The tab can be selected before onCreate has built the presenter
        if (this::presenter.isInitialized) {
            // isSynced makes the sync and fetch happen once: the first selection does both, and
            // later selections only call onTabSelected.
            if (!presenter.isSynced) {
                presenter.syncCommander.sync()
                presenter.fetch()
            }
            presenter.isSynced = true
            presenter.onTabSelected()
        }
    }

    override fun animateIn(animation: Int) {}

    override fun animateOut(animation: Int) {
        // Dismissing here stops the indefinite error bar from staying on screen when the tab is
        // left.
        if (snackbar != null) {
            snackbar!!.dismiss()
        }
    }

    override fun setActionbarTitle(title: String?) {}

    override fun updateItems(list: List<ListItem>) {
        adapter.setItems(list)
    }

    fun initToolbar() {
        // Checking getActivity first keeps requireActivity from throwing while the fragment is
        // detached.
        if (getActivity() != null) {
            val appCompatActivity = requireActivity() as AppCompatActivity?
            appCompatActivity!!.setSupportActionBar(view?.findViewById<BrandAwareToolbar>(ViewIds.toolbar))
            // The title is set after setSupportActionBar because the action bar is created from
            // that toolbar.
            val supportActionBar = appCompatActivity.getSupportActionBar()
            supportActionBar?.setTitle(R.string.community)
        }
    }

    override fun hideSwipeToRefresh() {
        val swipeRefreshLayout =
            view?.findViewById<BrandAwareSwipeRefreshLayout>(ViewIds.swipe_refresh)
        swipeRefreshLayout?.setRefreshing(false)
    }

    override fun showConnectionError() {
        // The !! throws if the view is gone or has no root layout, so this must only be called
        // while the view exists.
        snackbar = Snackbar.make(
            view?.findViewById<LinearLayout>(ViewIds.root)!!,
            R.string.api_get_connection_error,
            Snackbar.LENGTH_INDEFINITE
        )
        if (snackbar != null) {
            // Retry action: reloads the stream through the presenter
            val retryListener: View.OnClickListener = View.OnClickListener { presenter.refresh() }
            // The action stays until tapped, because the snackbar is indefinite, and tapping it
            // calls presenter.refresh.
            snackbar!!.setAction(R.string.signuplogin_error_button, retryListener)
            val color = ContextCompat.getColor(activity!!, R.color.white)
            ((snackbar!!.view as ViewGroup).getChildAt(0)
                    as SnackbarContentLayout).getActionView().setTextColor(color)
            snackbar!!.show()
        }
    }

    override fun onBottomNavTabReselected() {
        // Reselecting the active tab jumps the list back to its first item.
        view?.findViewById<RecyclerView>(ViewIds.list)?.scrollToPosition(0)
    }

    companion object {
        /**
         * Each read of instance creates a new fragment, so callers never share one.
         */
        val instance: HomeCommunityFragment
            get() = HomeCommunityFragment()
    }
}
