/*
 * Each newInstance() call returns a new ReviewRequester with all three fields null.
 */
package app.fit.common.structure.domain.api.review.requester;

public final class ReviewRequesterFactory {
    public static ReviewRequester newInstance() {
        return new ReviewRequester();
    }
}
