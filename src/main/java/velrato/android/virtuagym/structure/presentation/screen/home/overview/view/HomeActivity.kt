/*
 * Runs the home screen, which holds a view pager that cannot be swiped, a bottom navigation bar, a
 * floating action button with navigation items, and snackbars and dialogs, all driven by two
 * injected presenters through their View interfaces. onCreate inflates the layout, injects
 * dependencies, builds the pager, configures the button and bar, attaches itself as view to both
 * presenters and then handles the launch intent, either a notification target or a deeplink.
 * onResume starts the navigation presenter and resumes the other one, and onPause pauses and
 * unsubscribes them. bottomNavigationItems is the state shared with HomeAdapter: it sets the page
 * count and the fallback fragments. onActivityResult routes results by request code, mostly to
 * diary navigation or to the community tab.
 */
package velrato.android.virtuagym.structure.presentation.screen.home.overview.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem
import com.google.android.material.snackbar.Snackbar
import app.prefs.AppPrefs
import app.analytics.AnalyticsEvent
import app.data.common.time.Timestamp
import velrato.android.common.structure.domain.branding.PrimaryColor
import velrato.android.common.structure.domain.presentation.ui.extensions.view.makeFabAwareOf
import velrato.android.common.structure.domain.presentation.ui.extensions.view.onClick
import ui.dialog.DialogFactory
import app.player.injection.DependencyFactory
import velrato.android.virtuagym.pro.exerk.R
import app.android.fitness.structure.presentation.base.FitnessBaseActivity
import velrato.android.virtuagym.structure.presentation.navigation.DeeplinkHandler
import velrato.android.virtuagym.structure.presentation.screen.diary.data.model.DiaryModifiedData
import app.home.community.view.HomeCommunityFragment
import velrato.android.virtuagym.structure.presentation.screen.home.overview.model.NavigationItem
import velrato.android.common.structure.domain.model.club.navigationitem.NavigationItem as ClubNavigationItem
import velrato.android.virtuagym.structure.presentation.screen.home.overview.presenter.HomeNavigationPresenter
import velrato.android.virtuagym.structure.presentation.screen.home.overview.presenter.HomePresenter
import velrato.android.virtuagym.structure.presentation.widget.bottomnavigation.model.BottomNavItem
import velrato.android.virtuagym.structure.presentation.widget.fab.listener.NavigationFabListener
import app.stream.model.StreamItem
import kotlinx.android.synthetic.main.activity_home.*
import java.util.ArrayList
import javax.inject.Inject

/**
 * Acts as the view for both presenters and listens to bottom bar taps itself; the presenters are
 * only usable after onCreate injects them.
 */
class HomeActivity : FitnessBaseActivity(), HomePresenter.View, HomeNavigationPresenter.View, AHBottomNavigation.OnTabSelectedListener {

    @Inject
    lateinit var presenter: HomePresenter
    @Inject
    lateinit var navigationPresenter: HomeNavigationPresenter

    @Inject
    lateinit var deeplinkHandler: DeeplinkHandler

    @Inject
    lateinit var primaryColor: PrimaryColor
    @Inject
    lateinit var dialogFactory: DialogFactory
    private lateinit var homeAdapter: HomeAdapter

    /**
     * Set in onCreate when the activity is rebuilt from saved state, then read once in onResume.
     * onResume resets the bar and pager to the first tab and clears the flag, so later resumes
     * keep the user's tab.
     */
    private var hasSavedInstanceState = false


    override fun showTextDialog(text: String) {
        dialogFactory.createMessageDialog(text).show()
    }

    /**
     * Removes every fragment from the manager before building a new adapter, so
     * HomeAdapter.getItem cannot return a page from the previous set.
     */
    override fun reloadPages() {
        clearFragmentBackStack()
        initViewPager()
    }

    override fun hideNavigationItems() {
        fab_button.hideItems()
    }

