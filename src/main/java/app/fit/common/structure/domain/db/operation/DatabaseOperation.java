/*
 * Holds one public ReviewRepository field, null until a caller assigns it.
 */
package app.fit.common.structure.domain.db.operation;

import app.fit.common.structure.domain.repository.review.ReviewRepository;

public class DatabaseOperation {
    public ReviewRepository reviewRepository;
}
