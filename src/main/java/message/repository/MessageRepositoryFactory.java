package message.repository;

import app.api.RequestCallFactory;
import message.parser.MessageApiResponseParser;
import app.club.messages.ClubMessageMapper;
import user.compact.UserCompactMapper;
import usercompact.parser.UserCompactApiResponseParser;

/**
 * Each get() builds a new repository and resolves all five dependencies from their providers at
 * that moment. No instance is shared between calls.
 */
public final class MessageRepositoryFactory implements b2.c.b<MessageRepository> {
    public final f2.a.a<RequestCallFactory> mApiClientProvider;
    public final f2.a.a<MessageApiResponseParser> mMessageApiResponseParserProvider;
    public final f2.a.a<ClubMessageMapper> mMessageMapperProvider;
    public final f2.a.a<UserCompactApiResponseParser> mUserCompactApiResponseParserProvider;
    public final f2.a.a<UserCompactMapper> mUserCompactMapperProvider;

    public MessageRepositoryFactory(
            f2.a.a<RequestCallFactory> mApiClientProvider,
            f2.a.a<MessageApiResponseParser> mMessageApiResponseParserProvider,
            f2.a.a<ClubMessageMapper> mMessageMapperProvider,
            f2.a.a<UserCompactApiResponseParser> mUserCompactApiResponseParserProvider,
            f2.a.a<UserCompactMapper> mUserCompactMapperProvider) {
        this.mApiClientProvider = mApiClientProvider;
        this.mMessageApiResponseParserProvider = mMessageApiResponseParserProvider;
        this.mMessageMapperProvider = mMessageMapperProvider;
        this.mUserCompactApiResponseParserProvider = mUserCompactApiResponseParserProvider;
        this.mUserCompactMapperProvider = mUserCompactMapperProvider;
    }

    @Override
    public MessageRepository get() {
        MessageRepository instance = new MessageRepository();
        // mApiClient is inherited from ApiService, so it is assigned directly. The members
        // injector has no static helper for it.
        instance.mApiClient = mApiClientProvider.get();
        MessageRepositoryMembersInjector.injectMMessageApiResponseParser(
                instance, mMessageApiResponseParserProvider.get());
        // The message mapper serves the message reads. The user compact parser and mapper serve
        // only the likers read.
        MessageRepositoryMembersInjector.injectMMessageMapper(instance, mMessageMapperProvider.get());
        MessageRepositoryMembersInjector.injectMUserCompactApiResponseParser(
                instance, mUserCompactApiResponseParserProvider.get());
        MessageRepositoryMembersInjector.injectMUserCompactMapper(
                instance, mUserCompactMapperProvider.get());
        return instance;
    }

    /**
     * Only stores the providers. Nothing is resolved until get() is called.
     */
    public static MessageRepositoryFactory create(
            f2.a.a<RequestCallFactory> mApiClientProvider,
            f2.a.a<MessageApiResponseParser> mMessageApiResponseParserProvider,
            f2.a.a<ClubMessageMapper> mMessageMapperProvider,
            f2.a.a<UserCompactApiResponseParser> mUserCompactApiResponseParserProvider,
            f2.a.a<UserCompactMapper> mUserCompactMapperProvider) {
        return new MessageRepositoryFactory(
                mApiClientProvider,
                mMessageApiResponseParserProvider,
                mMessageMapperProvider,
                mUserCompactApiResponseParserProvider,
                mUserCompactMapperProvider);
    }

    /**
     * Returns a repository with every dependency null. It must go through the members injector
     * before any read or like call.
     */
    public static MessageRepository newInstance() {
        return new MessageRepository();
    }
}
