/*
 * Each newInstance() call returns a new CommentRequester with every field still null.
 */
package app.fit.common.structure.domain.api.comment.requester;

public final class CommentRequesterFactory {
    public static CommentRequester newInstance() {
        return new CommentRequester();
    }
}
