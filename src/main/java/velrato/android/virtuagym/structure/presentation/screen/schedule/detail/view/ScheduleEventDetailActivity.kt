/*
 * Shows one schedule event and lets the user book it, cancel it, or join or leave its waiting
 * list; the activity is the passive View of ScheduleEventDetailPresenter. onCreate inflates the
 * layout, builds the presenter and its collaborators by plain property assignment from the
 * application component, styles the toolbar and insets, and wires clicks. It then sets
 * presenter.view and binds any event passed as JSON. onResume asks the presenter to load details
 * by GUID, and onPause clears presenter subscriptions and hides the progress dialog. eventName and
 * the two play-button flags are shared between the View callbacks and the app bar offset listener.
 * When an action completes, it returns RESULT_OK with a DiaryModifiedData bundle and finishes.
 */
package velrato.android.virtuagym.structure.presentation.screen.schedule.detail.view

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.format.DateFormat
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import app.data.common.time.Timestamp
import velrato.android.common.structure.domain.branding.AccentColor
import velrato.android.common.structure.domain.branding.PrimaryColor
import velrato.android.common.structure.domain.helper.sync.SyncPermissionInteractor
import velrato.android.common.structure.domain.ui.view.util.extensions.disable
import velrato.android.common.structure.domain.ui.view.util.extensions.hide
import velrato.android.common.structure.domain.ui.view.util.extensions.navigationBarHeight
import velrato.android.common.structure.domain.ui.view.util.extensions.onClick
import velrato.android.common.structure.domain.ui.view.util.extensions.show
import velrato.android.common.structure.domain.ui.view.util.extensions.statusBarHeight
import velrato.android.common.structure.domain.ui.view.util.extensions.tint
import velrato.android.common.structure.presentation.base.BaseActivity
import velrato.android.common.structure.presentation.image.loader.ImageLoader
import velrato.android.common.structure.presentation.image.loader.ImageSize
import velrato.android.common.structure.presentation.progress.detail.model.DateFormatter
import ui.dialog.DialogFactory
import velrato.android.common.ui.dialog.LoadingDialog
import velrato.android.common.ui.dialog.listener.message.MessageDialogListener
import velrato.android.common.ui.dialog.listener.textpair.TextPairDialogListener
import velrato.android.ui.activity.presentation.screen.activity.browser.Flow
import sync.elralor.download.AppComponentHolder
import app.component.ApplicationComponent
import velrato.android.virtuagym.pro.exerk.R
import velrato.android.virtuagym.structure.domain.api.ixbedor.requester.IxbeDorSyncSource
import app.ixbedor.api.IxbeDorRequest
import velrato.android.virtuagym.structure.domain.api.schedule.requester.ScheduleRequester
import velrato.android.virtuagym.structure.domain.api.schedule.response.ScheduleCache
import velrato.android.virtuagym.structure.domain.api.schedule.response.ScheduleLocalSource
import velrato.android.virtuagym.structure.domain.api.schedule.response.ScheduleRemoteSource
import velrato.android.virtuagym.structure.domain.db.ixbedor.sync.IxbeDorSyncTask
import velrato.android.virtuagym.structure.domain.db.ixbedor.sync.IxbeDorSyncer
import velrato.android.virtuagym.structure.domain.model.ixbedor.IxbeDorMapper
import velrato.android.virtuagym.structure.domain.model.schedule.Instructor
import velrato.android.virtuagym.structure.domain.model.schedule.ScheduleEvent
import velrato.android.virtuagym.structure.domain.model.schedule.ScheduleEventRepository
import velrato.android.virtuagym.structure.domain.model.schedule.ScheduleEventState
import velrato.android.virtuagym.structure.domain.sync.result.SyncResultProcessor
import velrato.android.virtuagym.structure.presentation.screen.diary.data.model.DiaryModifiedData
import velrato.android.virtuagym.structure.presentation.screen.schedule.detail.model.ScheduleEventRetrieveInteractor
import app.schedule.detail.presenter.ScheduleEventDetailPresenter
import velrato.android.virtuagym.structure.presentation.widget.statuslabel.StatusLabelWidget
import kotlinx.android.synthetic.main.activity_schedule_event_detail.*

class ScheduleEventDetailActivity : BaseActivity(), ScheduleEventDetailPresenter.View {

