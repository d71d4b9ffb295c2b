/*
 * Declares the Retrofit GET on v1/club/search, which finds clubs inside a latitude/longitude box,
 * optionally filtered by services, and returns the raw Retrofit Response wrapping a
 * ClubV1ApiResponse.
 */
package app.club.api;

import velrato.android.common.structure.domain.api.club.response.ClubV1ApiResponse;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

import java.util.List;

/**
 * API endpoint to get club list.
 */
public interface ClubSearchApi {
    /**
     * This is a Kotlin suspend call as seen from Java. The Continuation receives the result, and
     * the Object return is either that result or the suspension marker. With encoded = true,
     * Retrofit sends the values without URL-encoding them, and each services entry becomes its own
     * services[] parameter.
     */
    @GET("v1/club/search")
    Object getClubsInLocation(@Query(value = "club_id", encoded = true) long clubId,
                               @Query(value = "north_latitude", encoded = true) double northLatitude,
                               @Query(value = "south_latitude", encoded = true) double southLatitude,
                               @Query(value = "east_longitude", encoded = true) double eastLongitude,
                               @Query(value = "west_longitude", encoded = true) double westLongitude,
                               @Query(value = "services[]", encoded = true) List<String> services,
                               Continuation<? super Response<ClubV1ApiResponse>> callback);
}
