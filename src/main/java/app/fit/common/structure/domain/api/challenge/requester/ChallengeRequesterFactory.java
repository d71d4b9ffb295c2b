/*
 * Each newInstance() call returns a new ChallengeRequester with all three fields null.
 */
package app.fit.common.structure.domain.api.challenge.requester;

public final class ChallengeRequesterFactory {
    public static ChallengeRequester newInstance() {
        return new ChallengeRequester();
    }
}
