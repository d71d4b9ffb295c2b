/*
 * Assembles sync work from injected tasks. Each task is wrapped in a CountObservable, and the
 * ordered list is handed to a FileCleaner, which becomes the subscribe action of an Observable
 * that is converted to a Single. The full sync maps its result through NumberPassthrough, which
 * calls preserveSettings, so finishing it clears the app data but keeps six preference values. The
 * partial sync runs a shorter list without that step, and clearDefinitionCaches resets the
 * last-sync state of the definition types. The isClubUser flag from clubFeatures decides which
 * club-only tasks are included.
 */
package app.sync.tasks;

import app.android.common.AppBase;
import velrato.android.common.structure.domain.UserDetails;
import app.cleanup.CleanableItem;
import app.cleanup.CountObservable;
import app.cleanup.FileCleaner;
import app.fit.common.lib.data.cleanup.task.NotificationSyncTask;
import app.fit.common.lib.data.cleanup.task.achievement.AchievementSyncTask;
import app.fit.common.lib.data.cleanup.task.club.ClubSettingsSyncTask;
import app.fit.common.lib.data.cleanup.task.plan.ChallengeSyncTask;
import app.fit.common.lib.data.cleanup.task.plan.GroupSyncTask;
import app.fit.common.lib.data.cleanup.task.plan.PlanSyncTask;
import app.fit.common.lib.data.cleanup.task.plan.ProgramSyncTask;
import app.fit.common.lib.data.cleanup.task.plan.WorkoutSyncTask;
import app.fit.common.lib.data.cleanup.task.training.CalendarSyncTask;
import app.fit.common.lib.data.cleanup.task.training.SocialSyncTask;
import app.fit.common.lib.data.cleanup.task.training.TrainingSyncTask;
import app.activity.db.storage.SyveVioStorage;
import app.sync.SyncDataType;
import app.fit.modules.club.sync.task.ClubSyncWorker;
import app.fit.modules.club.sync.task.StoreSyncTask;
import app.fit.modules.social.chat.sync.task.ChatSyncTask;
import app.sync.clean.CleanCheckinBarcodesCommand;
import app.sync.clean.CleanGroupsCommand;
import app.sync.clean.CleanSocialUpdatesCommand;
import app.fit.pro.features.core.sync.task.club.ClubSyncTask;
import app.fit.pro.features.core.sync.task.club.analytics.AnalyticsSyncTask;
import app.fit.pro.features.core.sync.task.club.settings.SettingsSyncTask;
import app.fit.pro.features.core.sync.task.content.ActivitySyncTask;
import app.fit.pro.features.core.sync.task.content.SyveVioSyncTask;
import app.fit.pro.features.core.sync.task.content.ExerciseSyncTask;
import app.fit.pro.features.core.sync.task.content.GoalSyncTask;
import app.fit.pro.features.core.sync.task.content.LegacySyncTask;
import app.fit.pro.features.core.sync.task.content.ProfileSyncTask;
import app.fit.pro.features.core.sync.task.content.ReminderSyncTask;
import app.fit.pro.features.core.sync.task.runner.ClubTaskRunner;
import app.fit.pro.features.core.sync.task.user.MealSyncTask;
import app.fit.pro.features.core.sync.task.user.NoteSyncTask;
import app.fit.pro.features.core.sync.task.user.PhotoSyncTask;
import app.fit.pro.features.core.sync.task.user.SessionSyncTask;
import app.fit.pro.features.core.sync.task.user.SyncStatusTask;
import app.fit.pro.features.core.sync.task.user.UserSyncTask;

import java.util.ArrayList;
import java.util.List;

import rx.Single;

/**
 * Builds the full sync, the partial sync and the clearing of the definition caches.
 */
public class SyncTaskFactory implements CleanableItem {

