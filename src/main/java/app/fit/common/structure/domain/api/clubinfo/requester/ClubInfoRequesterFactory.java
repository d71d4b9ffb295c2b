/*
 * Each newInstance() call returns a new ClubInfoRequester with both fields null.
 */
package app.fit.common.structure.domain.api.clubinfo.requester;

public final class ClubInfoRequesterFactory {
    public static ClubInfoRequester newInstance() {
        return new ClubInfoRequester();
    }
}
