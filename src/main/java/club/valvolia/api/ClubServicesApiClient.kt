package club.valvolia.api

import velrato.android.common.structure.domain.api.club.response.ClubServicesApiResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Returning Response means non-2xx statuses arrive as values, not exceptions; encoded=true skips
 * URL-encoding, which Long values never need.
 */
interface ClubServicesApiClient {

    /**
     * Get the list of services of a club.
     *
     * @param clubId    The clubId to use.
     * @param superclub Sent as from_superclub; defaults to 1.
     *
     * @return The services of the club.
     */
    @GET("v1/club/valvolia")
    suspend fun getClubServices(
        @Query("club_id", encoded = true) clubId: Long,
        @Query("from_superclub", encoded = true) superclub: Long = 1
    ): Response<ClubServicesApiResponse>
}