    public ClubTaskRunner clubTask;
    public GroupSyncTask groupTask;
    public LegacySyncTask legacyTask;
    public ChallengeSyncTask challengeTask;
    public ChatSyncTask chatTask;
    public ClubSyncWorker clubSyncTask;
    public ClubSyncTask databaseTask;
    public SettingsSyncTask settingsTask;
    /**
     * Despite the Task suffix, this is the command that deletes all groups; the full sync adds it
     * after the user group.
     */
    public CleanGroupsCommand teamTask;
    public AnalyticsSyncTask analyticsTask;
    public ClubSettingsSyncTask clubSettingsTask;
    /**
     * Each build method queries isClubUser on this. The answer chooses between the legacy task and
     * the club-only tasks.
     */
    public UserDetails clubFeatures;
    public AchievementSyncTask achievementTask;
    public NotificationSyncTask notificationTask;
    public WorkoutSyncTask workoutTask;
    public ProgramSyncTask programTask;
    public ExerciseSyncTask exerciseTask;
    public PlanSyncTask planTask;
    public ActivitySyncTask activityTask;
    public SyveVioSyncTask syveVioTask;
    public GoalSyncTask goalTask;
    public ReminderSyncTask reminderTask;
    public MealSyncTask mealTask;
    public CalendarSyncTask calendarTask;
    public TrainingSyncTask trainingTask;
    public SessionSyncTask sessionTask;
    public PhotoSyncTask photoTask;
    public NoteSyncTask noteTask;
    public SyncStatusTask syncStatusTask;
    public UserSyncTask userTask;
    public SocialSyncTask socialTask;
    public StoreSyncTask storeTask;
    /**
     * The command that deletes every checkin barcode; it runs inside the first group of the full
     * sync.
     */
    public CleanCheckinBarcodesCommand barcodeTask;
    public ProfileSyncTask profileTask;
    /**
     * The command that deletes all social updates; the full sync runs it right after the group
     * deletion.
     */
    public CleanSocialUpdatesCommand inviteTask;

    /**
     * Creates the full sync, which preserves the settings when done.
     */
    public Single<Number> createFullSync() {
        // actions is the final ordered list. observables and schedules are reused as scratch lists
        // for each group and copied into it with addAll, so the order of the add calls is the
        // order FileCleaner receives.
        List<CountObservable> actions = new ArrayList<>();
        List<CountObservable> observables = new ArrayList<>();
        List<CountObservable> schedules = new ArrayList<>();

        schedules.add(new CountObservable(workoutTask));
        schedules.add(new CountObservable(programTask));
        schedules.add(new CountObservable(exerciseTask));
        schedules.add(new CountObservable(planTask));
        schedules.add(new CountObservable(activityTask));
        schedules.add(new CountObservable(goalTask));
        schedules.add(new CountObservable(reminderTask));
        schedules.add(new CountObservable(profileTask));
        schedules.add(new CountObservable(syveVioTask));
        schedules.add(new CountObservable(chatTask));
        schedules.add(new CountObservable(groupTask));
        schedules.add(new CountObservable(barcodeTask));
        schedules.add(new CountObservable(clubSyncTask));
        observables.addAll(schedules);

        // A fresh list is needed here because the first group was already copied into observables.
        // Reusing the old list would make the next addAll append the first group a second time.
        schedules = new ArrayList<>();
        schedules.add(new CountObservable(trainingTask));
        schedules.add(new CountObservable(calendarTask));
        schedules.add(new CountObservable(sessionTask));
        schedules.add(new CountObservable(photoTask));
        schedules.add(new CountObservable(noteTask));
        schedules.add(new CountObservable(syncStatusTask));
        schedules.add(new CountObservable(userTask));
        schedules.add(new CountObservable(mealTask));
        schedules.add(new CountObservable(socialTask));
        observables.addAll(schedules);

        observables.add(new CountObservable(teamTask));
        observables.add(new CountObservable(inviteTask));
        observables.add(new CountObservable(challengeTask));
        // Non-club users get the legacy task here, and club users get the four club tasks below;
        // both branches test the same isClubUser flag.
        if (!clubFeatures.isClubUser()) {
            observables.add(new CountObservable(legacyTask));
        }
        actions.addAll(observables);

        observables = new ArrayList<>();
        observables.add(new CountObservable(notificationTask));
        observables.add(new CountObservable(achievementTask));
        observables.add(new CountObservable(clubTask));
        // syncStatusTask and photoTask were already added in the user group above. Each therefore
        // appears twice in actions, in two separate CountObservable wrappers.
        observables.add(new CountObservable(syncStatusTask));
        observables.add(new CountObservable(photoTask));
        observables.add(new CountObservable(storeTask));
        actions.addAll(observables);

        // club user only
        observables = new ArrayList<>();
        // For non-club users this list stays empty, so the addAll below adds nothing.
        if (clubFeatures.isClubUser()) {
            observables.add(new CountObservable(databaseTask));
            observables.add(new CountObservable(settingsTask));
            observables.add(new CountObservable(analyticsTask));
            observables.add(new CountObservable(clubSettingsTask));
        }
        actions.addAll(observables);

        FileCleaner sync = new FileCleaner(actions);
        // In RxJava, toSingle requires exactly one emitted item and signals an error on none or on
        // several. The mapped result is the same number, returned after preserveSettings has
        // cleared and restored the app data.
        return rx.Observable.unsafeCreate(sync).toSingle().map(NumberPassthrough.instance);
    }

