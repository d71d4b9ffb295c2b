/*
 * Builds ReviewRepository objects and sets their ReviewMapper: newReviewRepository returns one
 * with a null mapper, and attach then fills it, overwriting any earlier value.
 */
package app.fit.common.structure.domain.repository.club;

import app.fit.common.structure.domain.repository.review.ReviewRepository;
import app.fit.common.structure.domain.repository.review.mapper.ReviewMapper;

public final class ReviewRepositoryFactory {

    public static ReviewRepository newReviewRepository() {
        return new ReviewRepository();
    }

    public static void attach(ReviewRepository target, ReviewMapper value) {
        target.reviewMapper = value;
    }
}
