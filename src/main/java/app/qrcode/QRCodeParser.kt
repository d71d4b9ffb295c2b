/*
 * Turns a scanned QR string into a QRCodeContent that says what to open, or null when nothing
 * matches. URIs with the "virtuagym" scheme are sorted by host without any network call. Strings
 * that mention lfconnect.com and carry an l= parameter are passed through whole. Anything else is
 * looked up through the suspending mapping client, and only an "activity" mapping gives a result.
 */
package app.qrcode

import android.net.Uri
import app.data.common.ApiClientHelper
import velrato.android.common.structure.domain.api.mapping.client.MappingApiClient

object QRCodeParser {

    data class QRCodeContent(val type: String, val id: Long = 1, val result: String? = null)

    /**
     * Reads the id after the path's leading character, so "/42" gives 42; a null or one-character
     * path gives 0, and non-numeric text is logged and also gives 0.
     */
    private fun getId(path: String?): Long {
        if (path == null || path.length < 2) {
            return 0
        }
        try {
            return path.substring(1).toLong()
        } catch (e: NumberFormatException) {
            ApiClientHelper.logException(e)
        }
        return 0
    }

    suspend fun parse(qrCode: String?, mappingApiClient: MappingApiClient): QRCodeContent? {
        if (qrCode == null) {
            return null
        }
        val uri = Uri.parse(qrCode)
        val scheme = uri.scheme
        if ("virtuagym" == scheme) {
            val host = uri.host
            return when {
                "activity" == host -> QRCodeContent("activity", getId(uri.path))
                "plan" == host -> QRCodeContent("plan", getId(uri.path))
                "bodymeasurement" == host -> QRCodeContent("neo_health_scale_measurement",
                        1, uri.lastPathSegment)
                else -> {
                    // Checked against the whole URI string rather than the host, so it can match
                    // anywhere in the URI.
                    if (uri.toString().contains("qrcontent/json")) {
                        QRCodeContent("/qrcontent/json/", 1, uri.lastPathSegment)
                    } else {
                        QRCodeContent("deeplink", 1, uri.path)
                    }
                }
            }
        } else if (qrCode.contains("lfconnect.com") && (qrCode.contains("&l=") ||
                        qrCode.contains("?l="))) {
            return QRCodeContent("lfconnect", 1L, qrCode)
        } else {
            val response = mappingApiClient.getMappingForId(qrCode)
            return if (response.isSuccessful) {
                try {
                    // A missing body throws here and, like any other exception, is logged and
                    // gives null; an empty list or a non-"activity" first entry also gives null.
                    val mappingResponse = response.body()!!
                    if (mappingResponse.result.isEmpty()) {
                        null
                    } else {
                        val mappingObject = mappingResponse.result.first()
                        if ("activity" == mappingObject.type) {
                            QRCodeContent("activity", mappingObject.id)
                        } else {
                            null
                        }
                    }
                } catch (e: Exception) {
                    ApiClientHelper.logException(e)
                    null
                }
            } else {
                null
            }
        }
    }
}
