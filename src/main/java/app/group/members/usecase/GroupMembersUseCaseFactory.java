/*
 * Dagger factory that assembles a GroupMembersUseCase from three providers. get creates a fresh
 * instance on each call and writes the API client straight into the inherited mApiClient field. It
 * fills the parser and user mapper through the static setters of
 * GroupMembersUseCaseMembersInjector, so both classes set those fields the same way.
 */
package app.group.members.usecase;

import app.api.RequestCallFactory;
import app.club.usercompact.UserCompactRequest;

import dagger.internal.Factory;

import javax.inject.Provider;

import user.compact.UserCompactMapper;

public final class GroupMembersUseCaseFactory implements Factory<GroupMembersUseCase> {
    public final Provider<RequestCallFactory> mApiClientProvider;
    public final Provider<UserCompactRequest> mApiResponseParserProvider;
    public final Provider<UserCompactMapper> mUserMapperProvider;

    public GroupMembersUseCaseFactory(Provider<RequestCallFactory> mApiClientProvider, Provider<UserCompactRequest> mApiResponseParserProvider, Provider<UserCompactMapper> mUserMapperProvider) {
        this.mApiClientProvider = mApiClientProvider;
        this.mApiResponseParserProvider = mApiResponseParserProvider;
        this.mUserMapperProvider = mUserMapperProvider;
    }

    @Override
    public GroupMembersUseCase get() {
        // Each provider's get is called once per use case, so whether the returned objects are
        // shared depends on the providers.
        GroupMembersUseCase groupMembersUseCase = new GroupMembersUseCase();
        groupMembersUseCase.mApiClient = mApiClientProvider.get();
        GroupMembersUseCaseMembersInjector.injectMApiResponseParser(groupMembersUseCase, mApiResponseParserProvider.get());
        GroupMembersUseCaseMembersInjector.injectMUserMapper(groupMembersUseCase, mUserMapperProvider.get());
        return groupMembersUseCase;
    }

    public static GroupMembersUseCaseFactory create(Provider<RequestCallFactory> mApiClientProvider, Provider<UserCompactRequest> mApiResponseParserProvider, Provider<UserCompactMapper> mUserMapperProvider) {
        return new GroupMembersUseCaseFactory(mApiClientProvider, mApiResponseParserProvider, mUserMapperProvider);
    }

    /**
     * Returns an instance with none of its fields set; they have to be injected, for example
     * through GroupMembersUseCaseMembersInjector, before members is called.
     */
    public static GroupMembersUseCase newInstance() {
        return new GroupMembersUseCase();
    }
}
