/*
 * Dagger members injector that fills an existing ClubService with its API client, response parser,
 * club mapper and user details, each taken from its provider. The static inject helpers write the
 * fields directly and are shared with ClubServiceFactory.
 */
package club.ixvito;

import app.api.RequestCallFactory;
import velrato.android.common.structure.domain.UserDetails;
import app.club.ClubRequest;
import app.common.core.structure.domain.model.club.ClubMapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClubServiceMembersInjector implements MembersInjector<ClubService> {
    public final Provider<RequestCallFactory> mApiClientProvider;
    public final Provider<ClubRequest> apiResponseParserProvider;
    public final Provider<ClubMapper> clubMapperProvider;
    public final Provider<UserDetails> userDetailsProvider;

    @Override
    public void injectMembers(ClubService clubService) {
        // The API client field belongs to ApiService, so it has no helper here and is assigned
        // directly.
        clubService.mApiClient = this.mApiClientProvider.get();
        injectApiResponseParser(clubService, this.apiResponseParserProvider.get());
        injectClubMapper(clubService, this.clubMapperProvider.get());
        injectUserDetails(clubService, this.userDetailsProvider.get());
    }

    /**
     * Stores providers only; each is read once per injectMembers call.
     */
    public ClubServiceMembersInjector(Provider<RequestCallFactory> provider, Provider<ClubRequest> provider2, Provider<ClubMapper> provider3, Provider<UserDetails> provider4) {
        this.mApiClientProvider = provider;
        this.apiResponseParserProvider = provider2;
        this.clubMapperProvider = provider3;
        this.userDetailsProvider = provider4;
    }

    public static MembersInjector<ClubService> create(Provider<RequestCallFactory> provider, Provider<ClubRequest> provider2, Provider<ClubMapper> provider3, Provider<UserDetails> provider4) {
        return new ClubServiceMembersInjector(provider, provider2, provider3, provider4);
    }

    /**
     * Plain assignment without the null check of setApiResponseParser, so a null from a provider
     * is stored and only fails later when read.
     */
    public static void injectApiResponseParser(ClubService clubService, ClubRequest clubRequest) {
        clubService.apiResponseParser = clubRequest;
    }

    /**
     * Same direct write as above for the club mapper, bypassing setClubMapper.
     */
    public static void injectClubMapper(ClubService clubService, ClubMapper clubMapper) {
        clubService.clubMapper = clubMapper;
    }

    /**
     * Same direct write for user details; addClub reads the primary club id from this object.
     */
    public static void injectUserDetails(ClubService clubService, UserDetails userDetails) {
        clubService.userDetails = userDetails;
    }
}
