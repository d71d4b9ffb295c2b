/*
 * Sends a message with two string fields through the MessageApi held by the injected ApiConfig,
 * either to a user by int id or to a group addressed by an int and a long. Both methods take a
 * Continuation and return Object, the Java form of Kotlin suspend functions, so the caller must
 * supply the continuation.
 */
package app.messaging.api;

import app.api.ApiConfig;
import message.api.MessageApi;
import message.request2.MessagePutRequestBody;

import retrofit2.Response;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class MessageSender {
    public ApiConfig apiClient;

    public final Object sendUserMessage(int i, String str, String str2, Continuation<? super Response<Object>> cVar) {
        MessagePutRequestBody messagePutRequestBody = new MessagePutRequestBody(str, str2);
        ApiConfig apiConfig = this.apiClient;
        if (apiConfig != null) {
            return ((MessageApi) apiConfig.messageApi.getValue()).postMessageToUser(messagePutRequestBody, i, cVar);
        }
        Intrinsics.throwUninitializedPropertyAccessException("apiClient");
        throw null;
    }

    /**
     * apiClient must be set before either send; if it is null, the send throws
     * UninitializedPropertyAccessException naming apiClient.
     */
    public final Object sendGroupMessage(int i, long j, String str, String str2, Continuation<? super Response<Object>> cVar) {
        MessagePutRequestBody messagePutRequestBody = new MessagePutRequestBody(str, str2);
        ApiConfig apiConfig = this.apiClient;
        if (apiConfig != null) {
            return ((MessageApi) apiConfig.messageApi.getValue()).postMessageToGroup(messagePutRequestBody, i, j, cVar);
        }
        Intrinsics.throwUninitializedPropertyAccessException("apiClient");
        throw null;
    }
}
