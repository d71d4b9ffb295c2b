/*
 * Builds a ClubRequester with no arguments; its mapper and parser are set later.
 */
package app.platform.common.core.domain.api.club.requester;

public final class ClubRequesterFactory {
    public static ClubRequester newInstance() {
        return new ClubRequester();
    }
}
