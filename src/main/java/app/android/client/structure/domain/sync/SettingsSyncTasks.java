package app.android.client.structure.domain.sync;

import rx.Observable;
import rx.functions.Func1;

/**
 * The settings sync, after the high-priority part: the user's settings kept in the app.
 */
public class SettingsSyncTasks implements Func1<Number, Observable<Number>> {

    private final AppSyncTasks tasks;

    public SettingsSyncTasks(AppSyncTasks tasks) {
        this.tasks = tasks;
    }

    @Override
    public Observable<Number> call(Number highPriorityCount) {
        return tasks.run(tasks.settingsSyncTask).map(count -> count.longValue() + highPriorityCount.longValue());
    }
}
