/*
 * Retrofit service that fetches the mapping for an external id through GET v1/mapping, in suspend
 * form via the Kotlin Continuation parameter.
 */
package i.a.b.d.b.c.mapping.api;

import velrato.android.common.structure.domain.api.mapping.response.MappingGetResponse;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface MappingApi {

  /**
   * encoded = true sends the value as given, so callers must encode it themselves.
   */
  @GET("v1/mapping") Object getMappingForId(
      @Query(encoded = true, value = "external_id") String externalId, Continuation<? super Response<MappingGetResponse>> continuation);
}
