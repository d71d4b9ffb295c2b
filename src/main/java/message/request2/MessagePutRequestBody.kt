/*
 * Moshi JSON body for updating a message; image may be null.
 */
package message.request2

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MessagePutRequestBody(
    val message: String,
    val image: String?
)
