/*
 * Runs a full-screen camera scanner for QR codes and returns the recognised content to the caller
 * as an activity result. onCreate pulls its dependencies from the application component. Once
 * camera permission exists, it builds a CameraSource whose frames go to a barcode detector;
 * onResume starts the preview and onPause stops it. The detector's multi-processor gives each
 * barcode its own tracker. Trackers count reads per content in a shared map and, from the third
 * read on, hand the content to onQrCodeFound. That method limits how often validation runs and
 * launches ValidateQrCodeCoroutine, which answers through the companion helpers to show an error
 * or finish with the result.
 */
package velrato.android.virtuagym.structure.presentation.screen.scanner

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Point
import android.hardware.Camera
import android.os.Bundle
import android.os.Vibrator
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.WindowManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.crashlytics.android.Crashlytics
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.MultiProcessor
import com.google.android.gms.vision.Tracker
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector
import com.google.android.material.snackbar.Snackbar
import dagger.internal.Preconditions
import app.data.common.ApiClientHelper
import app.analytics.AnalyticsScreen
import app.analytics.AnalyticsTracker
import velrato.android.common.structure.data.api.RetrofitApiClient
import app.data.common.time.Timestamp
import i.a.b.d.b.c.activity.definition.repository.ActivityDefinitionRepository
import app.android.common.structure.domain.db.elralor.ElraLorRepository
import app.android.common.structure.domain.sync.SubscriptionHelper
import velrato.android.common.structure.presentation.camera.CameraSource
import app.player.injection.DependencyFactory as ComponentProvider
import app.component.ApplicationComponent
import app.qrscanner.ValidateQrCodeCoroutine
import velrato.android.virtuagym.pro.exerk.R
import app.android.fitness.structure.presentation.base.FitnessBaseActivity
import kotlinx.android.synthetic.main.activity_qr_capture.*
import kotlinx.coroutines.launch
import rx.subscriptions.CompositeSubscription

class QrCaptureActivity : FitnessBaseActivity() {

    private var cameraSource: CameraSource? = null
    private var scaleGestureDetector: ScaleGestureDetector? = null
    /**
     * Maps each scanned content string to how many times it has been read. Nothing here clears it,
     * so counts last for the activity's whole life, and a code already read three times triggers
     * onQrCodeFound again on its very next read.
     */
    private val foundQrCodesAmount = ContentValues()
    /**
     * Starts at the epoch so the first code found passes the time check in onQrCodeFound.
     */
    private var timeLastValidated = Timestamp.fromMillis(0)

    /**
     * Set in onCreate from the application component; a lateinit field read before that assignment
     * throws.
     */
    lateinit var activityDefinitionRepository: ActivityDefinitionRepository
    lateinit var elraLorRepository: ElraLorRepository
    lateinit var retrofitApiClient: RetrofitApiClient

    /**
     * Use CompositeSubscriptions to clean up observable subscriptions when the activity is paused
     */
    private val mSubscriptions = CompositeSubscription()

    /** The screen's subscriptions, for lookups the code check starts. */
    val subscriptions2: CompositeSubscription
        get() = mSubscriptions

    /**
     * onResume uses this to record the screen view, so onCreate must assign it first.
     */
    lateinit var analyticsInteractor: AnalyticsTracker

    private fun onQrCodeFound(qrCodeContent: String) {
        // Only validate again once enough time has passed since the last validation
        if (Timestamp.now().getSeconds() > timeLastValidated.getSeconds() + 3) {
            val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
            vibrator.vibrate(60L)
            // Stamped before the check starts, so reads arriving while it runs are dropped until
            // the window passes. Example: validated at second 100, reads at 101 to 103 are dropped
            // and one at 104 starts a new check.
            timeLastValidated = Timestamp.now()
            val cor = ValidateQrCodeCoroutine(this, qrCodeContent)
            // lifecycleScope ties the check to this activity and cancels it when the activity is
            // destroyed.
            lifecycleScope.launch { cor.invoke() }
        }
    }

    /**
     * Shows the error as a long snackbar on the overlay; an exception from building or showing it
     * is swallowed so scanning goes on.
     */
    private fun showInvalidCode(errorResId: Int) {
        try {
            Snackbar.make(graphicOverlay, errorResId, Snackbar.LENGTH_LONG).show()
        } catch (e: Exception) {
            // Failures to show the message are ignored
        }
    }

