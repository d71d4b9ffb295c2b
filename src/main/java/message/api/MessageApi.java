/*
 * Retrofit interface that sends a message to a group or a user by HTTP PUT. The Continuation
 * parameter and Object return type are the Java view of Kotlin suspend functions.
 */
package message.api;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import message.request2.MessagePutRequestBody;

public interface MessageApi {

    /**
     * Because of encoded = true, the ids are inserted into the path and query without
     * URL-encoding.
     */
    @PUT("v0/group/{group_id}/message")
    Object postMessageToGroup(
            @retrofit2.http.Body MessagePutRequestBody body,
            @Path(value = "group_id", encoded = true) int groupId,
            @Query(value = "act_as_club", encoded = true) long clubId,
            Continuation<? super Response<Object>> continuation);

    @PUT("v0/user/{user_id}/message")
    Object postMessageToUser(
            @retrofit2.http.Body MessagePutRequestBody body,
            @Path(value = "user_id", encoded = true) int userId,
            Continuation<? super Response<Object>> continuation);
}
