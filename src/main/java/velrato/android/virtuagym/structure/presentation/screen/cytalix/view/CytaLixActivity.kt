/*
 * Runs a post composer in which the user writes text, can attach one image from the camera, the
 * gallery or an ACTION_SEND share, and has a target taken from intent extras: their own user,
 * another user or a group. onCreate injects dependencies, copies the extras into the presenter's
 * entity fields, falls back to the signed-in user when the id is not positive, and then picks
 * which views to show. The send menu item either uploads the picked bitmap through
 * presenter.imageUploadRequester or calls presenter.postMessage, and then opens a progress dialog.
 * The presenter calls back through the CytaLixPresenter.View overrides below, so presenter.view
 * must be assigned before anything reads it.
 */
package velrato.android.virtuagym.structure.presentation.screen.cytalix.view

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import velrato.android.common.BaseApplication
import app.data.common.ApiClientHelper
import app.analytics.AnalyticsScreen
import sync.elralor.download.AppComponentHolder
import velrato.android.common.structure.presentation.image.loader.ImageLoader
import velrato.android.common.structure.presentation.image.loader.ImageSize
import app.player.injection.DependencyFactory
import velrato.android.features.structure.injection.scope.activity.module.screen.compose.ComposeModule
import app.component.ApplicationComponent
import velrato.android.virtuagym.pro.exerk.R
import app.android.fitness.structure.presentation.base.FitnessBaseActivity
import app.cytalix.callback.CytaLixPresenter
import app.cytalix.callback.UploadErrorCallback
import app.cytalix.callback.UploadSuccessCallback
import app.social.search.groups.model.SearchGroupItem as SearchGroupsItem
import app.userlist.model.UserListItem
import app.widget.imagepicker.ImagePickerController
import app.util.CollectionUtils
import kotlinx.android.synthetic.main.activity_compose_post.*
import java.io.IOException
import javax.inject.Inject

/**
 * Serves as the presenter's view, and as the starter and listener for ImagePickerController, whose
 * results arrive through onImagePicked and onImagePickFailed.
 */
