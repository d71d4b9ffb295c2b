package velrato.android.common.structure.domain.api.mapping.client

import android.net.Uri
import i.a.b.d.b.c.mapping.api.MappingApi
import retrofit2.Response
import velrato.android.common.structure.domain.api.mapping.response.MappingGetResponse
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Looks up what an external code (such as a scanned QR code) is mapped to on the platform.
 */
class MappingApiClient(private val api: MappingApi) {

    /** The id is URL-encoded here, since MappingApi sends it as given. */
    suspend fun getMappingForId(externalId: String): Response<MappingGetResponse> =
        suspendCoroutineUninterceptedOrReturn { continuation ->
            api.getMappingForId(Uri.encode(externalId), continuation)
        }
}
