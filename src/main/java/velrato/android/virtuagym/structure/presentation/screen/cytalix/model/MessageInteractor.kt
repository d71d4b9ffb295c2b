package velrato.android.virtuagym.structure.presentation.screen.cytalix.model

import app.messaging.api.MessageSender
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import retrofit2.Response

/**
 * Posts a composed message to a user's wall or to a group (acting as the given club) through the
 * [MessageSender]; image is the file name of an uploaded image, or null for text only.
 */
class MessageInteractor {

    lateinit var messageSender: MessageSender

    suspend fun sendUserMessage(userId: Int, message: String, image: String?): Response<Any> =
        suspendCoroutineUninterceptedOrReturn { continuation -> messageSender.sendUserMessage(userId, message, image, continuation) }

    suspend fun sendGroupMessage(groupId: Int, clubId: Long, message: String, image: String?): Response<Any> =
        suspendCoroutineUninterceptedOrReturn { continuation -> messageSender.sendGroupMessage(groupId, clubId, message, image, continuation) }
}
