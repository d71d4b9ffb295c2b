/*
 * Loads one user's profile for a screen and turns it into a list of header, stats and message or
 * stream items. onViewCreated stores the view and starts the profile request, and the result fills
 * an ordered map of sections. After each change, updateItems flattens that map into a single list
 * for the view. Following and later pages of social updates also go through the retrieve
 * interactor. Every request subscription is collected so onDestroy can cancel them, and
 * userProfile stays null until a load returns a profile, so following, paging and screen events do
 * nothing before then.
 */
package userprofile.presenter

import app.analytics.AnalyticsScreen
import app.analytics.AnalyticsTracker
import app.data.common.ApiClientHelper
import app.data.common.DefaultErrorHandler
import app.data.image.BitmapResizer
import velrato.android.common.structure.domain.UserDetails
import app.navigation.stream.MessageItemModel
import app.navigation.stream.StreamItemModel
import app.util.CollectionUtils
import velrato.android.common.structure.presentation.adapter.ListItem
import velrato.android.common.structure.presentation.base.ScreenPresenter
import app.navigation.Navigator
import velrato.android.virtuagym.pro.exerk.R
import rx.functions.Action1
import rx.subscriptions.CompositeSubscription
import social.update.cache.RentaTor
import user.profile.UserProfileModel
import userprofile.UserProfileBus
import userprofile.header.UserProfileHeaderItem
import app.profile.model.UserProfileImageInteractor
import userprofile.model.UserProfileRetrieveInteractor
import userprofile.stats.UserProfileStatsItem
import javax.inject.Inject

class UserProfilePresenter @Inject constructor() : ScreenPresenter<UserProfilePresenter.View> {

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var userProfileBus: UserProfileBus

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var userProfileImageInteractor: UserProfileImageInteractor

    @Inject
    lateinit var bitmapResizer: BitmapResizer

    @Inject
    lateinit var retrieveInteractor: UserProfileRetrieveInteractor

    @Inject
    lateinit var analyticsInteractor: AnalyticsTracker

    private lateinit var view: View
    private var userProfile: UserProfileModel? = null
    /**
     * Display order is the order in which keys were first put, not the enum order; putting a key
     * again replaces its list but keeps its place.
     */
    private val map = LinkedHashMap<Section, List<ListItem>>()
    /**
     * clear() unsubscribes everything added so far and still accepts later additions.
     */
    private val subscriptions = CompositeSubscription()

    enum class Section(val key: String) {
        HEADER("header"), STATS("stats"), MESSAGES("messages")
    }

    override fun onViewCreated(view: View) {
        // Must be set before startInitialLoad, which reads view.userId, and before any request
        // callback calls back into the view.
        this.view = view

        startInitialLoad()
    }

    fun onDestroy() {
        // Cancels pending requests so their callbacks no longer reach a destroyed view.
        subscriptions.clear()
    }

    fun onProfileImageClicked(item: UserProfileHeaderItem) {
        if (isOwnProfile(item.presentationModel.userId)) {
            view.showEditFab()
        } else {
            navigator.openProfileImage(item.presentationModel.profilePictureUrl)
        }
    }

    /** Follows or unfollows the shown user on the server; the button shows the new state once the server has it. */
    fun onFollowClicked() {
        // For example, if userFollowing is false, true is requested, and only on success does the
        // flag become true and showFollowing(true) run; on error the flag is unchanged.
        userProfile?.let { user ->
            val requestedFollowing = !user.userFollowing
            subscriptions.add(retrieveInteractor.setFollowing(user.userId, requestedFollowing).subscribe({
                user.userFollowing = requestedFollowing
                view.showFollowing(user.userFollowing)
            }, DefaultErrorHandler()))
        }
    }

    /**
     * For example, one header item, one stats item and ten stream items give a list of twelve in
     * that order.
     */
    private fun updateItems() {
        val items = ArrayList<ListItem>()
        map.values.forEach { items.addAll(it) }

        view.showItems(items)
    }

    override fun sendScreenEvent() {
        // Called from onUserProfileLoaded once a profile is set, so the event can tell the own
        // profile from another user's.
        userProfile?.let { userProfile ->
            val eventName = if (isOwnProfile(userProfile.userId)) AnalyticsScreen.USER_PROFILE_ME else AnalyticsScreen.USER_PROFILE

            analyticsInteractor.trackScreen(eventName)
        }
    }

