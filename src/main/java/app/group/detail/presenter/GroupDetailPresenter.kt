/*
 * Drives a group detail screen: it loads a group and its first page of messages through the
 * retrieve interactor, then pushes the join or leave button, header, floating action button, title
 * and image to the View. The list shown is built from sections stored in a LinkedHashMap keyed by
 * MapKey and flattened on each change. onViewCreated must run first, because it sets the lateinit
 * view that nearly every method calls. Rx work is collected in one CompositeSubscription, and a
 * successful leave sets shouldShowHeader and reloads everything.
 */
package app.group.detail.presenter

import app.analytics.AnalyticsParameter
import app.analytics.AnalyticsScreen
import app.analytics.EventParametersBuilder
import app.analytics.AnalyticsTracker
import group.api.GroupApi as GroupRequester
import velrato.android.common.structure.domain.api.groupmember.jsonmodel.GroupMemberJsonModel
import app.club.groups.GroupModel as Group
import app.club.messages.ClubMessage as Message
import velrato.android.common.structure.domain.sync.SyncBus
import velrato.android.common.structure.domain.sync.rx.util.extensions.applySchedulers
import velrato.android.common.structure.domain.sync.rx.util.extensions.subscribeWith
import velrato.android.common.structure.presentation.adapter.ListItem
import velrato.android.common.structure.presentation.base.ScreenPresenter
import velrato.android.virtuagym.pro.exerk.R
import app.navigation.Navigator
import i.a.a.a.a.a.n.groupmember.GroupMemberActions as GroupDetailBus
import i.a.a.a.a.a.n.groupmember.detail.GroupDetailRetrieveInteractor
import i.a.a.a.a.a.n.groupmember.detail.GroupMemberItem
import app.util.CollectionUtils
import app.navigation.stream.MessageItemModel as InfoItemModel
import app.navigation.stream.StreamItemModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import rx.subscriptions.CompositeSubscription

class GroupDetailPresenter : ScreenPresenter<GroupDetailPresenter.View> {
    /**
     * Starts false, so a joined group hides its header; it is set to true only after a successful
     * leave and never reset here.
     */
    private var shouldShowHeader: Boolean = false

    /**
     * Insertion order decides the order of the flattened list, and replacing a key keeps its first
     * position; updateGroup stores HEADER before any messages are stored, so header rows come
     * first.
     */
    private val map: LinkedHashMap<MapKey, List<ListItem>> = LinkedHashMap()

    @JvmField val subscriptions = CompositeSubscription()

    @JvmField var group: Group? = null

    private var groupMembers: List<GroupMemberJsonModel> = ArrayList()

    protected var items: List<ListItem> = ArrayList()

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var groupRequester: GroupRequester

    @Inject
    lateinit var syncBus: SyncBus

    @Inject
    lateinit var groupDetailBus: GroupDetailBus

    @Inject
    lateinit var retrieveInteractor: GroupDetailRetrieveInteractor

    @Inject
    lateinit var analyticsInteractor: AnalyticsTracker

    lateinit var view: View

    /**
     * Example: a joined group before any leave gives false; the same group after a successful
     * leave gives true.
     */
    private fun isGroupVisible(group: Group?): Boolean {
        return group != null && (!group.isJoined || shouldShowHeader)
    }

    private fun loadGroupAndMessages() {
        // Each call adds a new subscription without cancelling earlier ones, so overlapping loads
        // can both deliver, and the one handled last overwrites the sections.
        subscriptions.add(retrieveInteractor.getGroupAndMessages(view.getGroupRemoteId()).applySchedulers().subscribeWith { result ->
            // The rest of the loading continues on the view's coroutine scope
            view.getCoroutineScope().launch {
                onGroupAndMessagesLoaded(result)
            }
        })
    }

    override fun sendScreenEvent() {
        val group = group
        if (group != null) {
            // Falls back to "undefined" so CONTENT_NAME is never blank; nothing is tracked while
            // group is still null, as before the first load finishes.
            var name = "undefined"
            if (group.name.isNotEmpty()) {
                name = group.name
            }
            val parameters = EventParametersBuilder()
            parameters.addParameter(AnalyticsParameter.CONTENT_NAME, name)
            parameters.addParameter(AnalyticsParameter.CONTENT_ID, view.getGroupRemoteId().toString())
            analyticsInteractor.trackScreenWithExtras(AnalyticsScreen.GROUP_DETAIL, parameters)
        }
    }

    private fun updateItems() {
        // Builds a new list on every call instead of changing the old one; items keeps the list
        // last shown.
        val finalItems = ArrayList<ListItem>()

        for (list in map.values) {
            finalItems.addAll(list)
        }

        items = finalItems
        view.showItems(finalItems)
    }

    fun joinGroup() {
        subscriptions.add(groupRequester.join(view.getGroupRemoteId()).applySchedulers().subscribeWith(ApiResponseCallback<Any>(this)))
    }

