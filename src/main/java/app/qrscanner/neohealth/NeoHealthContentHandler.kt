/*
 * Turns a bracketed, comma-separated list of numbers into bytes and decodes them into a
 * measurement with the presenter's mapper. The result is then shown on the presenter's view. Any
 * parse or decode exception is logged, and nothing is shown.
 */
package app.qrscanner.neohealth

import app.data.common.ApiClientHelper
import app.resource.drawable.neohealth.NeoHealthMeasurement
import app.qrscanner.NeoHealthOnxyQrCodeMapper

class NeoHealthContentHandler(private val presenter: NeoHealthPresenter) : (String) -> Unit {
    override fun invoke(content: String) {
        val mapper: NeoHealthOnxyQrCodeMapper = presenter.neoHealthOnxyQrCodeMapper

        var measurement: NeoHealthMeasurement? = null

        try {
            // Drops the first and last character, so "[12, -3, 200]" becomes "12, -3, 200". Input
            // shorter than two characters throws here.
            val sanitizedCode = content.substring(1, content.length - 1)
            val items = sanitizedCode.split(",")
            val sanitizedByteCode = ByteArray(items.size)

            for (i in items.indices) {
                val trimmedItem: String = items[i].trim()
                // toByte keeps the low 8 bits, so 200 becomes -56. A non-numeric item throws
                // NumberFormatException.
                sanitizedByteCode[i] = trimmedItem.toInt().toByte()
            }

            measurement = mapper.mMeasurementResponseDecoder.decode(sanitizedByteCode)
        } catch (e: Exception) {
            ApiClientHelper.logException(e)
        }

        if (measurement != null) {
            presenter.getView().showMeasurement(measurement)
        }
    }
}
