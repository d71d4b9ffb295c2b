package app.android.client.structure.domain.sync;

import com.crashlytics.android.Crashlytics;

import app.android.common.structure.domain.sync.SyncTaskProvider;
import app.android.common.structure.domain.sync.task.BaseSyncTask;
import velrato.android.common.structure.domain.preload.IDefinitionPreloader;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Single;

/**
 * The app's sync tasks, in the groups the SyncService runs. The dependency graph plugs the tasks
 * in; a group skips the ones that are not. A group runs its tasks one after another and emits
 * once: the number of items they handled.
 */
public class AppSyncTasks implements SyncTaskProvider {

    /** The signed-in user's profile downloaded into the settings (CurrentUserSyncTask). */
    public BaseSyncTask userSyncTask;
    /** The primary club's details downloaded into the settings (PrimaryClubSyncTask). */
    public BaseSyncTask primaryClubSyncTask;
    /** The primary club's app settings (custom home screen, navigation items) downloaded into the database. */
    public BaseSyncTask clubAppSettingsSyncTask;
    /** In-app purchases sent to the server (payment.sync.IabPaymentSyncTask). */
    public BaseSyncTask iabPaymentSyncTask;
    /** Plan definitions sent and downloaded (sync.elralor.ElraLorSyncTask). */
    public BaseSyncTask planDefinitionSyncTask;
    /** The exercise library downloaded (ActivityDefinitionSyncTask). */
    public BaseSyncTask activityDefinitionSyncTask;
    /** The user's plan and logged activities downloaded (plan.sync.PlanAndActivitiesSyncTask). */
    public BaseSyncTask activitySyncTask;
    /** Local plan and activity changes sent (plan.sync.SendPlanAndActivitiesSyncTask). */
    public BaseSyncTask sendActivitySyncTask;
    /** The habits changed on the phone, sent (app.habits.HabitSyncTask). */
    public BaseSyncTask habitSyncTask;
    /** Body metrics changed on the server, downloaded (SyveVioDownloadTask). */
    public BaseSyncTask bodyMetricSyncTask;
    /** The definition tables filled once, before the first sync's downloads (app.preload.DefinitionPreloader). */
    public IDefinitionPreloader definitionPreloader;
    /** The selected coach client's activities (app.sync.coach.activity.CoachClientActivitySync). */
    public BaseSyncTask coachClientActivitySyncTask;
    /** The coach's changed client records, sent (app.sync.coach.SendUpdatedCoachClients). */
    public Single.OnSubscribe<Long> sendCoachClients;
    /** The user's settings kept in the app, downloaded (UserSettingsSyncTask). */
    public BaseSyncTask settingsSyncTask;
    /** The groups the user joined, downloaded (JoinedGroupsSyncTask). */
    public BaseSyncTask joinedGroupSyncTask;
    /** The tree has no notification sync task: by default this syncs nothing. */
    public BaseSyncTask notificationSyncTask = new BaseSyncTask() {
    };

    public Observable<Number> syncHighPriority() {
        return run(userSyncTask, primaryClubSyncTask, clubAppSettingsSyncTask, iabPaymentSyncTask, planDefinitionSyncTask, activityDefinitionSyncTask);
    }

    public Observable<Number> syncActivities() {
        return run(sendActivitySyncTask, habitSyncTask, activitySyncTask);
    }

    /** Going to the background: only the local changes go out. */
    public Observable<Number> syncTotalBackground() {
        return run(sendActivitySyncTask, habitSyncTask);
    }

    public Observable<Number> syncSelectedCoachClient() {
        return run(coachClientActivitySyncTask);
    }

    public Observable<Number> syncCoachClients() {
        Observable<Number> sent = sendCoachClients == null ? Observable.<Number>just(0)
                : Single.create(sendCoachClients).<Number>map(count -> count).toObservable();
        return sent.concatWith(run(coachClientActivitySyncTask)).reduce((a, b) -> a.longValue() + b.longValue());
    }

    public Observable<Number> syncFoodDefinitions() {
        // The tree has no food definition sync task: this syncs nothing.
        return run();
    }

    public Observable<Number> syncJoinedGroups() {
        return run(joinedGroupSyncTask);
    }

    /**
     * Runs the given tasks (null ones skipped) in turn; emits the sum of their counts. A failing
     * task is reported and counts 0, so the others still run and the sync ends normally.
     */
    public Observable<Number> run(BaseSyncTask... tasks) {
        List<Observable<Number>> work = new ArrayList<>();
        for (BaseSyncTask task : tasks) {
            if (task != null) {
                work.add(task.sync().toObservable().onErrorReturn(error -> {
                    Crashlytics.logException(error);
                    return 0L;
                }));
            }
        }
        return Observable.concat(Observable.from(work)).reduce((Number) 0L, (sum, count) -> sum.longValue() + count.longValue());
    }
}
