/*
 * Builds ready-to-use GroupApi objects for dagger. get() creates an instance with the no-argument
 * constructor and assigns mApiClient itself. It then fills the four remaining fields through the
 * static setters of GroupApiMembersInjector. Each call asks each of the five providers once and
 * returns a new GroupApi. newInstance skips all of this and returns an instance whose fields are
 * still null.
 */
package group.api;

import app.api.RequestCallFactory;
import velrato.android.common.structure.domain.UserDetails;
import app.group.api.GroupListRequest;
import app.group.api.GroupDetailRequest;
import app.club.groups.GroupMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GroupApiFactory implements Factory<GroupApi> {
    public final Provider<RequestCallFactory> mApiClientProvider;

    public final Provider<UserDetails> mUserDetailsProvider;

    /**
     * Despite its type name, this supplies the list parser that GroupApi stores in
     * mApiResponseParser.
     */
    public final Provider<GroupListRequest> mApiResponseParserProvider;

    public final Provider<GroupDetailRequest> mDetailApiResponseParserProvider;

    public final Provider<GroupMapper> mGroupMapperProvider;

    public GroupApiFactory(Provider<RequestCallFactory> apiClientProvider, Provider<UserDetails> userDetailsProvider, Provider<GroupListRequest> apiResponseParserProvider, Provider<GroupDetailRequest> detailApiResponseParserProvider, Provider<GroupMapper> groupMapperProvider) {
        mApiClientProvider = apiClientProvider;
        mUserDetailsProvider = userDetailsProvider;
        mApiResponseParserProvider = apiResponseParserProvider;
        mDetailApiResponseParserProvider = detailApiResponseParserProvider;
        mGroupMapperProvider = groupMapperProvider;
    }

    /**
     * Same effect as calling the constructor with the same five providers.
     */
    public static GroupApiFactory create(Provider<RequestCallFactory> apiClientProvider, Provider<UserDetails> userDetailsProvider, Provider<GroupListRequest> apiResponseParserProvider, Provider<GroupDetailRequest> detailApiResponseParserProvider, Provider<GroupMapper> groupMapperProvider) {
        return new GroupApiFactory(apiClientProvider, userDetailsProvider, apiResponseParserProvider, detailApiResponseParserProvider, groupMapperProvider);
    }

    /**
     * Proxies {@link GroupApi#GroupApi()}.
     */
    public static GroupApi newInstance() {
        return new GroupApi();
    }

    @Override
    public GroupApi get() {
        GroupApi instance = new GroupApi();
        // Set directly because GroupApiMembersInjector has no static setter for the inherited
        // client field.
        instance.mApiClient = mApiClientProvider.get();
        GroupApiMembersInjector.injectMUserDetails(instance, mUserDetailsProvider.get());
        GroupApiMembersInjector.injectMApiResponseParser(instance, mApiResponseParserProvider.get());
        GroupApiMembersInjector.injectMDetailApiResponseParser(instance, mDetailApiResponseParserProvider.get());
        GroupApiMembersInjector.injectMGroupMapper(instance, mGroupMapperProvider.get());
        return instance;
    }
}
