/*
 * Injects dependencies into a MessageRepository that already exists. injectMembers sets all five
 * fields, the inherited API client plus the four parser and mapper fields, from the stored
 * providers. Each static inject helper sets a single field, and these helpers are what
 * MessageRepositoryFactory.get uses after it assigns the API client itself. create builds an
 * injector from the five providers.
 */
package message.repository;

import app.api.RequestCallFactory;
import app.message.api.MessageApiRequest;
import app.club.messages.ClubMessageMapper;
import user.compact.UserCompactMapper;
import app.club.usercompact.UserCompactRequest;

public final class MessageRepositoryMembersInjector implements dagger.MembersInjector<MessageRepository> {
    public final javax.inject.Provider<RequestCallFactory> mApiClientProvider;
    public final javax.inject.Provider<MessageApiRequest> mMessageApiResponseParserProvider;
    public final javax.inject.Provider<ClubMessageMapper> mMessageMapperProvider;
    public final javax.inject.Provider<UserCompactRequest> mUserCompactApiResponseParserProvider;
    public final javax.inject.Provider<UserCompactMapper> mUserCompactMapperProvider;

    public MessageRepositoryMembersInjector(
            javax.inject.Provider<RequestCallFactory> mApiClientProvider,
            javax.inject.Provider<MessageApiRequest> mMessageApiResponseParserProvider,
            javax.inject.Provider<ClubMessageMapper> mMessageMapperProvider,
            javax.inject.Provider<UserCompactRequest> mUserCompactApiResponseParserProvider,
            javax.inject.Provider<UserCompactMapper> mUserCompactMapperProvider) {
        this.mApiClientProvider = mApiClientProvider;
        this.mMessageApiResponseParserProvider = mMessageApiResponseParserProvider;
        this.mMessageMapperProvider = mMessageMapperProvider;
        this.mUserCompactApiResponseParserProvider = mUserCompactApiResponseParserProvider;
        this.mUserCompactMapperProvider = mUserCompactMapperProvider;
    }

    @Override
    public void injectMembers(MessageRepository instance) {
        instance.mApiClient = mApiClientProvider.get();
        instance.mMessageApiResponseParser = mMessageApiResponseParserProvider.get();
        instance.mMessageMapper = mMessageMapperProvider.get();
        instance.mUserCompactApiResponseParser = mUserCompactApiResponseParserProvider.get();
        instance.mUserCompactMapper = mUserCompactMapperProvider.get();
    }

    public static dagger.MembersInjector<MessageRepository> create(
            javax.inject.Provider<RequestCallFactory> mApiClientProvider,
            javax.inject.Provider<MessageApiRequest> mMessageApiResponseParserProvider,
            javax.inject.Provider<ClubMessageMapper> mMessageMapperProvider,
            javax.inject.Provider<UserCompactRequest> mUserCompactApiResponseParserProvider,
            javax.inject.Provider<UserCompactMapper> mUserCompactMapperProvider) {
        return new MessageRepositoryMembersInjector(
                mApiClientProvider,
                mMessageApiResponseParserProvider,
                mMessageMapperProvider,
                mUserCompactApiResponseParserProvider,
                mUserCompactMapperProvider);
    }

    /**
     * The message response parser is typed as MessageApiRequest; MessageRepository's getList hands
     * it to ApiResponseMapper, and every message read goes through getList.
     */
    public static void injectMMessageApiResponseParser(
            MessageRepository instance, MessageApiRequest mMessageApiResponseParser) {
        instance.mMessageApiResponseParser = mMessageApiResponseParser;
    }

    /**
     * The mapper turns each parsed message model into a ClubMessage inside getList.
     */
    public static void injectMMessageMapper(
            MessageRepository instance, ClubMessageMapper mMessageMapper) {
        instance.mMessageMapper = mMessageMapper;
    }

    /**
     * Stored as given with no null check; getLikers is the only MessageRepository method that
     * reads this field.
     */
    public static void injectMUserCompactApiResponseParser(
            MessageRepository instance, UserCompactRequest mUserCompactApiResponseParser) {
        instance.mUserCompactApiResponseParser = mUserCompactApiResponseParser;
    }

    /**
     * Assigns without checks, like the other helpers; getLikers uses it to map each parsed user
     * model.
     */
    public static void injectMUserCompactMapper(
            MessageRepository instance, UserCompactMapper mUserCompactMapper) {
        instance.mUserCompactMapper = mUserCompactMapper;
    }
}
