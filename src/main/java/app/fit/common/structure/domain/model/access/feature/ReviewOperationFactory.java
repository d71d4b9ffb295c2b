/*
 * Creates empty DatabaseOperation objects and, through attach, sets their ReviewRepository; call
 * newOperation first, then attach on the result.
 */
package app.fit.common.structure.domain.model.access.feature;

import app.fit.common.structure.domain.db.operation.DatabaseOperation;
import app.fit.common.structure.domain.repository.review.ReviewRepository;

public final class ReviewOperationFactory {

    public static void attach(DatabaseOperation target, ReviewRepository value) {
        target.reviewRepository = value;
    }

    public static DatabaseOperation newOperation() {
        return new DatabaseOperation();
    }
}