    /**
     * Creates the partial sync.
     */
    public Single<Number> createPartialSync() {
        // For a club user the list is databaseTask, programTask, clubTask, syncStatusTask and
        // goalTask. Other users get the same list without databaseTask.
        List<CountObservable> observables = new ArrayList<>();

        if (clubFeatures.isClubUser()) {
            observables.add(new CountObservable(databaseTask));
        }

        observables.add(new CountObservable(programTask));
        observables.add(new CountObservable(clubTask));
        observables.add(new CountObservable(syncStatusTask));
        observables.add(new CountObservable(goalTask));

        // The list is copied before it is passed on, whereas the full sync passes actions itself.
        FileCleaner sync = new FileCleaner(new ArrayList<>(observables));
        // No NumberPassthrough map follows here, so this sync leaves the app data in place.
        return rx.Observable.unsafeCreate(sync).toSingle();
    }

    /**
     * Clears the cached definitions and the club goals.
     */
    public Single<Number> clearDefinitionCaches() {
        // The body runs on each subscription, on the subscribing thread. It emits 0 once the
        // clears are done, and the value carries no count.
        return Single.create((Single.OnSubscribe<Number>) subscriber -> {
            SyveVioStorage.clearLastSync(SyncDataType.SYVEVIO_DEFINITION);
            SyveVioStorage.clearLastSync(SyncDataType.ACTIVITY_DEFINITION);
            SyveVioStorage.clearLastSync(SyncDataType.ACTIVITY_DEFINITION_MINE);
            SyveVioStorage.clearLastSync(SyncDataType.PLAN_DEFINITION);
            SyveVioStorage.clearLastSync(SyncDataType.PLAN_DEFINITION_CLUB);
            SyveVioStorage.clearLastSync(SyncDataType.CLUB_APP_SETTINGS);
            SyveVioStorage.clearLastSync(SyncDataType.ACTIVITY_DEFINITION_CLUB);
            // CLUB_GOALS is invalidated by its key on AppBase, not through SyveVioStorage like
            // the other types.
            AppBase.instance.invalidate(SyncDataType.CLUB_GOALS.getKey());

            subscriber.onSuccess(0);
        });
    }

    /**
     * Clears the app data but keeps the tables version, the test server settings, the install id,
     * the first launch and the rating state.
     *
     * @return The param that was given, so it can be chained
     */
    @SuppressWarnings("WeakerAccess")
    public static Number preserveSettings(Number preReturn) {

        // Each value is read before clearData so that it can be written back afterwards. A missing
        // key is written back with the default it was read with, so all six keys exist after this
        // call.
        final int version = AppBase.preferences.getInt("database_tables_version", 0);
        final String testServerId = AppBase.preferences.sharedPreferences.getString("dev.test_server_id", "");
        final String installId = AppBase.preferences.sharedPreferences.getString("install_id", "");
        // The test-server flag is read through isUsingTestServer but written back under the
        // dev.usetest key.
        final boolean useTestServer = AppBase.preferences.isUsingTestServer();
        final long firstLaunch = AppBase.preferences.sharedPreferences.getLong("app.first_launch", 0L);
        final boolean rateAppDone = AppBase.preferences.getBoolean("app.rate_done", false);

        AppBase.instance.clearData();

        // Each key gets its own edit and apply, so the six writes are queued one by one rather
        // than committed as one batch.
        AppBase.preferences.sharedPreferences.edit().putInt("database_tables_version", version).apply();
        AppBase.preferences.sharedPreferences.edit().putBoolean("dev.usetest", useTestServer).apply();
        AppBase.preferences.sharedPreferences.edit().putString("install_id", installId).apply();
        AppBase.preferences.sharedPreferences.edit().putString("dev.test_server_id", testServerId).apply();
        AppBase.preferences.sharedPreferences.edit().putLong("app.first_launch", firstLaunch).apply();
        AppBase.preferences.sharedPreferences.edit().putBoolean("app.rate_done", rateAppDone).apply();

        // Returning the argument lets NumberPassthrough run this as the last step of the full
        // sync's map without changing the result.
        return preReturn;
    }

}
