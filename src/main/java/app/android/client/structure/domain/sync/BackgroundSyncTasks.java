package app.android.client.structure.domain.sync;

import rx.Observable;
import rx.functions.Func1;

/**
 * Back from the background, once the high-priority part is in: local changes out, then activities and notifications in.
 */
public class BackgroundSyncTasks implements Func1<Number, Observable<Number>> {

    private final AppSyncTasks tasks;

    public BackgroundSyncTasks(AppSyncTasks tasks) {
        this.tasks = tasks;
    }

    @Override
    public Observable<Number> call(Number highPriorityCount) {
        return tasks.run(tasks.sendActivitySyncTask, tasks.habitSyncTask, tasks.activitySyncTask, tasks.notificationSyncTask)
                .map(count -> count.longValue() + highPriorityCount.longValue());
    }
}
