/*
 * Creates review sync tasks and steps and links them through overloaded attach methods. A caller
 * builds a step, attaches a ReviewRequester and a DatabaseOperation to it, and then attaches that
 * step to a new task; Java picks each attach overload by the argument types.
 */
package app.fit.common.structure.domain.sync.task.factory;

import app.fit.common.structure.domain.api.review.requester.ReviewRequester;
import app.fit.common.structure.domain.db.operation.DatabaseOperation;
import app.fit.common.structure.domain.sync.task.flow.ReviewSyncStep;
import app.fit.common.structure.domain.sync.task.flow.ReviewSyncTask;

public final class ReviewSyncFactory {

    public static ReviewSyncTask newReviewSyncTask() {
        return new ReviewSyncTask();
    }

    public static ReviewSyncStep newReviewSyncStep() {
        return new ReviewSyncStep();
    }

    public static void attach(ReviewSyncStep target, ReviewRequester value) {
        target.reviewRequester = value;
    }

    public static void attach(ReviewSyncStep target, DatabaseOperation value) {
        target.databaseOperation = value;
    }

    public static void attach(ReviewSyncTask target, ReviewSyncStep value) {
        target.reviewSyncStep = value;
    }
}