    // These six fields are filled only in setupInjector, called from onCreate; reading any of them
    // earlier throws UninitializedPropertyAccessException.
    lateinit var presenter: ScheduleEventDetailPresenter
    lateinit var imageLoader: ImageLoader
    lateinit var dialogFactory: DialogFactory
    lateinit var primaryColor: PrimaryColor
    lateinit var accentColor: AccentColor
    lateinit var dateFormatter: DateFormatter

    // Assigned only in showActionProgress, and each call replaces the reference with a new dialog.
    private lateinit var loadingDialog: LoadingDialog

    // hasYoutubeVideo stays true once showActivityVideoButton has run. isPlayButtonShown decides
    // whether the app bar listener touches the play button at all, so the button is left alone
    // until a video is known.
    private var hasYoutubeVideo = false
    private var isPlayButtonShown = false

    // Set by setTitle. It is the collapsed-toolbar title and the fallback service name in
    // gotoPayments, and it stays empty until setTitle gets a non-null value.
    private var eventName = ""

    override fun showLoadError() {
        val messageDialog = dialogFactory.createMessageDialog(R.string.error, R.string.schedule_event_details_loading_failed)
        messageDialog.listener = object : MessageDialogListener {
            override fun onClick(dialog: Dialog) {
                dialog.dismiss()

                // presenter.view is this activity once setupContent has run, so this call finishes
                // the screen with the slide-out transition from finish.
                presenter.view.finish()
            }
        }
        messageDialog.show()
    }

    // Runs Gson on the EXTRA_EVENT_JSON extra on every call and returns a new instance each time.
    // Returns null when the extra is missing or empty, as with intents from createIntent.
    override fun getScheduleEvent(): ScheduleEvent? {
        val itemSerialized = intent.getStringExtra(EXTRA_EVENT_JSON)
        return if (itemSerialized != null && itemSerialized.isNotEmpty()) Gson().fromJson(itemSerialized, ScheduleEvent::class.java) else null
    }

    // Prefers the guid inside the JSON event and falls back to EXTRA_EVENT_ID. With
    // createIntentFromJson the JSON guid is used; with createIntent the extra is used; if neither
    // yields a value, the !! throws NullPointerException.
    override fun getScheduleEventGuid(): String {
        val event = getScheduleEvent()
        val guid = intent.getStringExtra(EXTRA_EVENT_ID)
        return event?.guid ?: guid!!
    }

    // Returns 0 when the extra is absent; both intent factories put it.
    override fun getClubId(): Long {
        return intent.getLongExtra(EXTRA_CLUB_ID, 0)
    }

    // Like enableBookAction it makes the button visible; only the enabled path tints it with the
    // accent color.
    override fun disableBookAction() {
        with(action_button) {
            show()
            disable()
        }
    }

    override fun enableBookAction() {
        with(action_button) {
            show()
            tint(accentColor.color)
        }
    }

    override fun showActionProgress() {
        // Made non-cancelable so back can't dismiss it; only hideActionProgress closes it.
        loadingDialog = LoadingDialog(this, R.string.please_wait).apply {
            color = accentColor.color
            setCancelable(false)
            show()
        }
    }

    override fun hideActionProgress() {
        // onPause calls this even when no action ever started, so the lateinit check prevents
        // UninitializedPropertyAccessException.
        if (::loadingDialog.isInitialized) {
            loadingDialog.dismiss()
        }
    }

    override fun showAllEventDetails() {
        event_details_holder.show()
    }

    override fun showLoader() {
        loader.show()
    }

    override fun hideLoader() {
        loader.hide()
    }

    override fun showEventThumbnail(url: String?) {
        // The fallback drawable is set as placeholder for the 1280x720 load.
        imageLoader.load(url, ImageSize.IMAGE_1280_720)
                .placeholder(R.drawable.event_fallback_image)
                .into(event_thumbnail)
    }

    // Sets only the label; visibility and tint come from enableBookAction or disableBookAction.
    override fun setActionButton(scheduleEvent: ScheduleEvent) {
        action_button.setText(when (scheduleEvent.state) {
            // The four booked-like states get the cancel label, ON_WAITING_LIST gets leave, and
            // FULL gets join waiting list. Every other state, such as TOO_LATE_TO_BOOK or
            // NOT_ENOUGH_CREDITS, falls to the join-class label.
            ScheduleEventState.TOO_LATE_TO_CANCEL,
            ScheduleEventState.NOT_CANCELABLE,
            ScheduleEventState.BOOKED,
            ScheduleEventState.BOOKED_LIMITED_CANCEL_TIME -> R.string.schedule_cancel
            ScheduleEventState.ON_WAITING_LIST -> R.string.schedule_leave_waiting_list
            ScheduleEventState.FULL -> R.string.schedule_join_waiting_list
            else -> R.string.schedule_join_class
        })
    }

