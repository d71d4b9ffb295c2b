package app.android.common.structure.domain.sync.task;

import rx.Single;

/**
 * One sync job. A task either overrides {@link #sync()} or builds its work in
 * {@link #createSyncSingle()}; the Single emits the number of items handled.
 */
public abstract class BaseSyncTask {

    public Single<Number> sync() {
        return createSyncSingle();
    }

    /** A task that builds no work of its own has nothing to sync. */
    public Single<Number> createSyncSingle() {
        return Single.<Number>just(0);
    }

    /** Runs the task's whole sync, as part of a larger one. */
    public Single<Number> syncAll() {
        return sync();
    }
}
