/*
 * Builds fully wired MessageRepository instances for injection. Each get call constructs a new
 * repository and assigns its API client field directly. It then sets the message parser, message
 * mapper, user-compact parser and user-compact mapper through the members injector's static
 * helpers, drawing a fresh value from each provider. create is a static wrapper around the
 * constructor. newInstance returns a repository with none of its five fields set, to be filled by
 * MessageRepositoryMembersInjector.injectMembers before use.
 */
package message.repository;

import app.api.RequestCallFactory;
import app.message.api.MessageApiRequest;
import app.club.messages.ClubMessageMapper;
import user.compact.UserCompactMapper;
import app.club.usercompact.UserCompactRequest;

public final class MessageRepositoryFactory implements dagger.internal.Factory<MessageRepository> {
    /**
     * Providers are held instead of their values so that each get call draws its own dependencies;
     * whether repositories share parsers or mappers depends on how each provider is scoped.
     */
    public final javax.inject.Provider<RequestCallFactory> mApiClientProvider;
    public final javax.inject.Provider<MessageApiRequest> mMessageApiResponseParserProvider;
    public final javax.inject.Provider<ClubMessageMapper> mMessageMapperProvider;
    public final javax.inject.Provider<UserCompactRequest> mUserCompactApiResponseParserProvider;
    public final javax.inject.Provider<UserCompactMapper> mUserCompactMapperProvider;

    public MessageRepositoryFactory(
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
    public MessageRepository get() {
        MessageRepository instance = new MessageRepository();
        // Assigned directly because the members injector has no static helper for this inherited
        // field.
        instance.mApiClient = mApiClientProvider.get();
        // None of the helpers reads another field, so their order here does not matter.
        MessageRepositoryMembersInjector.injectMMessageApiResponseParser(
                instance, mMessageApiResponseParserProvider.get());
        MessageRepositoryMembersInjector.injectMMessageMapper(instance, mMessageMapperProvider.get());
        MessageRepositoryMembersInjector.injectMUserCompactApiResponseParser(
                instance, mUserCompactApiResponseParserProvider.get());
        MessageRepositoryMembersInjector.injectMUserCompactMapper(
                instance, mUserCompactMapperProvider.get());
        // Every field the repository's methods read has been set by this point.
        return instance;
    }

    public static MessageRepositoryFactory create(
            javax.inject.Provider<RequestCallFactory> mApiClientProvider,
            javax.inject.Provider<MessageApiRequest> mMessageApiResponseParserProvider,
            javax.inject.Provider<ClubMessageMapper> mMessageMapperProvider,
            javax.inject.Provider<UserCompactRequest> mUserCompactApiResponseParserProvider,
            javax.inject.Provider<UserCompactMapper> mUserCompactMapperProvider) {
        return new MessageRepositoryFactory(
                mApiClientProvider,
                mMessageApiResponseParserProvider,
                mMessageMapperProvider,
                mUserCompactApiResponseParserProvider,
                mUserCompactMapperProvider);
    }

    public static MessageRepository newInstance() {
        return new MessageRepository();
    }
}
