/*
 * Presenter for a post-composing screen that picks a target (the own user, another user or a
 * group) and sends the typed message with an optional image file name through the message
 * interactor. The target lives in entityType, entityId and entityName: picker results write these
 * fields, and posting and spinner handling read them. Every spinner position shifts by one once
 * another user or a group is chosen, because that choice takes position 0. Sending runs in the
 * view's coroutine scope. On success the screen either navigates or hands the target back, then
 * closes; on failure it shows an error and stays open.
 */
package app.cytalix.callback

import android.graphics.Bitmap
import app.data.common.ApiClientHelper
import app.analytics.AnalyticsTracker
import velrato.android.common.structure.domain.UserDetails
import app.api.upload.ImageUploadClient as ImageUploadRequester
import velrato.android.common.structure.presentation.base.ScreenPresenter
import app.resources.ResourceRetriever
import velrato.android.common.structure.presentation.resource.ResourceRetrieverImpl
import velrato.android.virtuagym.pro.exerk.R
import app.navigation.Navigator
import velrato.android.virtuagym.structure.presentation.screen.cytalix.model.MessageInteractor
import velrato.android.virtuagym.structure.presentation.screen.cytalix.view.CytaLixActivity
import app.social.search.groups.model.SearchGroupItem as SearchGroupsItem
import app.userlist.model.UserListItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CytaLixPresenter : ScreenPresenter<CytaLixPresenter.View> {

    /**
     * Every lateinit dependency must be assigned before any method runs, or Kotlin throws
     * UninitializedPropertyAccessException on first access.
     */
    lateinit var view: View
    lateinit var resourceRetriever: ResourceRetriever
    lateinit var messageInteractor: MessageInteractor
    lateinit var imageUploadRequester: ImageUploadRequester
    lateinit var userDetails: UserDetails
    lateinit var navigator: Navigator
    lateinit var analyticsInteractor: AnalyticsTracker

    /**
     * Starts at 0 and stays there until a picker result or the own-user branch of postMessage sets
     * a real id.
     */
    var entityId: Int = 0
    var entityType: CytaLixActivity.Type = CytaLixActivity.Type.OWN_USER
    var entityName: String = ""
    @JvmField
    var imageFileName: String? = null

    interface View {
        fun getCoroutineScope(): CoroutineScope
        fun showTarget(type: CytaLixActivity.Type, entityId: Int)
        val postText: String?
        val entityType: CytaLixActivity.Type
        val characterLimit: Int
        fun getMessage(): String
        fun setImageFileName(name: String)
        fun showError(message: String)
        fun hideKeyboard()
        fun canNavigateBack(): Boolean
        fun getImageBitmap(): Bitmap?
        fun showGroupName(name: String)
        fun showUserName(name: String)
        fun showLoading()
        fun hideProgress()
        fun showImagePicker()
        fun finish()
        fun clearImage()
        fun hideSpinner()
        fun showGroupSpinner()
        fun showUserSpinner()
        fun getSelectedPosition(): Int
    }

    fun postMessage() {
        view.getCoroutineScope().launch {

            try {
                // Example: with a group chosen, position 0 keeps the group and position 1 means
                // the own user. With nothing chosen, position 0 already means the own user.
                val position = view.getSelectedPosition()

                // the own user option selected in the spinner means posting to the own user
                if (position == 0 && !subjectIsSelected() || position == 1 && subjectIsSelected()) {
                    entityType = CytaLixActivity.Type.OWN_USER
                    // This overwrites any earlier picked target, so the later navigation also uses
                    // the own user's id.
                    entityId = userDetails.getUserId().toInt()
                }
                // The when below must cover every Type, so adding an enum value forces a new
                // branch here.
                val type = entityType

                // Own and other users share the user endpoint; group posts also send the club
                // acted as.
                val response = when (type) {
                    CytaLixActivity.Type.OWN_USER,
                    CytaLixActivity.Type.ANOTHER_USER -> {
                        messageInteractor.sendUserMessage(entityId, view.getMessage(), imageFileName)
                    }
                    CytaLixActivity.Type.GROUP -> {
                        messageInteractor.sendGroupMessage(entityId, userDetails.getClubId(), view.getMessage(), imageFileName)
                    }
                }
                if (response.isSuccessful()) {
                    onApiResultOk()
                } else {
                    onApiResultFailed(response.message())
                }
            } catch (e: Exception) {
                // Any exception, including one from the view or the interactor, is reported with
                // one generic localized message instead of its own text.
                onApiResultFailed((resourceRetriever as ResourceRetrieverImpl).getString(R.string.social_sending_post_error))
            }
        }
    }

    /**
     * The screen is not finished here, so the user keeps the draft and can send again.
     */
    private fun onApiResultFailed(statusMessage: String) {
        ApiClientHelper.logError("Sending post error: $statusMessage")
        view.showError(statusMessage)
        view.hideProgress()
    }

    private fun onApiResultOk() {
        // When back navigation is possible, the app opens the profile or group page; otherwise the
        // view gets the target to pass back.
        if (view.canNavigateBack()) {
            when (entityType) {
                CytaLixActivity.Type.ANOTHER_USER,
                CytaLixActivity.Type.OWN_USER -> navigator.goToUserProfile(entityId)
                CytaLixActivity.Type.GROUP -> navigator.goToGroup(entityId)
            }
        } else {
            view.showTarget(entityType, entityId)
        }
        // Progress is hidden before finish so the indicator does not outlive the send.
        view.hideProgress()
        view.finish()
    }

    fun onResultUserPicked(userListItem: UserListItem) {
        entityType = CytaLixActivity.Type.ANOTHER_USER
        entityId = userListItem.id
        entityName = userListItem.name
        // addUserToSpinner skips OWN_USER, but entityType was just set to ANOTHER_USER, so the
        // name is always shown.
        addUserToSpinner()
    }

    fun onResultGroupPicked(searchGroupsItem: SearchGroupsItem) {
        entityType = CytaLixActivity.Type.GROUP
        entityId = searchGroupsItem.id
        entityName = searchGroupsItem.name
        addGroupToSpinner()
    }

    fun addGroupToSpinner() {
        view.showGroupName(entityName)
        view.showGroupSpinner()
    }

    fun addUserToSpinner() {
        if (entityType != CytaLixActivity.Type.OWN_USER) {
            view.showUserName(entityName)
            view.showUserSpinner()
        }
    }

    /**
     * Example with nothing chosen: 0 selects the own user, 1 opens the user picker, 2 opens the
     * group picker. With a subject chosen, each of these moves to the next position.
     */
    fun onSpinnerItemSelected(position: Int) {

        when {
            position == 0 && subjectIsSelected() -> when (entityType) {
                CytaLixActivity.Type.GROUP -> view.showGroupSpinner()
                else -> view.showUserSpinner()
            }
            (position == 0 && !subjectIsSelected()) || (position == 1 && subjectIsSelected()) -> view.showUserSpinner()
            (position == 1 && !subjectIsSelected()) || (position == 2 && subjectIsSelected()) -> navigator.goToUserPicker(true)
            (position == 2 && !subjectIsSelected()) || (position == 3 && subjectIsSelected()) -> navigator.goToGroupPicker(true, true)
        }
    }

    /**
     * True only after a picker result sets ANOTHER_USER or GROUP; this decides the spinner offset.
     */
    private fun subjectIsSelected(): Boolean {
        return (entityType == CytaLixActivity.Type.ANOTHER_USER || entityType == CytaLixActivity.Type.GROUP)
    }

    companion object {
        /**
         * Lets Java callers read the view through a static-style call on the class.
         */
        @JvmStatic
        fun getView(presenter: CytaLixPresenter): View = presenter.view
    }
}