    override fun setEventDuration(duration: Int) {
        // No space is inserted: a duration of 45 gives "45" directly followed by the short minutes
        // suffix.
        header_event_duration.text = duration.toString() + resources.getString(R.string.duration_minutes_veryshort)
    }

    override fun setCalories(kcal: Int) {
        header_event_kcal.text = kcal.toString()
    }

    override fun setParticipants(attendees: Int, maxAttendees: Int) {
        event_participants_icon.show()
        event_participants.show()
        val participantsString = resources.getString(R.string.participants)
        // For attendees 12 and maxAttendees 20 the text is "12/20 " plus the participants string.
        event_participants.text = "$attendees/$maxAttendees $participantsString"
    }

    override fun setEventDescription(description: String) {
        event_description_divider.show()
        event_description.show()
        event_description.text = description
    }

    override fun setEventCosts(credits: Int, freeCostName: String?) {
        event_credits_icon.show()
        event_credits.show()
        // The plural form is chosen by the credit count itself.
        val creditsString = resources.getQuantityString(R.plurals.schedule_credits, credits)

        // With credits 2 and freeCostName "Gold" the text is "2x Gold " plus the plural; with a
        // null name it is "2x " plus the plural.
        if(freeCostName != null) {
            event_credits.text = credits.toString() + "x " + freeCostName + " " + creditsString
        } else {
            event_credits.text = credits.toString() + "x " + creditsString
        }
    }

    override fun setEventTime(start: Timestamp, end: Timestamp) {
        val date = dateFormatter.format(start)
        // The times follow the device's 12/24-hour setting, giving "<date> | 18:00 - 19:00" on a
        // 24-hour device.
        val times = DateFormat.getTimeFormat(this).format(start.date) + " - " + DateFormat.getTimeFormat(this).format(end.date)
        event_time.text = "$date | $times"
    }

    override fun setEventLocation(url: String?) {
        // The parameter is shown as given; a null value clears the text.
        event_location.text = url
    }

    override fun setInstructors(instructors: List<Instructor>) {
        event_instructors_holder.show()

        // The title's plural form follows the number of instructors.
        val instructorString = resources.getQuantityString(R.plurals.schedule_instructors, instructors.size)
        instructors_title.text = instructorString

        // The image and name lists are index-aligned and hold only two slots.
        val instructorsImages = listOf(first_instructor_image, second_instructor_image)
        val instructorsNames = listOf(first_instructor_name, second_instructor_name)

        for (i in instructors.indices) {
            try {
                val newInstructor = instructors[i]
                // For a third instructor, index 2 throws IndexOutOfBoundsException here, before
                // anything is shown. The catch logs it, so only the first two instructors appear.
                val image = instructorsImages[i]
                image.show()
                imageLoader.load(newInstructor.imageUrl, ImageSize.COACH_HOME_THUMB_220_220)
                        .placeholder(R.drawable.ic_male_icon_active)
                        .centerCrop()
                        .into(image)
                val name = instructorsNames[i]
                name.show()
                name.text = instructors[i].name
            } catch (e: Exception) {
                // Any exception in the loop body ends up here and is only logged, so the loop
                // continues with the next instructor.
                presenter.logInstructorCountOutOfRange()
            }
        }
    }

    override fun showEventActionErrorDialog() {
        // No listener is attached, so unlike showLoadError nothing in this activity reacts to the
        // dialog's button and the screen stays open.
        dialogFactory.createMessageDialog(resources.getString(R.string.error), resources.getString(R.string.error_something_wrong_try_again)).show()
    }

