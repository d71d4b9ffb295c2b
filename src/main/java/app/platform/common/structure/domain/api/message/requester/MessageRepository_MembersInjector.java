/*
 * Fills four fields of an already built MessageRepository, one per static method: the message
 * parser and mapper, and the compact-user parser and mapper. Each method is a single direct
 * assignment, so the order of the calls does not matter, and a second call replaces the earlier
 * value.
 */
package app.platform.common.structure.domain.api.message.requester;

import app.platform.common.structure.domain.api.message.parser.MessageApiResponseParser;
import app.platform.common.structure.domain.api.user.parser.UserCompactApiResponseParser;
import app.platform.common.structure.domain.mapper.message.MessageMapper;
import message.repository.MessageRepository;
import user.compact.UserCompactMapper;

public final class MessageRepository_MembersInjector {
    /**
     * The parameter is the graph's own subclass type, so only a MessageApiResponseParser, not any
     * MessageApiRequest, can be passed here.
     */
    public static void injectMMessageApiResponseParser(MessageRepository instance, MessageApiResponseParser value) {
        instance.mMessageApiResponseParser = value;
    }

    public static void injectMMessageMapper(MessageRepository instance, MessageMapper value) {
        instance.mMessageMapper = value;
    }

    public static void injectMUserCompactApiResponseParser(MessageRepository instance, UserCompactApiResponseParser value) {
        instance.mUserCompactApiResponseParser = value;
    }

    public static void injectMUserCompactMapper(MessageRepository instance, UserCompactMapper value) {
        instance.mUserCompactMapper = value;
    }
}
