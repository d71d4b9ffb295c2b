package velrato.android.common.structure.data.api;

import app.club.api.ClubSearchApi;
import i.a.b.d.b.c.mapping.api.MappingApi;
import retrofit2.Retrofit;
import velrato.android.common.structure.domain.api.club.client.ClubSearchApiClient;
import velrato.android.common.structure.domain.api.mapping.client.MappingApiClient;

/**
 * The Retrofit clients of the services API and of the platform API (next to the platform's request
 * classes).
 */
public class RetrofitApiClient {

    public final MappingApiClient mappingApi;
    public final ClubSearchApiClient clubApi;

    /** The code mapping goes to the services API, the club search to the platform API. */
    public RetrofitApiClient(Retrofit servicesRetrofit, Retrofit platformRetrofit) {
        this.mappingApi = new MappingApiClient(servicesRetrofit.create(MappingApi.class));
        this.clubApi = new ClubSearchApiClient(platformRetrofit.create(ClubSearchApi.class));
    }
}
