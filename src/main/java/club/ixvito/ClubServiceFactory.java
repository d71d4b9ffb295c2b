/*
 * Dagger factory that builds a ClubService and fills its API client and three collaborators from
 * providers. Each get() call creates a new instance and pulls fresh values from every provider.
 */
package club.ixvito;

import app.api.RequestCallFactory;
import velrato.android.common.structure.domain.UserDetails;
import app.club.ClubRequest;
import app.common.core.structure.domain.model.club.ClubMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClubServiceFactory implements Factory<ClubService> {
    public final Provider<RequestCallFactory> mApiClientProvider;
    public final Provider<ClubRequest> apiResponseParserProvider;
    public final Provider<ClubMapper> clubMapperProvider;
    public final Provider<UserDetails> userDetailsProvider;

    @Override
    public ClubService get() {
        ClubService clubService = new ClubService();
        // The API client is an ApiService field and is set directly; the other three go through
        // the injector's static helpers, matching ClubServiceMembersInjector.injectMembers.
        clubService.mApiClient = this.mApiClientProvider.get();
        ClubServiceMembersInjector.injectApiResponseParser(clubService, this.apiResponseParserProvider.get());
        ClubServiceMembersInjector.injectClubMapper(clubService, this.clubMapperProvider.get());
        ClubServiceMembersInjector.injectUserDetails(clubService, this.userDetailsProvider.get());
        return clubService;
    }

    public ClubServiceFactory(Provider<RequestCallFactory> provider, Provider<ClubRequest> provider2, Provider<ClubMapper> provider3, Provider<UserDetails> provider4) {
        this.mApiClientProvider = provider;
        this.apiResponseParserProvider = provider2;
        this.clubMapperProvider = provider3;
        this.userDetailsProvider = provider4;
    }

    /**
     * Only wraps the constructor; providers are not read until get() runs.
     */
    public static ClubServiceFactory create(Provider<RequestCallFactory> provider, Provider<ClubRequest> provider2, Provider<ClubMapper> provider3, Provider<UserDetails> provider4) {
        return new ClubServiceFactory(provider, provider2, provider3, provider4);
    }

    /**
     * Returns a service with nothing injected; its getters and requests throw until the fields are
     * set.
     */
    public static ClubService newInstance() {
        return new ClubService();
    }
}