    // Clears no views: it shows a Yes/No warning that cancelling isn't free before any reason is
    // picked.
    override fun clearEventDetails() {
        val textPairDialog = dialogFactory.createTextPairDialog(R.string.warning,
                resources.getString(R.string.schedule_not_cancelable_for_free),
                R.string.yes,
                R.string.no)

        textPairDialog.listener = object : TextPairDialogListener {
            override fun onPositiveClick(dialog: Dialog?) {
                dialog?.dismiss()
                // Yes on the warning opens the cancel-reason list from showCancelOptionsDialog. No only
                // dismisses.
                presenter.view.showCancelOptionsDialog()
            }

            override fun onNegativeClick(dialog: Dialog?) {
                dialog?.dismiss()
            }
        }

        textPairDialog.show()
    }

    override fun showCancelOptionsDialog() {
        // The user sees the localized reasons, but the presenter receives the technical value at
        // the same position. Both arrays must share order, and the technical one must be at least
        // as long, or the lookup below throws.
        val cancelReasons = resources.getStringArray(R.array.schedule_event_cancel_reasons).toList()
        val technicalOptions = resources.getStringArray(R.array.schedule_event_cancel_reasons_technical).toList()
        val listDialog = dialogFactory.createListDialog(cancelReasons, DialogInterface.OnClickListener { dialog, position ->
            dialog?.dismiss()

            // Tapping the second reason sends technicalOptions[1].
            presenter.cancelEvent(technicalOptions[position])
        }, resources.getString(R.string.schedule_event_pick_reason))

        listDialog.show()
    }

    // Three parallel whens map the state to icon, color and text. For example,
    // BOOKED_LIMITED_CANCEL_TIME gives CHECK, POSITIVE and the joined text plus a space and
    // joinedTime.
    override fun showBasicDetails(scheduleEvent: ScheduleEvent) {
        var statusIcon: StatusLabelWidget.StatusIcon
        when (scheduleEvent.state) {
            ScheduleEventState.TOO_LATE_TO_BOOK, ScheduleEventState.TOO_LATE_TO_CANCEL, ScheduleEventState.TOO_EARLY_TO_BOOK, ScheduleEventState.FULL, ScheduleEventState.NOT_ENOUGH_CREDITS -> statusIcon = StatusLabelWidget.StatusIcon.WARNING
            ScheduleEventState.NOT_CANCELABLE, ScheduleEventState.BOOKED, ScheduleEventState.BOOKED_LIMITED_CANCEL_TIME -> statusIcon = StatusLabelWidget.StatusIcon.CHECK
            ScheduleEventState.ON_WAITING_LIST -> statusIcon = StatusLabelWidget.StatusIcon.WAITING
            else -> statusIcon = StatusLabelWidget.StatusIcon.WARNING
        }

        val statusColor: StatusLabelWidget.StatusColor
        when (scheduleEvent.state) {
            ScheduleEventState.NOT_CANCELABLE, ScheduleEventState.BOOKED, ScheduleEventState.BOOKED_LIMITED_CANCEL_TIME -> statusColor = StatusLabelWidget.StatusColor.POSITIVE
            ScheduleEventState.TOO_LATE_TO_CANCEL, ScheduleEventState.TOO_EARLY_TO_BOOK, ScheduleEventState.ON_WAITING_LIST, ScheduleEventState.FULL -> statusColor = StatusLabelWidget.StatusColor.NEUTRAL
            ScheduleEventState.TOO_LATE_TO_BOOK, ScheduleEventState.NOT_ENOUGH_CREDITS -> statusColor = StatusLabelWidget.StatusColor.NEGATIVE
            else -> statusColor = StatusLabelWidget.StatusColor.NEUTRAL
        }

        val statusText: String
        when (scheduleEvent.state) {
            ScheduleEventState.TOO_LATE_TO_BOOK -> statusText = resources.getString(R.string.schedule_too_late_to_join)
            ScheduleEventState.TOO_LATE_TO_CANCEL -> statusText = resources.getString(R.string.schedule_too_late_to_cancel)
            ScheduleEventState.NOT_CANCELABLE -> statusText = resources.getString(R.string.schedule_joined_not_cancelable)
            ScheduleEventState.BOOKED -> statusText = resources.getString(R.string.schedule_joined_this)
            ScheduleEventState.BOOKED_LIMITED_CANCEL_TIME -> statusText = resources.getString(R.string.schedule_joined_this) + " " + scheduleEvent.joinedTime
            ScheduleEventState.TOO_EARLY_TO_BOOK -> statusText = resources.getString(R.string.schedule_too_early_to_join)
            ScheduleEventState.ON_WAITING_LIST -> statusText = resources.getString(R.string.schedule_on_waiting_list)
            ScheduleEventState.FULL -> statusText = resources.getString(R.string.schedule_event_fully_booked)
            // serviceName must be non-null for NOT_ENOUGH_CREDITS, or the !! throws
            // NullPointerException.
            ScheduleEventState.NOT_ENOUGH_CREDITS -> statusText = resources.getString(R.string.schedule_join_not_enough_credits, scheduleEvent.serviceName!!)
            else -> statusText = ""
        }
        status_label.setIcon(statusIcon)
                .setColor(statusColor)
                .setMessage(statusText)
                .show()

        // While the status label is shown, the header is pushed down by keyline1.
        // finishLoadingDetails hides the label and sets the margin back to 0. toInt truncates the
        // pixel value.
        val headerHolderLayoutParams = header_holder.layoutParams as ConstraintLayout.LayoutParams
        headerHolderLayoutParams.topMargin = resources.getDimension(R.dimen.keyline1).toInt()
        header_holder.layoutParams = headerHolderLayoutParams
    }