    private fun onGroupAndMessagesLoaded(result: GroupDetailRetrieveInteractor.Result) {
        val group = result.group
        if (group != null) {
            updateGroup(group)
            val messages: List<Message> = result.messages
            // Three outcomes: messages replace the section as page 1; an unjoined, non-pending
            // group gets a private-content row; a joined or pending group with no messages gets a
            // no-content row.
            if (!messages.isEmpty()) {
                onGroupMessagesLoaded(group, 1, messages)
            } else if (!group.isJoined && !group.isPending) {
                map[MapKey.MESSAGES] = CollectionUtils.listOf(InfoItemModel(R.string.social_group_messages_private_content))
                updateItems()
                view.hideLoader()
            } else {
                map[MapKey.MESSAGES] = CollectionUtils.listOf(InfoItemModel(R.string.social_group_messages_no_content))
                updateItems()
                view.hideLoader()
            }
        } else {
            // A missing group only stops the loader, and the header and message sections stay as
            // they were.
            view.hideLoader()
        }
        // Runs on every path, so the refresh indicator always ends.
        view.finishRefresh()
    }

    private fun updateGroup(group: Group) {
        this.group = group

        if (group.isJoined) {
            view.showLeaveButton()
        } else {
            view.showJoinButton()
        }

        if (isGroupVisible(group)) {
            view.showHeader()
        } else {
            view.hideHeader()
        }

        // The button appears only when the group allows posting and the user is a member.
        if (group.canPost && group.isJoined) {
            view.showFab()
        } else {
            view.hideFab()
        }

        if (group.thumbImageId != null) {
            view.loadGroupImage(group.thumbImageId)
        }

        view.setTitle(group.name)

        // Rebuilds the HEADER section and redraws the list so the header row matches the
        // membership flags just applied.
        updateGroupHeader(group)
    }

    private fun updateGroupHeader(group: Group?) {
        val listItems = ArrayList<ListItem>()

        if (group != null && (!group.isJoined || shouldShowHeader)) {
            // The pending flag is set after construction through also, since it is not a
            // constructor argument.
            listItems.add(GroupMemberItem(group.id, group.isOpen, group.isJoined, group.numberOfMembers, group.isAdmin, group.description, groupMembers).also { it.isPending = group.isPending })

            view.showHeader()
        } else {
            view.hideHeader()
        }

        // A hidden header stores an empty list, which adds no rows but keeps the section's place
        // in the map.
        map[MapKey.HEADER] = listItems

        updateItems()
    }

    protected fun onGroupMessagesLoaded(group: Group, page: Int, messages: List<Message>) {
        // Starts from the current messages section so later pages append. Example: page 2 with 10
        // stored and 5 new messages gives 15 rows.
        var uiUpdateList: MutableList<ListItem> = (map[MapKey.MESSAGES] as MutableList<ListItem>?) ?: ArrayList()

        // Page 1 or lower starts a fresh list and clears the view, so a reload replaces messages
        // instead of appending.
        if (page <= 1) {
            uiUpdateList = ArrayList()
            view.clearItems()
        }

        for (message in messages) {
            // Admin status is passed on so each message model can reflect the user's rights in the
            // group.
            val update = message.toModel(group.isAdmin)
            uiUpdateList.add(StreamItemModel(update))
        }

        map[MapKey.MESSAGES] = uiUpdateList

        updateItems()
        view.hideLoader()
    }

    fun leaveGroup() {
        subscriptions.add(groupRequester.leave(view.getGroupRemoteId())
                .applySchedulers()
                .subscribeWith {
                    // Only a successful response changes state; a failed leave does nothing here.
                    if (it.isSuccessful) {
                        shouldShowHeader = true
                        loadGroupAndMessages()
                    }
                })
    }

    override fun onViewCreated(view: View) {
        // The view must be stored before showLoader and the load, because both use it.
        this.view = view
        view.showLoader()
        loadGroupAndMessages()
    }

    /** Loads the group and its first page of messages again, e.g. on pull to refresh. */
    fun refresh() {
        loadGroupAndMessages()
    }

    fun onGroupLoaded(group: Group) {
        updateGroup(group)
    }

    fun loadMessages() {
        // Does nothing until a group has loaded; it always asks for page 1, so it replaces the
        // messages section.
        val group = group ?: return
        subscriptions.add(retrieveInteractor.retrieveMessagePage(group, 1).applySchedulers().subscribeWith { onGroupMessagesLoaded(group, 1, it) })
    }

    companion object {
        @JvmStatic
        fun getGroup(presenter: GroupDetailPresenter): Group? = presenter.group

        @JvmStatic
        fun setLoading(presenter: GroupDetailPresenter, loading: Boolean) {
            // Requires onViewCreated to have run, since view is lateinit.
            if (loading) presenter.view.showLoader() else presenter.view.hideLoader()
        }
    }

    /**
     * Keys of the list sections; list order follows insertion into the map, not declaration order.
     */
    enum class MapKey private constructor(val key: String) {
        HEADER("header"),
        MESSAGES("messages")
    }

    /**
     * The screen implements this; getCoroutineScope supplies the scope in which load results are
     * handled.
     */
    interface View {
        fun getGroupRemoteId(): Int
        fun showLoader()
        fun hideLoader()
        fun finishRefresh()
        fun showHeader()
        fun hideHeader()
        fun showFab()
        fun hideFab()
        fun setTitle(title: String)
        fun loadGroupImage(imageId: String)
        fun showJoinButton()
        fun showLeaveButton()
        fun refreshView()
        fun showError(errorResId: Int)
        fun showItems(items: List<ListItem>)
        fun clearItems()
        fun getCoroutineScope(): CoroutineScope
    }

}
