/*
 * Runs after the high-priority sync part. If the definition preloader is plugged in and needs a
 * preload, it preloads first. It then runs the activity, body metric and notification tasks in
 * turn.
 */
package app.android.client.structure.domain.sync;

import rx.Observable;
import rx.functions.Func1;

/**
 * After a login, once the high-priority part is in: the user's activities and notifications.
 */
public class AfterLoginSyncTasks implements Func1<Number, Observable<Number>> {

    private final AppSyncTasks tasks;

    public AfterLoginSyncTasks(AppSyncTasks tasks) {
        this.tasks = tasks;
    }

    @Override
    public Observable<Number> call(Number highPriorityCount) {
        if (tasks.definitionPreloader != null && tasks.definitionPreloader.isPreloadNeeded()) {
            tasks.definitionPreloader.preloadDefinitions();
        }
        // The count adds to the high-priority one: 12 before and 30 here emits 42.
        return tasks.run(tasks.activitySyncTask, tasks.bodyMetricSyncTask, tasks.notificationSyncTask)
                .map(count -> count.longValue() + highPriorityCount.longValue());
    }
}
