/*
 * Static setters for the response parser and comment mapper fields, overloaded for
 * CommentRequester and SyncRequester targets. The overload is chosen at compile time from the
 * declared type of the first argument, so passing a SyncRequester writes that object's fields of
 * the same names.
 */
package app.fit.common.structure.domain.api.comment.requester;

import comment.response.CommentApiResponseParser;
import app.fit.common.structure.domain.api.sync.SyncRequester;
import comment.model.CommentMapper;

public final class CommentRequesterInjector {
    public static void injectMApiResponseParser(SyncRequester instance, CommentApiResponseParser value) {
        instance.mApiResponseParser = value;
    }

    public static void injectMCommentMapper(SyncRequester instance, CommentMapper value) {
        instance.mCommentMapper = value;
    }

    public static void injectMApiResponseParser(CommentRequester instance, CommentApiResponseParser value) {
        instance.mApiResponseParser = value;
    }

    public static void injectMCommentMapper(CommentRequester instance, CommentMapper value) {
        instance.mCommentMapper = value;
    }
}
