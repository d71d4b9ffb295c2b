package app.android.client.structure.domain.sync;

import rx.Observable;
import rx.functions.Func1;

/**
 * The settings sync, after the high-priority part.
 */
public class SettingsSyncTasks implements Func1<Number, Observable<Number>> {

    private final AppSyncTasks tasks;

    public SettingsSyncTasks(AppSyncTasks tasks) {
        this.tasks = tasks;
    }

    @Override
    public Observable<Number> call(Number highPriorityCount) {
        // The tree has no settings sync task: after the high-priority part this syncs nothing.
        return Observable.just(highPriorityCount);
    }
}