    /**
     * Adds the content to the intent that started this screen, so the timestamp extra from
     * createIntent goes back with it; the result code comes from the caller of
     * finishWithQrContent.
     */
    private fun onValidCodeFound(scannedData: String?, resultCode: Int) {
        val resultIntent = intent
        resultIntent.putExtra(EXTRA_QR_CONTENT, scannedData)
        setResult(resultCode, resultIntent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_qr_capture)

        // Every dependency is pulled from the application component here rather than injected, and
        // all must be set before onResume runs.
        val applicationComponent = ComponentProvider.getComponent(this) as ApplicationComponent
        sessionHandler = Preconditions.checkNotNull(applicationComponent.parentComponent.sessionHandler(), "Cannot return null from a non-@Nullable component method")
        fitnessNavigator = applicationComponent.createProgressInteractor()
        applicationComponent.createAnalyticsHelper()
        rateDialogPresenter = applicationComponent.createColorHelper()
        reminderNotificationController = applicationComponent.getReminderNotificationController()
        syncBus = SubscriptionHelper()
        userDetails = applicationComponent.createUserDetails()
        activityDefinitionRepository = applicationComponent.createLoggerHelper()
        elraLorRepository = applicationComponent.createGroupHelper()
        retrofitApiClient = applicationComponent.createSearchHelper()
        analyticsInteractor = applicationComponent.createAnalyticsHelper()

        // Without permission the source is not built now; cameraSource stays null, so onResume
        // skips the preview until onRequestPermissionsResult creates it.
        val rc = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
        if (rc == PackageManager.PERMISSION_GRANTED) {
            createCameraSource()
        } else {
            Crashlytics.log("Camera permission is not granted. Requesting permission")
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), RC_HANDLE_CAMERA_PERM)
        }

        setStatusBarColor()
        setNonGestureBarColor(R.color.black, findViewById<View>(R.id.cameraPreview))

        // Fed by onTouchEvent; pinch zoom is applied only when the gesture ends.
        scaleGestureDetector = ScaleGestureDetector(this, ScaleListener())

        Snackbar.make(graphicOverlay, R.string.qrcode_pinch_to_zoom, Snackbar.LENGTH_LONG).show()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Final release of the preview's camera; onPause only stops it so onResume can start it
        // again.
        preview?.release()
    }

    override fun onPause() {
        super.onPause()

        // clear() unsubscribes everything but leaves the composite usable for subscriptions added
        // after the next resume.
        preview?.stop()
        mSubscriptions.clear()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Other request codes are logged and handed to the base class.
        if (requestCode != RC_HANDLE_CAMERA_PERM) {
            Crashlytics.log("Got unexpected permission result: $requestCode")
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            return
        }

        // An empty result array, which the platform returns when the request is interrupted,
        // counts as a denial.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Crashlytics.log("Camera permission granted - initialize the camera source")
            // we have permission, so create the camerasource
            createCameraSource()
            return
        }

        // Without the camera the screen cannot scan, so pressing OK in the dialog closes the
        // activity.
        val listener = DialogInterface.OnClickListener { _, _ -> finish() }
        Crashlytics.log("Permission not granted: results len = " + grantResults.size +
                " Result code = " + if (grantResults.isNotEmpty()) grantResults[0] else "(empty)")

        val builder = AlertDialog.Builder(this)
                .setMessage(R.string.no_camera_permission)
                .setPositiveButton(R.string.dialog_button_ok, listener)
        builder.show()
    }

    /**
     * Restarts the camera.
     */
    public override fun onResume() {
        super.onResume()

        // A Play Services problem only shows the platform's error dialog; the camera start below
        // is still attempted.
        val code = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(applicationContext)
        if (code != ConnectionResult.SUCCESS) {
            GoogleApiAvailability.getInstance().getErrorDialog(this, code, RC_HANDLE_GMS, null).show()
        }
        if (cameraSource != null) {
            // If the preview cannot start, the error is logged and the source released and set to
            // null, so later resumes, touches and zooms skip the camera.
            try {
                preview!!.start(cameraSource, graphicOverlay)
            } catch (e: Exception) {
                ApiClientHelper.logException(e)
                cameraSource!!.release()
                cameraSource = null
            }
        }

        analyticsInteractor.trackScreen(AnalyticsScreen.QR_SCANNER)
    }

    /**
     * Passes the touch events to the scale gesture detector
     */
    override fun onTouchEvent(e: MotionEvent): Boolean {
        // Every touch also asks the camera to refocus, pinch or not; the return value reflects
        // only the scale detector.
        val b = scaleGestureDetector!!.onTouchEvent(e)

        cameraSource?.autoFocus()

        return b
    }

    private inner class ScaleListener : ScaleGestureDetector.OnScaleGestureListener {

        override
        /**
         * Returning false leaves the detector's reference span unchanged, so the scaleFactor read
         * in onScaleEnd covers the whole pinch; fingers spreading from 200 to 300 pixels give 1.5.
         */
        fun onScale(detector: ScaleGestureDetector): Boolean {
            return false
        }

        override
        /**
         * The start must be accepted for the detector to keep tracking the gesture and later call
         * onScaleEnd.
         */
        fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            return true
        }

        /**
         * Responds to the end of a scaling gesture by zooming.
         */
        override
        fun onScaleEnd(detector: ScaleGestureDetector) {
            // Null when the source was never created or failed to start, in which case the pinch
            // does nothing.
            cameraSource?.zoom(detector.scaleFactor)
        }
    }

    // Builds the barcode detector and the camera source that feeds camera frames to it
    @SuppressLint("InlinedApi")
    private fun createCameraSource() {
        val context = applicationContext

        // The detector has no format filter; only QR codes are kept later, by the tracker's format
        // check.
        val barcodeFactory = BarcodeTrackerFactory()
        val barcodeDetector = BarcodeDetector.Builder(context).build()
        val processor = MultiProcessor.Builder<Barcode>(barcodeFactory).build()
        // The multi-processor asks BarcodeTrackerFactory for one tracker per barcode and forwards
        // that barcode's updates to it.
        barcodeDetector.setProcessor(processor)
        // A detector not yet operational is only logged; the camera source is still built with it.
        if (!barcodeDetector.isOperational) {
            Crashlytics.log("Detector dependencies are not yet available.")
        }

        // The display size in pixels sets the preview size, e.g. 1080 wide and 2340 high; either
        // side at zero or below, or above 1,000,000, throws.
        val wndManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wndManager.defaultDisplay
        val displaySize = Point()
        display.getSize(displaySize)

        val appContext = applicationContext
        val src = CameraSource()
        if (appContext == null) {
            throw IllegalArgumentException("No context supplied.")
        }
        src.context = appContext
        src.facing = 0
        src.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE
        val previewHeight = displaySize.y
        val previewWidth = displaySize.x
        if (previewHeight <= 0 || previewHeight > 1000000 || previewWidth <= 0 || previewWidth > 1000000) {
            throw IllegalArgumentException("Invalid preview size: " + previewHeight + "x" + previewWidth)
        }
        src.previewHeight = previewHeight
        src.previewSize = previewWidth
        // Frames are requested at 15 per second and passed through FrameProcessingRunnable to the
        // barcode detector.
        val requestedFps = 15.0f
        src.requestedFps = requestedFps
        src.frameProcessor = src.FrameProcessingRunnable(barcodeDetector)
        // Assigned only after every check passes, so a thrown exception leaves cameraSource null.
        cameraSource = src
    }

    companion object {
        /**
         * These request codes match permission results and the Play Services dialog back to this
         * screen.
         */
        private const val RC_HANDLE_CAMERA_PERM = 2
        private const val RC_HANDLE_GMS = 9001
        private const val EXTRA_TIMESTAMP = "extra_timestamp"
        private const val EXTRA_QR_CONTENT = "extra_qr_content"

        fun getSupportedBarcodeFormats(): Array<Int> {
            return SUPPORTED_BARCODE_FORMATS
        }

        /** Lets the code check (ValidateQrCodeCoroutine) report an unrecognised code on the screen. */
        fun showInvalidCodeOnActivity(activity: QrCaptureActivity, errorResId: Int) {
            activity.showInvalidCode(errorResId)
        }

        /** Lets the code check finish the scan with the recognised content and its kind. */
        fun finishWithQrContent(activity: QrCaptureActivity, scannedData: String?, resultCode: Int) {
            activity.onValidCodeFound(scannedData, resultCode)
        }

        /**
         * QR_CODE is the only supported format, so the tracker counts no other barcode kind.
         */
        private val SUPPORTED_BARCODE_FORMATS = arrayOf(Barcode.QR_CODE)

        /**
         * Starts the scanner carrying the given timestamp, which returns in the result intent from
         * onValidCodeFound.
         */
        fun createIntent(context: Context, timestamp: Timestamp): Intent {
            val intent = Intent(context, QrCaptureActivity::class.java)
            intent.putExtra(EXTRA_TIMESTAMP, timestamp)
            return intent
        }
    }

    /**
     * Factory for creating a tracker for a new barcode. The multi-processor uses this factory
     * to create barcode trackers as needed -- one for each barcode.
     */
    private inner class BarcodeTrackerFactory : MultiProcessor.Factory<Barcode> {
        override
        /**
         * Each barcode gets a fresh tracker, but all trackers share foundQrCodesAmount, so counts
         * are kept per content, not per tracker.
         */
        fun create(barcode: Barcode): Tracker<Barcode> {
            return MyQrCodeTracker()
        }
    }

    /**
     * Barcode tracker that needs three reads of the same code before it reports the code as found.
     */
    private inner class MyQrCodeTracker : Tracker<Barcode>() {
        override
        fun onUpdate(detectionResults: Detector.Detections<Barcode>, barcode: Barcode) {
            // Trace for one content: the first read stores 1, the second raises it to 2, and from
            // the third read on each read calls onQrCodeFound, which drops calls inside its time
            // window.
            val qrCodeData = barcode.rawValue
            val barcodeFormats = getSupportedBarcodeFormats()
            if (barcodeFormats.contains(barcode.format)) {
                if (foundQrCodesAmount.getAsInteger(qrCodeData) == null) {
                    foundQrCodesAmount.put(qrCodeData, 1)
                } else if (foundQrCodesAmount.getAsInteger(qrCodeData) < 2) {
                    foundQrCodesAmount.put(qrCodeData, foundQrCodesAmount.getAsInteger(qrCodeData)!! + 1)
                } else {
                    onQrCodeFound(qrCodeData)
                }
            } else {
                "unsupported barcode type: " + barcode.format
            }
        }
    }
}
