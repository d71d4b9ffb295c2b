/*
 * Each call returns a new UserRequester with every field null.
 */
package app.fit.common.structure.domain.api.user.requester;

public final class UserRequesterFactory {
    public static UserRequester newInstance() {
        return new UserRequester();
    }
}
