/*
 * Each newInstance() call returns a new MessageRequester with every field null.
 */
package app.fit.common.structure.domain.api.message.requester;

public final class MessageRequesterFactory {
    public static MessageRequester newInstance() {
        return new MessageRequester();
    }
}
