/*
 * Chained after the high-priority sync: runs tasks.bodyMetricSyncTask through AppSyncTasks.run and
 * adds the high-priority count to each count it emits, so 4 and 2 give 6.
 */
package app.android.client.structure.domain.sync;

import rx.Observable;
import rx.functions.Func1;

/**
 * The body-metrics sync, after the high-priority part.
 */
public class SyveVioSyncTask implements Func1<Number, Observable<Number>> {

    private final AppSyncTasks tasks;

    public SyveVioSyncTask(AppSyncTasks tasks) {
        this.tasks = tasks;
    }

    @Override
    public Observable<Number> call(Number highPriorityCount) {
        return tasks.run(tasks.bodyMetricSyncTask).map(count -> count.longValue() + highPriorityCount.longValue());
    }
}