    /**
     * Wraps presenter callbacks in a listener so that item clicks and closing of the button menu
     * reach the presenter.
     */
    override fun showNavigationItems(items: MutableList<NavigationItem>) {
        val listener = object : NavigationFabListener {

            override fun onItemClicked(item: NavigationItem) {
                presenter.onNavigationItemClicked(item)
            }

            override fun onClosed() {
                presenter.onNavigationFabClosed()
            }
        }
        fab_button.showItems(items, listener)
    }

    override fun showClubNavigationItems(items: MutableList<ClubNavigationItem>) {
        fab_button.addClubItems(items) { presenter.onClubNavigationItemClicked(it) }
    }

    /**
     * Returns null instead of throwing when called before onCreate has injected the navigation
     * presenter.
     */
    override fun getCommunityTab(): HomeCommunityFragment? {
        if (::navigationPresenter.isInitialized) {
            return navigationPresenter.getCommunityTab()
        }
        return null
    }

    override fun onTabSelected(position: Int, wasSelected: Boolean): Boolean {
        if (::navigationPresenter.isInitialized) {
            // Clamps the position to the last existing tab. For example, with 4 tabs a position of
            // 6 becomes 3.
            val index = Math.min(position, bottom_navigation.itemsCount - 1)
            navigationPresenter.onTabSelected(index, wasSelected)
        }
        // Returns true even when the presenter is not injected yet.
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Codes 1, 4 and 27 read diary data from a nested "extra_flow_data" bundle, and 25 reads
        // it straight from the intent. All of them then open the diary at that data's timestamp,
        // passing nulls on when the extra is absent.
        when (requestCode) {
            1, 4 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val diaryModifiedData = data.getBundleExtra("extra_flow_data")?.getSerializable("extra_diary_modified_data") as DiaryModifiedData?
                    presenter.navigator.goToDiary(false, diaryModifiedData?.timestamp, diaryModifiedData)
                }
            }
            6 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // A successful result with code 6 carries no data, so it is treated as one
                    // diary item modified now.
                    val diaryModifiedData = DiaryModifiedData(Timestamp.now(), modifiedItemsCount = 1)
                    presenter.navigator.goToDiary(false, diaryModifiedData.timestamp, diaryModifiedData)
                }
            }
            8 -> {
                // Codes 8 and 18 forward non-OK results as well, and the presenter decides what to
                // do with them.
                presenter.onNeoHealthResultReceived(requestCode, resultCode, data)
            }
            12 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Codes 12 and 20 do nothing when the community tab is not available.
                    getCommunityTab()?.presenter?.onPostDeleted()
                }
            }
            18 -> {
                presenter.onEnableLocationServicesResponse(resultCode == Activity.RESULT_OK)
            }
            20 -> {
                if (data != null && data.hasExtra("extra_stream_item") && resultCode == Activity.RESULT_OK) {
                    val streamItem = data.getSerializableExtra("extra_stream_item") as StreamItem?
                    if (streamItem != null) {
                        getCommunityTab()?.presenter?.updateItem(streamItem)
                    }
                }
            }
            25 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val diaryModifiedData = data.getSerializableExtra("extra_diary_modified_data") as DiaryModifiedData?
                    presenter.navigator.goToDiary(false, diaryModifiedData?.timestamp, diaryModifiedData)
                }
            }
            27 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val diaryModifiedData = data.getBundleExtra("extra_flow_data")?.getSerializable("extra_diary_modified_data") as DiaryModifiedData?
                    presenter.navigator.goToDiary(false, diaryModifiedData?.timestamp, diaryModifiedData)
                }
            }
        }
        // Called after the switch, so the base class still receives every result, including those
        // handled above.
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Stores the tab in the activity's own intent, so later reads of that intent see the last
     * clicked tab.
     */
    override fun onTabClicked(index: Int) {
        val intent = intent
        intent.putExtra("extra_selected_tab_position", index)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)

        // Must run after setContentView and before any use of the presenters, primaryColor or
        // dialogFactory.
        DependencyFactory.getComponent(this).inject(this)

        setNonGestureBarColor(R.color.white, screen_container)

        initViewPager()

        fab_button.setParent(screen_container)
        fab_button.isHapticFeedbackEnabled = true

        fab_button.onClick {
            presenter.onNavigationFabClicked()
        }

        bottom_navigation.setForceTint(true)
        bottom_navigation.setBehaviorTranslationEnabled(false)
        bottom_navigation.setTitleState(AHBottomNavigation.TitleState.ALWAYS_SHOW)
        bottom_navigation.setDefaultBackgroundColor(Color.TRANSPARENT)
        bottom_navigation.setOnTabSelectedListener(this)
        bottom_navigation.setNotificationBackgroundColor(resources.getColor(R.color.pastel_red))

        makeFabAwareOf(screen_container)

        // Removes fragments the system restored after recreation. Otherwise getItem would return
        // them by position instead of the current navigation items.
        clearFragmentBackStack()

        val decorView = window.decorView
        // The listener removes itself on its first call and returns true, so it runs once and the
        // first frame draws normally.
        decorView.viewTreeObserver.addOnPreDrawListener(
                object : ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        decorView.viewTreeObserver.removeOnPreDrawListener(this)
                        return true
                    }
                })

        // Views are attached only after the widgets are configured, so presenter callbacks find
        // them ready.
        presenter.view = this
        navigationPresenter.view = this

        hasSavedInstanceState = savedInstanceState != null

        handleIntentData()
    }

    private fun handleIntentData() {
        val action = intent.action
        // Only logged-in users with ACTION_VIEW intents are processed; anything else is ignored.
        if (AppPrefs.isLoggedIn() && Intent.ACTION_VIEW == action) {
            if (intent.getBooleanExtra("opened_from_notification", false)) {
                val trackData = intent.getSerializableExtra("extra_notifications_analytics_data") as AnalyticsEvent?

                val targetIntent = intent.getParcelableExtra<Intent>("extra_target_intent")
                // The target is launched only when it resolves to an activity in this package. The
                // return then skips deeplink handling, and any other case falls through to the
                // deeplink.
                if (targetIntent != null) {
                    // Checks if the targeted activity is handled by this app.
                    if (targetIntent.resolveActivity(packageManager)?.packageName == packageName) {
                        // If the user clicked a notification, we send a tracking event and open the appropriate screen
                        if (trackData != null) {
                            presenter.trackEvent(trackData)
                        }

                        startActivity(targetIntent)
                        return
                    }
                }
            }

            // If there's data in this intent, forwards it to the DeeplinkHandler
            intent.data?.let {
                deeplinkHandler.handle(it)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Same order as onCreate: navigation presenter first, then the home presenter.
        navigationPresenter.start()
        presenter.resume()

        setStatusBarColor()

        // Make the navigation bar fit with app.
        bottom_navigation.setAccentColor(primaryColor.color)
        bottom_navigation.setInactiveColor(ContextCompat.getColor(this, R.color.inactive_bottom_nav_item))

        if (hasSavedInstanceState && bottom_navigation.itemsCount > 0) {
            hasSavedInstanceState = false
            bottom_navigation.setCurrentItem(0)
            view_pager.setCurrentItem(0)
        }
    }

    override fun onPause() {
        super.onPause()
        presenter.pause()
        // Mirrors start() in onResume, so subscriptions exist only while the screen is in the
        // foreground.
        navigationPresenter.unsubscribe()
    }

    override fun showSnackbarIndefinite(text: String) {
        showSnackbar(text, Snackbar.LENGTH_INDEFINITE)
    }

    override fun showSnackbar(text: String) {
        showSnackbar(text, Snackbar.LENGTH_LONG)
    }

    /**
     * commitNow removes each fragment synchronously, so the manager is empty before a new adapter
     * is attached.
     */
    fun clearFragmentBackStack() {
        val manager = supportFragmentManager
        for (fragment in manager.fragments) {
            manager.beginTransaction().remove(fragment).commitNow()
        }
    }

    fun initViewPager() {
        homeAdapter = HomeAdapter(supportFragmentManager)
        view_pager.adapter = homeAdapter
        // Keeps up to five pages on each side alive. Paging is disabled, so only tab selection
        // changes the page.
        view_pager.offscreenPageLimit = 5
        view_pager.setPagingEnabled(false)
    }

    override fun showCurrentSelectedTab(position: Int) {
        // The pager jumps without animation, and the bar updates without firing onTabSelected
        // again, which avoids a loop back into the presenter.
        view_pager.setCurrentItem(position, false)
        bottom_navigation.setCurrentItem(position, false)
    }

    override fun setUnreadNotificationsAmount(position: Int, numberOfUnread: Int) {
        val tabIndex = Math.min(position, bottom_navigation.itemsCount - 1)
        // Counts of zero or below pass an empty title instead of a number.
        if (numberOfUnread > 0) {
            bottom_navigation.setNotification(numberOfUnread.toString(), tabIndex)
        } else {
            bottom_navigation.setNotification("", tabIndex)
        }
    }

    /**
     * Clears the badge on every old tab before removing the tabs themselves. It then replaces the
     * shared list that HomeAdapter reads and passes the same list to the bar with an unchecked
     * cast.
     */
    override fun updateNavigationItems(items: MutableList<BottomNavItem>) {
        // First iteration removes notifications from old tabs
        for (i in 0..bottom_navigation.itemsCount - 1) {
            setUnreadNotificationsAmount(i, 0)
        }

        bottom_navigation.removeAllItems()

        // Adds the new tabs
        bottomNavigationItems = items

        @Suppress("UNCHECKED_CAST")
        bottom_navigation.addItems(items as MutableList<AHBottomNavigationItem>)
    }

    override fun hideSnackbar() {
        snackbar?.dismiss()
    }

    /**
     * Shared with HomeAdapter, whose count and fallback fragments come from here;
     * updateNavigationItems replaces it as a whole.
     */
    var bottomNavigationItems: MutableList<BottomNavItem> = ArrayList()

    private var snackbar: Snackbar? = null

    /**
     * Dismisses any visible snackbar first, so at most one is shown, anchored to the view pager.
     */
    fun showSnackbar(text: String, duration: Int) {
        hideSnackbar()
        snackbar = Snackbar.make(view_pager, text, duration)
        snackbar?.show()
    }

    /**
     * Inner class, so it reads the activity's current bottomNavigationItems each time it is asked.
     */
    inner class HomeAdapter(val fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

        override fun getCount(): Int {
            return bottomNavigationItems.size
        }

        /**
         * Prefers a fragment already held by the manager at the same index. Otherwise it clamps to
         * the last item: with 3 items, position 5 returns item 2's fragment.
         */
        override fun getItem(position: Int): Fragment {
            val fragments = fm.fragments
            if (!fragments.isEmpty() && position < fragments.size) {
                val f = fragments[position]
                if (f != null) {
                    return f
                }
            }
            val index = Math.min(bottomNavigationItems.size - 1, position)
            return bottomNavigationItems[index].fragment
        }

        /**
         * Left empty, so saved page states are never restored and pages always come from getItem.
         */
        override fun restoreState(state: Parcelable?, loader: ClassLoader?) {}
    }

    companion object {

        /**
         * Sets only the notification flag. handleIntentData also needs ACTION_VIEW and
         * "extra_target_intent" on the intent before it opens a target.
         */
        fun createIntent(context: Context, openedFromNotification: Boolean): Intent {
            val intent = Intent(context, HomeActivity::class.java)
            intent.putExtra("opened_from_notification", openedFromNotification)
            return intent
        }
    }
}
