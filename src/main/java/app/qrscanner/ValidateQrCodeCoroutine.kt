/*
 * Parses a scanned QR string through the mapping API and routes the result by its type field.
 * Unknown codes and codes with id 0 show an invalid-code message. The activity and plan types look
 * up the id in a repository through an Rx subscription kept in the activity's subscriptions2. They
 * finish with the found entity's id or show a type-specific message. The other listed types finish
 * with the raw result string, and each finishing branch passes its own integer code. A type
 * matching no branch does nothing at all.
 */
package app.qrscanner

import com.crashlytics.android.Crashlytics
import app.activitydefinition.ActivityDefinition
import app.data.common.ApiClientHelper
import app.data.common.DefaultErrorHandler
import app.elralor.ElraLor
import app.qrcode.QRCodeParser
import velrato.android.virtuagym.pro.exerk.R
import velrato.android.virtuagym.structure.presentation.screen.scanner.QrCaptureActivity

// Resolves a scanned code and either finishes the activity with its content or reports it as unrecognized.
class ValidateQrCodeCoroutine(private val activity: QrCaptureActivity, private val code: String) {

    suspend operator fun invoke() {
        // Suspends while parsing, and null means the code was not recognized.
        val content = QRCodeParser.parse(code, activity.retrofitApiClient.mappingApi)
        when {
            content == null -> {
                ApiClientHelper.logWithoutApiKey("result: not a known QR code $content")
                QrCaptureActivity.showInvalidCodeOnActivity(activity, R.string.unrecognized_qr_code)
            }
            // An id of 0 counts as missing, so it is rejected before any type-specific branch.
            content.id == 0L -> {
                ApiClientHelper.logWithoutApiKey("result: no (or invalid) id in QR code: $content")
                QrCaptureActivity.showInvalidCodeOnActivity(activity, R.string.unrecognized_qr_code)
            }
            // The lookup result arrives in the callback, which may run after invoke has returned.
            // Stream errors go to DefaultErrorHandler, so only a null emission reaches the invalid
            // branch.
            content.type == "activity" -> {
                // Handle activity definition links
                activity.subscriptions2.add(
                    activity.activityDefinitionRepository
                        .get(content.id).subscribe({ activityDefinition: ActivityDefinition? ->
                        if (activityDefinition == null) {
                            Crashlytics.log("result: unknown Activity def id=${content.id}")
                            QrCaptureActivity.showInvalidCodeOnActivity(activity, R.string.unrecognized_qr_code_activity)
                        } else {
                            // Finishes with the repository entity's id, not the scanned id.
                            QrCaptureActivity.finishWithQrContent(activity, "" + activityDefinition.id, 1)
                        }
                    }, DefaultErrorHandler()))
            }
            // The !! throws NullPointerException if get returns no stream, before anything is
            // subscribed.
            content.type == "plan" -> {
                // Handle plan definition links
                activity.subscriptions2.add(activity.elraLorRepository
                        .get(content.id)!!.subscribe({ elraLor: ElraLor? ->
                    if (elraLor == null) {
                        ApiClientHelper.logError("result: unknown Workoutplan id=" + content.id)
                        QrCaptureActivity.showInvalidCodeOnActivity(activity, R.string.unrecognized_qr_code_workout)
                    } else {
                        // rowId from the loaded entity is what gets passed back.
                        val id = elraLor.rowId
                        QrCaptureActivity.finishWithQrContent(activity, "" + id, 2)
                    }
                }, DefaultErrorHandler()))
            }
            // These types skip any repository lookup and finish with content.result unchanged.
            content.type == "deeplink" -> {
                // Handle deeplinks
                QrCaptureActivity.finishWithQrContent(activity, content.result, 4)

            }
            content.type == "neo_health_scale_measurement" -> {
                // neo Health scale measurement
                QrCaptureActivity.finishWithQrContent(activity, content.result, 5)
            }
            content.type == "lfconnect" -> {
                // lf connect scan
                QrCaptureActivity.finishWithQrContent(activity, content.result, 3)
            }
            // Matched against the whole type string, slashes included.
            content.type == "/qrcontent/json/" -> {
                QrCaptureActivity.finishWithQrContent(activity, content.result, 6)
            }
        }
    }
}
