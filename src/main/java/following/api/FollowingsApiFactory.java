/*
 * Dagger factory for FollowingsApi that holds four providers. On each get() it builds a fresh
 * instance and fills in the client, response parser, user mapper and user details. The last three
 * are set through the static setters of FollowingsApiMembersInjector. newInstance() returns an
 * instance with none of the four fields set.
 */
package following.api;

import app.api.RequestCallFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

import velrato.android.common.structure.domain.UserDetails;

import user.compact.UserCompactMapper;

import app.club.usercompact.UserCompactRequest;

public final class FollowingsApiFactory implements Factory<FollowingsApi> {
    public final Provider<RequestCallFactory> mApiClientProvider;
    public final Provider<UserCompactRequest> mApiResponseParserProvider;
    public final Provider<UserCompactMapper> mUserMapperProvider;
    public final Provider<UserDetails> mUserDetailsProvider;

    /**
     * The providers are stored without being called, so nothing is resolved until get().
     */
    public FollowingsApiFactory(Provider<RequestCallFactory> apiClientProvider, Provider<UserCompactRequest> apiResponseParserProvider, Provider<UserCompactMapper> userMapperProvider, Provider<UserDetails> userDetailsProvider) {
        this.mApiClientProvider = apiClientProvider;
        this.mApiResponseParserProvider = apiResponseParserProvider;
        this.mUserMapperProvider = userMapperProvider;
        this.mUserDetailsProvider = userDetailsProvider;
    }

    public static FollowingsApiFactory create(Provider<RequestCallFactory> apiClientProvider, Provider<UserCompactRequest> apiResponseParserProvider, Provider<UserCompactMapper> userMapperProvider, Provider<UserDetails> userDetailsProvider) {
        return new FollowingsApiFactory(apiClientProvider, apiResponseParserProvider, userMapperProvider, userDetailsProvider);
    }

    public static FollowingsApi newInstance() {
        return new FollowingsApi();
    }

    @Override
    public FollowingsApi get() {
        // Each provider's get() is called once for each FollowingsApi built, in the order client,
        // parser, mapper, user details. Whether that yields a shared object or a new one depends
        // on the provider's scope.
        FollowingsApi followingsApi = new FollowingsApi();
        followingsApi.mApiClient = this.mApiClientProvider.get();
        FollowingsApiMembersInjector.injectMApiResponseParser(followingsApi, this.mApiResponseParserProvider.get());
        FollowingsApiMembersInjector.injectMUserMapper(followingsApi, this.mUserMapperProvider.get());
        FollowingsApiMembersInjector.injectMUserDetails(followingsApi, this.mUserDetailsProvider.get());
        return followingsApi;
    }
}