    private fun loadNextPageOfSocialUpdates(page: Int) {
        userProfile?.let { user ->
            val socialUpdatesNextPage = retrieveInteractor.retrieveSocialUpdates(user, page).subscribe(SocialUpdatesCallback(page), DefaultErrorHandler())

            subscriptions.add(socialUpdatesNextPage)
        }

    }

    /**
     * The view gives an Int id and UserDetails a Long, so the Int is widened before comparing.
     */
    private fun isOwnProfile(userId: Int) =
            userId.toLong() == userDetails.getUserId()

    private fun startInitialLoad() {
        val profileUserId = view.userId

        val sub = retrieveInteractor.retrieveUserProfile(profileUserId).subscribe(Action1<UserProfileRetrieveInteractor.Result> {
            onUserProfileLoaded(it)
        }, object : DefaultErrorHandler() {
            override fun call(throwable: Throwable) {
                ApiClientHelper.logException(throwable)
                view.showEmptyState()
                view.hideLoader()
            }
        })

        subscriptions.add(sub)
    }

    private fun onUserProfileLoaded(userProfileResult: UserProfileRetrieveInteractor.Result) {
        view.showContent()
        view.hideLoader()

        val userProfile = userProfileResult.userProfile
        // With a null profile, the header, stats and screen event are skipped and the userProfile
        // field is left as it was, but the messages section is still built below.
        if (userProfile != null) {
            this.userProfile = userProfile
            view.showProfileImage(userProfile.profilePictureUrl)
            view.setName(userProfile.fullName)

            // The follow button is hidden for the own profile or when accountType is true;
            // otherwise it shows the current follow state.
            if (isOwnProfile(userProfile.userId) || userProfile.accountType) {
                view.hideFollowButton()
            } else {
                view.showFollowing(userProfile.userFollowing)
            }

            map.put(Section.HEADER, CollectionUtils.listOf(UserProfileHeaderItem(userProfile)))
            updateItems()

            // If any one of the four reference counts is null, the STATS section is never added.
            val statsVisible = (userProfile.accountType) &&
                    (userProfile.referenceActiveUserCount != null) &&
                    (userProfile.referenceActiveUserCountMax != null) &&
                    (userProfile.referenceLoggedInUserCount != null) &&
                    (userProfile.referenceLoggedInUserCountMax != null)

            if (statsVisible) {
                map.put(Section.STATS, CollectionUtils.listOf(UserProfileStatsItem(userProfile)))
                updateItems()
            }

            sendScreenEvent()
        }

        val socialUpdates = userProfileResult.socialUpdates
        // A non-empty first batch is shown as page 1. An empty one becomes a single message item,
        // and a null profile counts as accountType not being true.
        if (socialUpdates.isNotEmpty()) {
            onUserSocialUpdatesLoaded(1, socialUpdates)
        } else {
            if (userProfile?.accountType != true) {
                map.put(Section.MESSAGES, CollectionUtils.listOf(MessageItemModel(R.string.user_profile_social_updates_private)))
                updateItems()
            } else {
                map.put(Section.MESSAGES, CollectionUtils.listOf(MessageItemModel(R.string.user_profile_socail_updates_no_content)))
                updateItems()
            }
        }
    }

    private fun onUserSocialUpdatesLoaded(page: Int, socialUpdates: List<RentaTor>) {
        // Later pages are appended to the items already shown; the first page starts a new list
        val streamSections = if(page > 1) {
            map[Section.MESSAGES] as MutableList<ListItem>
        } else {
            view.clearSocialUpdates()
            ArrayList<ListItem>()
        }

        for (rentaTor in socialUpdates) {
            streamSections.add(StreamItemModel(rentaTor))
        }

        // On later pages this is the same list object already in the map, so put only keeps the
        // entry in its place.
        map.put(Section.MESSAGES, streamSections)
        updateItems()
    }

    /**
     * As an inner class it can reach the presenter's state; the page is fixed when the request is
     * made.
     */
    private inner class SocialUpdatesCallback(private val page: Int) : Action1<List<RentaTor>> {
        override fun call(socialUpdates: List<RentaTor>) {
            onUserSocialUpdatesLoaded(page, socialUpdates)
        }
    }

    /**
     * userId is read once, when loading starts.
     */
    interface View {
        fun showProfileImage(url: String?)
        fun showLoader()
        fun showContent()
        fun hideLoader()
        fun showItems(items: List<ListItem>)
        val userId: Int
        fun showEmptyState()
        fun hideFollowButton()
        fun showFollowing(following: Boolean)
        fun showCameraPicker()
        fun showEditFab()
        fun setName(name: String?)
        fun clearSocialUpdates()
    }

}
