package message.request2

/**
 * image is nullable, so a message can be sent with text only.
 */
data class MessagePutRequestBody(
    val message: String,
    val image: String?
)
