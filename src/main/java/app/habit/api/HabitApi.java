/*
 * Declares the Retrofit endpoints for creating, listing and updating a user's habits within a
 * club. Each method is a suspend-style declaration: the trailing Kotlin Continuation receives the
 * Response, which is why the Java return type is Object. All path and query values use encoded =
 * true, so Retrofit inserts them as given without URL-encoding.
 */
package app.habit.api;

import velrato.android.common.structure.domain.api.habit.response.HabitListGetResponse;
import velrato.android.common.structure.domain.api.habit.response.HabitPostResponse;

import habit.request.HabitPutRequestBody;
import habit.request.HabitRequestBody;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface HabitApi {

    @POST("clubs/{club_id}/habits/users/{user_id}")
    Object postHabitAsync(@Body HabitRequestBody habitRequestBody,
                          @Path(value = "club_id", encoded = true) long clubId,
                          @Path(value = "user_id", encoded = true) long userId,
                          Continuation<? super Response<HabitPostResponse>> continuation);

    /**
     * sync_from is filled from databaseVersion, and page together with page_size selects one slice
     * of the list.
     */
    @GET("clubs/{club_id}/habits/users/{user_id}")
    Object getHabitsAsync(@Path(value = "club_id", encoded = true) long clubId,
                          @Path(value = "user_id", encoded = true) long userId,
                          @Query(value = "sync_from", encoded = true) long databaseVersion,
                          @Query(value = "page", encoded = true) int page,
                          @Query(value = "page_size", encoded = true) int pageSize,
                          Continuation<? super Response<HabitListGetResponse>> continuation);

    /**
     * The habit GUID goes into the path unencoded, so it must not contain characters that need
     * escaping in a path segment.
     */
    @PUT("clubs/{club_id}/habits/users/{user_id}/{habit_guid}")
    Object putHabitAsync(@Body HabitPutRequestBody habitPutRequestBody,
                         @Path(value = "club_id", encoded = true) long clubId,
                         @Path(value = "user_id", encoded = true) long userId,
                         @Path(value = "habit_guid", encoded = true) String guid,
                         Continuation<? super Response<HabitPostResponse>> continuation);
}
