/*
 * Dagger members injector that fills the fields of an already constructed GroupMembersUseCase.
 * injectMembers pulls one value from each provider. It assigns mApiClient directly and the other
 * two fields through static setters that GroupMembersUseCaseFactory also calls, so a factory-made
 * instance and an injected one end up wired the same way.
 */
package app.group.members.usecase;

import app.api.RequestCallFactory;
import app.club.usercompact.UserCompactRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

import user.compact.UserCompactMapper;

public final class GroupMembersUseCaseMembersInjector implements MembersInjector<GroupMembersUseCase> {
    public final Provider<RequestCallFactory> mApiClientProvider;
    public final Provider<UserCompactRequest> mApiResponseParserProvider;
    public final Provider<UserCompactMapper> mUserMapperProvider;

    public GroupMembersUseCaseMembersInjector(Provider<RequestCallFactory> mApiClientProvider, Provider<UserCompactRequest> mApiResponseParserProvider, Provider<UserCompactMapper> mUserMapperProvider) {
        this.mApiClientProvider = mApiClientProvider;
        this.mApiResponseParserProvider = mApiResponseParserProvider;
        this.mUserMapperProvider = mUserMapperProvider;
    }

    @Override
    public void injectMembers(GroupMembersUseCase instance) {
        // None of these three assignments reads another, so their order does not affect the
        // result.
        instance.mApiClient = mApiClientProvider.get();
        injectMApiResponseParser(instance, mApiResponseParserProvider.get());
        injectMUserMapper(instance, mUserMapperProvider.get());
    }

    public static MembersInjector<GroupMembersUseCase> create(Provider<RequestCallFactory> mApiClientProvider, Provider<UserCompactRequest> mApiResponseParserProvider, Provider<UserCompactMapper> mUserMapperProvider) {
        return new GroupMembersUseCaseMembersInjector(mApiClientProvider, mApiResponseParserProvider, mUserMapperProvider);
    }

    /**
     * Plain field write with no null check; passing null leaves the field null.
     */
    public static void injectMApiResponseParser(GroupMembersUseCase instance, UserCompactRequest mApiResponseParser) {
        instance.mApiResponseParser = mApiResponseParser;
    }

    public static void injectMUserMapper(GroupMembersUseCase instance, UserCompactMapper mUserMapper) {
        instance.mUserMapper = mUserMapper;
    }
}
