package velrato.android.common.structure.domain.api.club.client

import app.club.api.ClubSearchApi
import retrofit2.Response
import velrato.android.common.structure.domain.api.club.response.ClubV1ApiResponse
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Finds clubs in an area of the map that offer all the given services.
 */
class ClubSearchApiClient(private val api: ClubSearchApi) {

    /** Service keys are sent as given (ClubSearchApi does not encode them). */
    suspend fun getClubsInLocation(
        clubId: Long,
        northLatitude: Double,
        southLatitude: Double,
        eastLongitude: Double,
        westLongitude: Double,
        services: List<String>
    ): Response<ClubV1ApiResponse> =
        suspendCoroutineUninterceptedOrReturn { continuation ->
            api.getClubsInLocation(clubId, northLatitude, southLatitude, eastLongitude, westLongitude, services, continuation)
        }
}