class CytaLixActivity : FitnessBaseActivity(), CytaLixPresenter.View, ImagePickerController
.ImagePickerActivityStarter, ImagePickerController.ImagePickerListener {

    // Assigned only in showImagePicker; updateSpinnerItems uses it, so showImagePicker must run
    // before showUserName or showGroupName.
    private lateinit var adapter: ArrayAdapter<String>
    // Backing list for the spinner adapter; new target names go in at index 0.
    private var arraySpinner: MutableList<String> = ArrayList()
    // True only when sharing is enabled and the activity was started by ACTION_SEND with a MIME
    // type; canNavigateBack returns it.
    private var openedBySendIntent: Boolean = false

    @Inject
    lateinit var presenter: CytaLixPresenter

    @Inject
    lateinit var imagePickerController: ImagePickerController

    @Inject
    lateinit var imageLoader: ImageLoader

    // The single image that send uploads; null means the post is text only.
    private var pickedImage: Bitmap? = null
    // Null until the first send; while it is showing, further send taps are ignored.
    private var progressDialog: ProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_compose_post)
        // Injection must finish here, before the lateinit presenter and imageLoader fields are
        // read below.
        ComposeModule(this)
        (DependencyFactory.getComponent(this) as ApplicationComponent).inject(this)

        setSupportActionBar(toolbar)
        displayCancel(toolbar)
        supportActionBar!!.setTitle(R.string.social_post_title)
        setNavigationBarColor(R.color.bg_screen_secondary)
        val options = imageLoader.create(userDetails.icon, ImageSize.ACTIVITY_STREAM_THUMB_64_64)
        options.noPlaceholder()
        options.into(image)
        username.text = userDetails.name

        val startIntent = intent
        val action = startIntent.action
        val type = startIntent.type

        // With sharing disabled, a send intent is handled like a normal launch and
        // openedBySendIntent stays false.
        if (BaseApplication.prefs.isProgramSharingEnabled()) {
            if (Intent.ACTION_SEND == action && type != null) {
                openedBySendIntent = true
                // Only the exact type text/plain fills the post field; null or empty shared text
                // leaves it untouched.
                if ("text/plain" == type) {
                    val sharedText = startIntent.getStringExtra(Intent.EXTRA_TEXT)
                    if ((sharedText != null) && !sharedText.isEmpty()) {
                        post.setText(sharedText)
                    }
                } else if (type.startsWith("image/")) {
                    try {
                        // The EXTRA_STREAM Uri is decoded into a full bitmap and passed to
                        // onImagePicked, as if it had been picked in the app.
                        val imageUri = startIntent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
                        if (imageUri != null) {
                            val shareImage = MediaStore.Images.Media.getBitmap(contentResolver,
                                imageUri)
                            onImagePicked(shareImage)
                        }
                    } catch (e: IOException) {
                        // hideKeyboard shows the upload_image_error snackbar, so a failed decode
                        // reports an error and leaves no image attached.
                        hideKeyboard()
                    }
                }
            }
        }

        camera_button.setOnClickListener { openCameraForImage() }
        gallery_button.setOnClickListener { openGalleryForImage() }
        close_image.setOnClickListener { clearImage() }

        presenter.view = this
        // characterLimit reads EXTRA_ID with a default of 0, so newOwnUserIntent, which sets no
        // id, yields 0 here.
        presenter.entityId = presenter.view.characterLimit
        presenter.entityType = presenter.view.entityType
        presenter.entityName = presenter.view.postText ?: ""
        // Example: newGroupIntent with groupId 0 fails the id check, so the post becomes an
        // OWN_USER post under the signed-in user's id and name.
        if ((presenter.entityId <= 0) || (presenter.entityType == CytaLixActivity
                .Type.OWN_USER)) {
            presenter.entityType = CytaLixActivity.Type.OWN_USER
            presenter.entityId = presenter.userDetails.userId.toInt()
            presenter.entityName = presenter.userDetails.name
        }

        // A group target shows its name in to_text_view and never builds the spinner; every other
        // type builds the spinner, and ANOTHER_USER also asks the presenter to add the user.
        if (presenter.entityType == CytaLixActivity.Type.GROUP) {
            presenter.view.setImageFileName(presenter.entityName)
            presenter.view.showGroupSpinner()
        } else {
            presenter.view.showImagePicker()
            if (presenter.entityType == CytaLixActivity.Type.ANOTHER_USER) {
                presenter.addUserToSpinner()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_compose, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // While the dialog is up, a send tap falls through to super, so a post cannot go out
        // twice.
        val isDialogHidden = progressDialog == null || !progressDialog!!.isShowing
        if (item.itemId == R.id.send && isDialogHidden) {
            // An empty text field consumes the tap and sends nothing, even when an image is
            // attached.
            if (post.text.isNullOrEmpty()) {
                return true
            } else if (presenter.view.getImageBitmap() != null) {
                try {
                    // Upload results are observed on the main thread so the callbacks can touch
                    // views; the callbacks wrap the presenter.
                    presenter.imageUploadRequester.post(presenter.view.getImageBitmap()!!)
                            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(UploadSuccessCallback<Any>(presenter), { UploadErrorCallback<Any>(presenter).call(it) })
                } catch (e: Exception) {
                    // If building or subscribing the upload throws, the method returns before the
                    // progress dialog opens, after logging and showing the upload error snackbar.
                    ApiClientHelper.logException(e)
                    presenter.view.hideKeyboard()
                    return true
                }

            } else {

                presenter.postMessage()

            }

            // These are skipped if the upload threw above. hideSpinner opens the modal progress
            // dialog, and showLoading hides the soft keyboard.
            presenter.view.hideSpinner()
            presenter.view.showLoading()

            return true
        }

        return super.onOptionsItemSelected(item)
    }

    public override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from a picker records the screen again.
        presenter.analyticsInteractor.trackScreen(AnalyticsScreen.COMPOSE_POST)
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // A null intent from the target picker, as on cancel, resets the spinner to position 0;
        // any result code other than RESULT_USER or RESULT_GROUP is ignored.
        if (requestCode == REQUEST_TARGET) {
            if (intent != null) {
                if (resultCode == RESULT_USER) {
                    // The picked item comes as a JSON string in EXTRA_SOCIAL_SEARCH_ITEM, and the
                    // result code decides which class Gson decodes it into.
                    val userListItem = Gson().fromJson(intent.getStringExtra(CytaLixActivity.EXTRA_SOCIAL_SEARCH_ITEM), UserListItem::class.java)
                    presenter.onResultUserPicked(userListItem)
                } else if (resultCode == RESULT_GROUP) {
                    val searchGroupsItem = Gson().fromJson(intent.getStringExtra(CytaLixActivity.EXTRA_SOCIAL_SEARCH_ITEM), SearchGroupsItem::class.java)
                    presenter.onResultGroupPicked(searchGroupsItem)
                }
            } else {
                to_spinner.setSelection(0)
            }

        } else {
            // Handles either type of picker results!
            if (imagePickerController.isImagePickerRequest(requestCode)) {
                // The controller reports back through this activity's listener methods; afterwards
                // image_pick_holder is shown again.
                imagePickerController.handleResult(requestCode, resultCode, intent, this)
                presenter.view.showGroupSpinner()
            }
        }

    }

    override fun onImagePicked(bitmap: Bitmap) {
        // Replaces any earlier image, and the new one is what send uploads.
        AppComponentHolder.show(image_holder)
        post_image.setImageBitmap(bitmap)
        pickedImage = bitmap
    }

    override fun onImagePickFailed() {
        clearImage()
    }

    override fun openCameraForImage() {
        imagePickerController.pickFromCamera(this)
    }

    override fun openGalleryForImage() {
        imagePickerController.pickFromGallery(this)
    }

    // Read once in onCreate as the entity name; it is null when the extra is absent, and the
    // caller maps that to "".
    override val postText: String?
        get() = intent.getStringExtra(EXTRA_NAME)

    override val entityType: Type
        get() {

            // A missing or null extra defaults to OWN_USER.
            val typeTemp = intent.getSerializableExtra(EXTRA_TYPE) as Type?

            return typeTemp ?: Type.OWN_USER

        }

    override val characterLimit: Int
        get() = intent.getIntExtra(EXTRA_ID, 0)

    override fun showGroupSpinner() {

        AppComponentHolder.show(image_pick_holder)

    }

    override fun showUserSpinner() {

        AppComponentHolder.hide(image_pick_holder)

    }

    override fun canNavigateBack(): Boolean {
        return openedBySendIntent
    }

    // Only hides the soft keyboard for the post field.
    override fun showLoading() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(post.windowToken, 0)
    }

    override fun showImagePicker() {

        AppComponentHolder.show(to_spinner)

        // Restricted users still see the spinner but cannot change it.
        if (userDetails.isRestricted()) {
            to_spinner.isEnabled = false
        }

        val toOptions = resources.getStringArray(R.array.post_to_options)
        // Each call replaces the list with a fresh copy of post_to_options, and the new adapter is
        // bound to that list, so later changes to arraySpinner show after notifyDataSetChanged.
        arraySpinner = CollectionUtils.toMutableList(*toOptions)

        adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, arraySpinner)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        to_spinner.adapter = adapter
        to_spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            override fun onItemSelected(adapterView: AdapterView<*>, view: View?, position: Int, id: Long) {
                // The position is passed on unchanged, and its meaning is left to the presenter.
                presenter.onSpinnerItemSelected(position)
            }

            override fun onNothingSelected(adapterView: AdapterView<*>) {}
        }
    }

    override fun getSelectedPosition(): Int {
        return to_spinner.selectedItemPosition
    }

    override fun getMessage(): String {
        return post.text.toString()
    }

    override fun getCoroutineScope(): LifecycleCoroutineScope = lifecycleScope

    override fun setImageFileName(targetName: String) {

        AppComponentHolder.show(to_text_view)
        to_text_view.text = targetName

    }

    override fun hideSpinner() {
        // The final true makes the dialog indeterminate. The dialog is stored so the send guard
        // and hideProgress can reach it.
        progressDialog = ProgressDialog.show(this, resources.getString(R.string.please_wait),
                resources.getString(R.string.social_sending_post), true)
    }

    override fun getImageBitmap(): Bitmap? {
        return pickedImage
    }

    override fun hideProgress() {
        // Does nothing if no dialog was ever opened.
        progressDialog?.dismiss()
    }

    override fun clearImage() {

        AppComponentHolder.hide(image_holder)
        // With pickedImage null, the next send takes the postMessage path.
        pickedImage = null

    }

    override fun showUserName(userName: String) {
        arraySpinner.add(0, userName)
        updateSpinnerItems()
    }

    override fun showGroupName(groupName: String) {
        arraySpinner.add(0, groupName)
        updateSpinnerItems()
    }

    fun updateSpinnerItems() {
        // With a three-entry options array, the first pick gives four items and the second gives
        // five. Index 1 then drops the previous pick, which keeps only the newest name.
        if (arraySpinner.size > 4) {
            arraySpinner.removeAt(1)
        }
        adapter.notifyDataSetChanged()
        // Position 0 is always the newest inserted name.
        to_spinner.setSelection(0)
    }

    override fun showTarget(type: Type, id: Int) {

        // The activity only sets the result here and does not finish itself; the caller reads the
        // type and id under these keys.
        val intent = Intent()
        intent.putExtra("result_extra_entity_type", type)
        intent.putExtra("result_extra_entity_id", id)
        setResult(Activity.RESULT_OK, intent)

    }

    override fun showError(errorMessage: String) {
        Snackbar.make(post, resources.getString(R.string.social_sending_post_error) + " " +
                "Error: " + errorMessage, Snackbar.LENGTH_LONG).show()
    }

    override fun hideKeyboard() {
        // Despite its name, this only shows the upload_image_error snackbar.
        Snackbar.make(post, R.string.upload_image_error, Snackbar.LENGTH_LONG).show()
    }

    // Passed through intent extras as a Serializable enum and read back by entityType.
    enum class Type {
        OWN_USER,
        ANOTHER_USER,
        GROUP
    }

    companion object {

        private const val REQUEST_TARGET = 11
        /**
         * onActivityResult compares resultCode with these to choose between UserListItem and
         * SearchGroupsItem.
         */
        private const val RESULT_USER = 601
        private const val RESULT_GROUP = 602
        private const val EXTRA_TYPE = "extra_type"
        private const val EXTRA_ID = "extra_id"
        private const val EXTRA_NAME = "extra_name"
        private const val EXTRA_SOCIAL_SEARCH_ITEM = "extra_social_search_item"

        /**
         * No id or name is set, so onCreate falls back to the signed-in user.
         */
        fun newOwnUserIntent(context: Context): Intent {
            val intent = Intent(context, CytaLixActivity::class.java)
            intent.putExtra(EXTRA_TYPE, Type.OWN_USER)
            return intent
        }

        /**
         * userId must be above 0, or onCreate treats the post as OWN_USER.
         */
        fun newAnotherUserIntent(context: Context, userId: Int, userName: String): Intent {
            val intent = Intent(context, CytaLixActivity::class.java)
            intent.putExtra(EXTRA_TYPE, Type.ANOTHER_USER)
            intent.putExtra(EXTRA_ID, userId)
            intent.putExtra(EXTRA_NAME, userName)
            return intent
        }

        /**
         * The group name is shown in to_text_view; a groupId of 0 or less turns this into an
         * own-user post.
         */
        fun newGroupIntent(context: Context, groupId: Int, groupName: String): Intent {
            val intent = Intent(context, CytaLixActivity::class.java)
            intent.putExtra(EXTRA_TYPE, Type.GROUP)
            intent.putExtra(EXTRA_ID, groupId)
            intent.putExtra(EXTRA_NAME, groupName)
            return intent
        }
    }
}
