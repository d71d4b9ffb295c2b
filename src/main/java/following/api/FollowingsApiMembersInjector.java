/*
 * Fills in the dependencies of an already built FollowingsApi: injectMembers pulls one value from
 * each of the four providers and writes it to the instance. Each static inject method writes a
 * single field. FollowingsApiFactory reuses those methods after assigning the client itself, so
 * both paths fill the same fields.
 */
package following.api;

import app.api.RequestCallFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

import velrato.android.common.structure.domain.UserDetails;

import user.compact.UserCompactMapper;

import app.club.usercompact.UserCompactRequest;

public final class FollowingsApiMembersInjector implements MembersInjector<FollowingsApi> {
    public final Provider<RequestCallFactory> mApiClientProvider;
    public final Provider<UserCompactRequest> mApiResponseParserProvider;
    public final Provider<UserCompactMapper> mUserMapperProvider;
    public final Provider<UserDetails> mUserDetailsProvider;

    /**
     * These are the same four providers the factory holds, and they are only read inside
     * injectMembers.
     */
    public FollowingsApiMembersInjector(Provider<RequestCallFactory> apiClientProvider, Provider<UserCompactRequest> apiResponseParserProvider, Provider<UserCompactMapper> userMapperProvider, Provider<UserDetails> userDetailsProvider) {
        this.mApiClientProvider = apiClientProvider;
        this.mApiResponseParserProvider = apiResponseParserProvider;
        this.mUserMapperProvider = userMapperProvider;
        this.mUserDetailsProvider = userDetailsProvider;
    }

    public static MembersInjector<FollowingsApi> create(Provider<RequestCallFactory> apiClientProvider, Provider<UserCompactRequest> apiResponseParserProvider, Provider<UserCompactMapper> userMapperProvider, Provider<UserDetails> userDetailsProvider) {
        return new FollowingsApiMembersInjector(apiClientProvider, apiResponseParserProvider, userMapperProvider, userDetailsProvider);
    }

    /**
     * Plain field write with no null check, so a null passed here is stored as is.
     */
    public static void injectMApiResponseParser(FollowingsApi followingsApi, UserCompactRequest userCompactRequest) {
        followingsApi.mApiResponseParser = userCompactRequest;
    }

    public static void injectMUserDetails(FollowingsApi followingsApi, UserDetails userDetails) {
        followingsApi.mUserDetails = userDetails;
    }

    public static void injectMUserMapper(FollowingsApi followingsApi, UserCompactMapper userCompactMapper) {
        followingsApi.mUserMapper = userCompactMapper;
    }

    /**
     * Overwrites all four fields, replacing any values set earlier, in the same order
     * FollowingsApiFactory.get() uses.
     */
    @Override
    public void injectMembers(FollowingsApi followingsApi) {
        followingsApi.mApiClient = this.mApiClientProvider.get();
        injectMApiResponseParser(followingsApi, this.mApiResponseParserProvider.get());
        injectMUserMapper(followingsApi, this.mUserMapperProvider.get());
        injectMUserDetails(followingsApi, this.mUserDetailsProvider.get());
    }
}