    /** The app has no credit shop of its own: says why the class can't be booked. */
    override fun gotoPayments() {
        // Falls back to eventName when no JSON event was passed or it has no serviceName; before
        // setTitle runs, that is an empty string.
        val serviceName = getScheduleEvent()?.serviceName ?: eventName
        dialogFactory.createMessageDialog(resources.getString(R.string.warning),
                resources.getString(R.string.schedule_join_not_enough_credits, serviceName)).show()
    }

    override fun showCaloriesHeader() {
        header_holder.show()
    }

    // Setting both flags makes the app bar listener start toggling the button. togglePlayButton
    // also calls this to show it again.
    override fun showActivityVideoButton() {
        play_button.show()
        play_icon.show()

        hasYoutubeVideo = true
        isPlayButtonShown = true
    }

    // The order matters: setContentView must precede any synthetic view access. setupInjector must
    // precede setupListeners, setupUi (which reads accentColor and primaryColor) and setupContent
    // (which uses presenter).
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_schedule_event_detail)

        setupInjector()

        setupToolbar()

        setupListeners()

        setupUi()

        setupContent()
    }

    private fun setupInjector() {
        // The holder's result is cast, so a different component type throws ClassCastException
        // here.
        val app = AppComponentHolder.getApplicationComponent(this) as ApplicationComponent

        val presenter = ScheduleEventDetailPresenter()

        val eventRetrieveInteractor = ScheduleEventRetrieveInteractor()

        val scheduleRequester = ScheduleRequester()
        scheduleRequester.mApiClient = app.createApiClient()
        scheduleRequester.remoteSource = ScheduleRemoteSource()
        scheduleRequester.localSource = ScheduleLocalSource()
        scheduleRequester.cache = ScheduleCache()
        // The requester gets its API client, remote and local sources and cache before it is
        // handed to the interactor.
        eventRetrieveInteractor.scheduleRequester = scheduleRequester

        val scheduleEventRepository = ScheduleEventRepository()
        scheduleEventRepository.logger = app.createLoggerHelper()
        eventRetrieveInteractor.repository = scheduleEventRepository

        presenter.scheduleEventRetrieveInteractor = eventRetrieveInteractor

        presenter.userDetails = app.createUserDetails()
        presenter.clubFeatures = app.createContextHelper()

        val ixbeDorSyncTask = IxbeDorSyncTask()

        val syncer = IxbeDorSyncer()

        val source = IxbeDorSyncSource()
        source.mApiClient = app.createApiClient()
        source.mapper = IxbeDorMapper()
        source.request = IxbeDorRequest()
        syncer.source = source
        // processor must be assigned before the next lines, because setting its database
        // dereferences syncer.processor.
        syncer.processor = SyncResultProcessor()
        syncer.userDetails = app.createUserDetails()
        syncer.processor.database = app.createLayoutHelper()

        ixbeDorSyncTask.syncer = syncer

        val syncPermissionInteractor = SyncPermissionInteractor()
        syncPermissionInteractor.userDetails = app.createUserDetails()
        syncPermissionInteractor.clubFeatureFlags = app.createContextHelper()

        ixbeDorSyncTask.permissionInteractor = syncPermissionInteractor
        ixbeDorSyncTask.reminderNotificationController = app.getReminderNotificationController()

        presenter.ixbeDorSync = ixbeDorSyncTask
        presenter.syncCommander = app.createNetworkStateHelper()
        presenter.clubRepository = app.createWebHelper()
        presenter.activityCalorieCalculator = app.createConnectivityHelper()
        presenter.navigator = app.createProgressInteractor()
        presenter.analyticsInteractor = app.createAnalyticsHelper()

        this.presenter = presenter

        this.imageLoader = app.createImageLoader()
        this.dialogFactory = app.createDialogFactory()
        // The elvis throws if the component returns null, so these lateinit fields never hold
        // null.
        this.primaryColor = app.parentComponent.primaryColor()
                ?: throw NullPointerException("Cannot return null from a non-@Nullable component method")
        this.accentColor = app.parentComponent.accentColor()
                ?: throw NullPointerException("Cannot return null from a non-@Nullable component method")
        this.dateFormatter = DateFormatter()
    }

    private fun setupToolbar() {
        setSupportActionBarForCollapsingToolbar(toolbar)
        // The default title is turned off; only the collapsing toolbar's title is shown, and the
        // offset listener drives it.
        supportActionBar!!.setDisplayShowTitleEnabled(false)

        // Set up back button
        displayBackArrow(toolbar)

        setNonGestureBarColor(R.color.navigation_transparency_light, screen_container)

        // Set up tool bar attributes
        collapsing_toolbar.setExpandedTitleColor(Color.WHITE)
        collapsing_toolbar.setCollapsedTitleTextColor(Color.WHITE)
        // Starts empty; the listener shows eventName only while fully collapsed.
        collapsing_toolbar.title = ""

        // Set up AppBarLayout listener
        app_bar.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                // Collapsed means the offset has reached minus the scroll range. With a range of
                // 600, an offset of -600 sums to 0 and counts as collapsed; -300 does not.
                val toolbarIsCollapsed = appBarLayout.totalScrollRange + verticalOffset == 0
                collapsing_toolbar.title = if (toolbarIsCollapsed) eventName else ""
                if (isPlayButtonShown) {
                    togglePlayButton(toolbarIsCollapsed)
                }
            }
        })
    }

    private fun setupListeners() {
        // Both clicks go straight to the presenter; no state is kept here.
        action_button.onClick { presenter.onActionButtonClicked() }
        event_thumbnail.onClick { presenter.onEventThumbnailClicked() }
    }

    private fun setupContent() {
        // This must be set before onResume, which calls presenter.view.getScheduleEventGuid(), and before
        // onPause, which calls presenter.view.hideActionProgress().
        presenter.view = this

        // Show the event passed as JSON, if any
        getScheduleEvent()?.apply { presenter.bindScheduleEvent(this) }
    }

    private fun setupUi() {
        val scrollView = scroll_view
        // Adds the navigation bar height to the existing bottom padding so the last content can
        // scroll above the bar.
        scrollView.setPadding(
                scroll_view.paddingLeft,
                scroll_view.paddingTop,
                scroll_view.paddingRight,
                scroll_view.paddingBottom + navigationBarHeight)

        // Keep the action button above the navigation bar.
        val params = action_button.layoutParams as ConstraintLayout.LayoutParams
        // += keeps the layout's margin and adds the bar height. Reassigning layoutParams on the
        // next line makes the view apply it.
        params.bottomMargin += action_button.context.navigationBarHeight
        action_button.layoutParams = params

        // Position the play button below the status bar.
        val playButtonParams = play_button.layoutParams as ConstraintLayout.LayoutParams
        // The top margin is replaced, not added to, with the status bar height.
        playButtonParams.topMargin = resources.statusBarHeight
        play_button.layoutParams = playButtonParams
        play_button.setColorFilter(accentColor.color, PorterDuff.Mode.SRC_ATOP)
        // The play button is drawn half-transparent over the thumbnail.
        play_button.alpha = 0.5f

        header_duration_icon_bg.setColorFilter(primaryColor.color, PorterDuff.Mode.SRC_ATOP)
        header_kcal_icon_bg.setColorFilter(primaryColor.color, PorterDuff.Mode.SRC_ATOP)

        val durationTitle: String = header_event_title_duration.text.toString()
        // capitalize uppercases only the first character, so "duration" becomes "Duration".
        header_event_title_duration.text = durationTitle.capitalize()
        val kcalTitle = header_event_title_kcal.text.toString()
        header_event_title_kcal.text = kcalTitle.capitalize()
    }

    /**
     * Toggles the visibility of the play button.
     * Shows it when the toolbar is not collapsed and the event has a Youtube video, hides it otherwise.
     *
     * @param toolbarIsCollapsed Indicates whether the toolbar is collapsed.
     */
    private fun togglePlayButton(toolbarIsCollapsed: Boolean) {
        // The show path goes through showActivityVideoButton, which sets both flags again. The
        // hide path leaves isPlayButtonShown true, so expanding the toolbar again shows the
        // button.
        if (hasYoutubeVideo && !toolbarIsCollapsed) {
            showActivityVideoButton()
        } else {
            play_button.hide()
            play_icon.hide()
        }
    }

    // Runs on every pause, so requests in flight are dropped when the screen leaves the
    // foreground; onResume loads the details again.
    override fun onPause() {
        super.onPause()

        // Clears all the requests in the subscriptions.
        presenter.subscriptions.clear()

        // Hides any loading dialog which is active.
        presenter.view.hideActionProgress()
    }

    // Runs after onCreate and on every return to the screen, so details reload each time.
    override fun onResume() {
        super.onResume()

        // Loads the details of the current event.
        val view = presenter.view
        // view is this activity, and getScheduleEventGuid throws if neither extra provides an id.
        presenter.loadEventDetails(view.getScheduleEventGuid())
    }

    // Every finish path, including the dialogs and onEventActionComplete, uses this slide-out
    // animation.
    override fun finish() {
        super.finish()

        // Slide out to the right when finishing
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }

    // Reverses showBasicDetails: hides the label and sets the header's top margin back to 0.
    override fun finishLoadingDetails() {
        status_label.hide()
        val headerHolderLayoutParams = header_holder.layoutParams as ConstraintLayout.LayoutParams
        headerHolderLayoutParams.topMargin = 0

        header_holder.layoutParams = headerHolderLayoutParams
    }

    override fun setTitle(title: String?) {
        // A null title is ignored, keeping the previous eventName and text.
        title?.let { newTitle ->
            // Keep the title for the collapsed toolbar
            eventName = newTitle
            event_name.text = eventName
        }
    }

    // Reuses the launching intent as the result. The DiaryModifiedData gets the start time, a
    // second argument of 1, the guid, the name or "-" when null, and the flow.
    override fun onEventActionComplete(flow: Flow, scheduleEvent: ScheduleEvent) {
        val extras = Bundle()
        val diaryModifiedData = DiaryModifiedData(
                scheduleEvent.startTime,
                1,
                eventGuid = scheduleEvent.guid,
                eventName = scheduleEvent.name ?: "-",
                flow = flow)

        // The data is nested: it sits in a Bundle under extra_diary_modified_data, which is put
        // into the intent under extra_flow_data.
        extras.putSerializable("extra_diary_modified_data", diaryModifiedData)

        intent.putExtra("extra_flow_data", extras)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    companion object {

        /**
         * The keys are private, so callers must build intents through the two factory methods
         * below.
         */
        private const val EXTRA_EVENT_ID = "extra_event_id"
        private const val EXTRA_EVENT_JSON = "extra_event_json"
        private const val EXTRA_CLUB_ID = "extra_club_id"

        /**
         * Creates an intent to start this activity for the given event id
         */
        fun createIntent(context: Context, eventGuid: String, clubId: Long): Intent {
            // No JSON extra is set, so getScheduleEvent returns null; the GUID comes from this
            // extra and details arrive only through loadEventDetails in onResume.
            return Intent(context, ScheduleEventDetailActivity::class.java).apply {
                putExtra(EXTRA_EVENT_ID, eventGuid)
                putExtra(EXTRA_CLUB_ID, clubId)
            }
        }

        /**
         * Creates an intent to start this activity with the event serialized as JSON
         */
        fun createIntentFromJson(context: Context, eventJsonString: String, clubId: Long): Intent {
            // No id extra is set, so the GUID must come from the JSON event. setupContent binds
            // this event before onResume starts the load.
            return Intent(context, ScheduleEventDetailActivity::class.java).apply {
                putExtra(EXTRA_EVENT_JSON, eventJsonString)
                putExtra(EXTRA_CLUB_ID, clubId)
            }
        }
    }
}
