/*
 * Supplies ClubGoalRequester instances. Each get creates a new requester and fills its api client,
 * parser, mapper and user details from the four providers. Each provider's get runs once per
 * requester, so any sharing of those objects depends on the providers themselves. create only
 * wraps the providers.
 */
package api.club.goals.requester;

import dagger.internal.Factory;
import app.api.RequestCallFactory;
import velrato.android.common.structure.domain.UserDetails;
import api.club.goals.response.ClubGoalApiResponseParser;
import club.tallevik.ClubGoalMapper;

import javax.inject.Provider;

public final class ClubGoalRequesterFactory implements Factory<ClubGoalRequester> {
    public final Provider<RequestCallFactory> mApiClientProvider;
    public final Provider<ClubGoalApiResponseParser> apiResponseParserProvider;
    public final Provider<ClubGoalMapper> mapperProvider;
    public final Provider<UserDetails> userDetailsProvider;

    public ClubGoalRequesterFactory(Provider<RequestCallFactory> mApiClientProvider, Provider<ClubGoalApiResponseParser> apiResponseParserProvider, Provider<ClubGoalMapper> mapperProvider, Provider<UserDetails> userDetailsProvider) {
        this.mApiClientProvider = mApiClientProvider;
        this.apiResponseParserProvider = apiResponseParserProvider;
        this.mapperProvider = mapperProvider;
        this.userDetailsProvider = userDetailsProvider;
    }

    @Override
    public ClubGoalRequester get() {
        ClubGoalRequester instance = newInstance();
        // mApiClient is not declared in ClubGoalRequester, so it is set here directly. The other
        // three fields use the injector's static helpers, the same ones injectMembers uses.
        instance.mApiClient = mApiClientProvider.get();
        ClubGoalRequesterMembersInjector.injectApiResponseParser(instance, apiResponseParserProvider.get());
        ClubGoalRequesterMembersInjector.injectMapper(instance, mapperProvider.get());
        ClubGoalRequesterMembersInjector.injectUserDetails(instance, userDetailsProvider.get());
        return instance;
    }

    public static ClubGoalRequesterFactory create(Provider<RequestCallFactory> mApiClientProvider, Provider<ClubGoalApiResponseParser> apiResponseParserProvider, Provider<ClubGoalMapper> mapperProvider, Provider<UserDetails> userDetailsProvider) {
        return new ClubGoalRequesterFactory(mApiClientProvider, apiResponseParserProvider, mapperProvider, userDetailsProvider);
    }

    /**
     * Returns a requester with every field unset; calling its get before injection fails on the
     * null userDetails.
     */
    public static ClubGoalRequester newInstance() {
        return new ClubGoalRequester();
    }
}
