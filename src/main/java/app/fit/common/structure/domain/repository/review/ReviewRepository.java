/*
 * Holds a ReviewMapper, null until ReviewRepositoryFactory.attach or another caller sets it.
 */
package app.fit.common.structure.domain.repository.review;

import app.fit.common.structure.domain.repository.review.mapper.ReviewMapper;

public class ReviewRepository {
    public ReviewMapper reviewMapper;
}
