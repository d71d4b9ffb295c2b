/*
 * Holds one ReviewSyncStep, null until attached, and declares no methods.
 */
package app.fit.common.structure.domain.sync.task.flow;

public class ReviewSyncTask {
    public ReviewSyncStep reviewSyncStep;
}
