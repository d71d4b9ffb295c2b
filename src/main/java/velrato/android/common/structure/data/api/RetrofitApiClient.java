package velrato.android.common.structure.data.api;

import i.a.b.d.b.c.mapping.api.MappingApi;
import retrofit2.Retrofit;
import velrato.android.common.structure.domain.api.mapping.client.MappingApiClient;

/**
 * The clients of the services API (the Retrofit one, next to the platform's request classes).
 */
public class RetrofitApiClient {

    public final MappingApiClient mappingApi;

    public RetrofitApiClient(Retrofit retrofit) {
        this.mappingApi = new MappingApiClient(retrofit.create(MappingApi.class));
    }
}
