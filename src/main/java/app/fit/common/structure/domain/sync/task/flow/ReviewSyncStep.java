/*
 * Holds a DatabaseOperation and a ReviewRequester, both null until ReviewSyncFactory.attach or
 * another caller sets them.
 */
package app.fit.common.structure.domain.sync.task.flow;

import app.fit.common.structure.domain.api.review.requester.ReviewRequester;
import app.fit.common.structure.domain.db.operation.DatabaseOperation;

public class ReviewSyncStep {
    public DatabaseOperation databaseOperation;
    public ReviewRequester reviewRequester;
}
