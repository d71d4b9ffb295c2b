/*
 * Fills the dependencies of an already created ClubGoalRequester from four providers.
 * injectMembers sets the api client directly, then calls the static helpers for the parser, mapper
 * and user details. The helpers take ready values instead of providers. ClubGoalRequesterFactory
 * uses the same helpers, so both paths set these fields the same way.
 */
package api.club.goals.requester;

import dagger.MembersInjector;
import app.api.RequestCallFactory;
import velrato.android.common.structure.domain.UserDetails;
import api.club.goals.response.ClubGoalApiResponseParser;
import club.tallevik.ClubGoalMapper;

import javax.inject.Provider;

public final class ClubGoalRequesterMembersInjector implements MembersInjector<ClubGoalRequester> {
    public final Provider<RequestCallFactory> mApiClientProvider;
    public final Provider<ClubGoalApiResponseParser> apiResponseParserProvider;
    public final Provider<ClubGoalMapper> mapperProvider;
    public final Provider<UserDetails> userDetailsProvider;

    public ClubGoalRequesterMembersInjector(Provider<RequestCallFactory> mApiClientProvider, Provider<ClubGoalApiResponseParser> apiResponseParserProvider, Provider<ClubGoalMapper> mapperProvider, Provider<UserDetails> userDetailsProvider) {
        this.mApiClientProvider = mApiClientProvider;
        this.apiResponseParserProvider = apiResponseParserProvider;
        this.mapperProvider = mapperProvider;
        this.userDetailsProvider = userDetailsProvider;
    }

    /**
     * Overwrites any values set earlier through the setters, and calls get on every provider once
     * per call.
     */
    public void injectMembers(ClubGoalRequester instance) {
        instance.mApiClient = mApiClientProvider.get();
        injectApiResponseParser(instance, apiResponseParserProvider.get());
        injectMapper(instance, mapperProvider.get());
        injectUserDetails(instance, userDetailsProvider.get());
    }

    /**
     * The result is typed as the MembersInjector interface; code that needs the static helpers
     * calls them on this class.
     */
    public static MembersInjector<ClubGoalRequester> create(Provider<RequestCallFactory> mApiClientProvider, Provider<ClubGoalApiResponseParser> apiResponseParserProvider, Provider<ClubGoalMapper> mapperProvider, Provider<UserDetails> userDetailsProvider) {
        return new ClubGoalRequesterMembersInjector(mApiClientProvider, apiResponseParserProvider, mapperProvider, userDetailsProvider);
    }

    /**
     * The value is stored as given with no null check, so a null parser only surfaces when get
     * runs.
     */
    public static void injectApiResponseParser(ClubGoalRequester instance, ClubGoalApiResponseParser apiResponseParser) {
        instance.apiResponseParser = apiResponseParser;
    }

    public static void injectMapper(ClubGoalRequester instance, ClubGoalMapper mapper) {
        instance.mapper = mapper;
    }

    public static void injectUserDetails(ClubGoalRequester instance, UserDetails userDetails) {
        instance.userDetails = userDetails;
    }
}
