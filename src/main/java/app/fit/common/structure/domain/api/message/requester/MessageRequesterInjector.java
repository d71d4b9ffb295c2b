/*
 * Static setters that write message and user compact collaborators into public fields, in two sets
 * of four: one set for SyncRequester and one for MessageRequester. Each pair of overloads shares a
 * name, and Java binds the call at compile time by the declared type of the first argument, so the
 * caller must pass a variable declared as one of the two types. mApiClient gets no setter here.
 */
package app.fit.common.structure.domain.api.message.requester;

import app.fit.common.structure.domain.api.message.parser.MessageApiResponseParser;
import app.fit.common.structure.domain.api.sync.SyncRequester;
import app.fit.common.structure.domain.api.usercompact.parser.UserCompactApiResponseParser;
import app.fit.common.structure.domain.model.message.MessageMapper;
import user.compact.UserCompactMapper;

public final class MessageRequesterInjector {
    /**
     * Each setter in the SyncRequester set writes one field and returns nothing; there is no null
     * check, so a null value clears the field.
     */
    public static void injectMMessageApiResponseParser(SyncRequester instance, MessageApiResponseParser value) {
        instance.mMessageApiResponseParser = value;
    }

    public static void injectMMessageMapper(SyncRequester instance, MessageMapper value) {
        instance.mMessageMapper = value;
    }

    public static void injectMUserCompactApiResponseParser(SyncRequester instance, UserCompactApiResponseParser value) {
        instance.mUserCompactApiResponseParser = value;
    }

    public static void injectMUserCompactMapper(SyncRequester instance, UserCompactMapper value) {
        instance.mUserCompactMapper = value;
    }

    /**
     * A null instance throws NullPointerException on the field write, while a null value is stored
     * as it is.
     */
    public static void injectMMessageApiResponseParser(MessageRequester instance, MessageApiResponseParser value) {
        instance.mMessageApiResponseParser = value;
    }

    public static void injectMMessageMapper(MessageRequester instance, MessageMapper value) {
        instance.mMessageMapper = value;
    }

    public static void injectMUserCompactApiResponseParser(MessageRequester instance, UserCompactApiResponseParser value) {
        instance.mUserCompactApiResponseParser = value;
    }

    public static void injectMUserCompactMapper(MessageRequester instance, UserCompactMapper value) {
        instance.mUserCompactMapper = value;
    }
}
