/*
 * Keeps the context it is given and builds objects from it: a resource retriever on the
 * application context, the package id, session settings, a LocalDatabase, schedulers and the
 * data-clearing factory. provideCleanableItem fills a SyncTaskFactory with a new instance for each
 * task slot it sets, including the services nested inside the groups, barcode and invite commands.
 * Four providers return null instead of an object. No result is cached, so each call builds fresh
 * objects.
 */
package app.di.module;

import app.cleanup.CleanableItem;
import app.fit.common.lib.data.checkin.barcode.CheckinBarcodeService;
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
import app.fit.modules.club.sync.task.ClubSyncWorker;
import app.fit.modules.club.sync.task.StoreSyncTask;
import app.fit.modules.social.chat.sync.task.ChatSyncTask;
import app.fit.pro.features.core.service.group.GroupService;
import app.fit.pro.features.core.service.social.RentaTorService;
import app.fit.pro.features.core.sync.task.club.ClubSyncTask;
import app.fit.pro.features.core.sync.task.club.analytics.AnalyticsSyncTask;
import app.fit.pro.features.core.sync.task.club.settings.SettingsSyncTask;
import app.fit.pro.features.core.sync.task.content.ActivitySyncTask;
import app.fit.pro.features.core.sync.task.content.ExerciseSyncTask;
import app.fit.pro.features.core.sync.task.content.GoalSyncTask;
import app.fit.pro.features.core.sync.task.content.LegacySyncTask;
import app.fit.pro.features.core.sync.task.content.ProfileSyncTask;
import app.fit.pro.features.core.sync.task.content.ReminderSyncTask;
import app.fit.pro.features.core.sync.task.content.SyveVioSyncTask;
import app.fit.pro.features.core.sync.task.runner.ClubTaskRunner;
import app.fit.pro.features.core.sync.task.user.MealSyncTask;
import app.fit.pro.features.core.sync.task.user.NoteSyncTask;
import app.fit.pro.features.core.sync.task.user.PhotoSyncTask;
import app.fit.pro.features.core.sync.task.user.SessionSyncTask;
import app.fit.pro.features.core.sync.task.user.SyncStatusTask;
import app.fit.pro.features.core.sync.task.user.UserSyncTask;
import app.sync.clean.CleanCheckinBarcodesCommand;
import app.sync.clean.CleanGroupsCommand;
import app.sync.clean.CleanSocialUpdatesCommand;
import app.sync.tasks.SyncTaskFactory;
import velrato.android.common.structure.domain.UserDetails;
import app.data.api.access.contract.UserApi;
import app.data.scheduler.Schedulers;
import app.data.storage.LocalDatabase;
import app.fit.common.structure.domain.sync.SyncStatus;
import app.session.ApiSettings;
import app.session.impl.SessionHandlerImpl;
import app.user.repository.UserRepository;
import club.ixvito.ClubListSource;
import android.content.Context;

import app.data.common.AppPackage;
import app.resources.ResourceRetriever;
import velrato.android.common.structure.presentation.resource.ResourceRetrieverImpl;

/**
 * The application context and what the app graph derives from it.
 */
public class AppModule {

    /**
     * Kept exactly as given. provideResourceRetriever narrows it to the application context, while
     * provideAppPackage and the factory's UserDetails use it directly.
     */
    public final Context context;

    public AppModule(Context context) {
        this.context = context;
    }

    public ResourceRetriever provideResourceRetriever() {
        return new ResourceRetrieverImpl(context.getApplicationContext());
    }

    /** The package id the API knows this app by. */
    public AppPackage provideAppPackage() {
        return new AppPackage(context.getPackageName());
    }

    /** The signed-in user's session. */
    public ApiSettings provideApiSettings() {
        return new SessionHandlerImpl();
    }

    /**
     * Returns a new LocalDatabase on every call.
     */
    public LocalDatabase provideEncryptor() {
        return new LocalDatabase();
    }

    /** The clearing of the user's data (every table step, then the preferences but the kept settings). */
    public CleanableItem provideCleanableItem() {
        // The SyncTaskFactory is returned as the CleanableItem. Each task slot assigned below gets
        // a new instance, so separate calls never share task objects.
        SyncTaskFactory factory = new SyncTaskFactory();
        // This UserDetails gets only a context, and it is the module's own context, not the
        // application context.
        UserDetails clubFeatures = new UserDetails();
        clubFeatures.context = context;
        factory.clubFeatures = clubFeatures;
        factory.clubTask = new ClubTaskRunner();
        factory.groupTask = new GroupSyncTask();
        factory.legacyTask = new LegacySyncTask();
        factory.challengeTask = new ChallengeSyncTask();
        factory.chatTask = new ChatSyncTask();
        factory.clubSyncTask = new ClubSyncWorker();
        factory.databaseTask = new ClubSyncTask();
        factory.settingsTask = new SettingsSyncTask();
        // teamTask must be assigned before its groupService, because the nested field is set
        // through factory.teamTask. Reversing the two lines would dereference null and throw
        // NullPointerException.
        factory.teamTask = new CleanGroupsCommand();
        factory.teamTask.groupService = new GroupService();
        factory.analyticsTask = new AnalyticsSyncTask();
        factory.clubSettingsTask = new ClubSettingsSyncTask();
        factory.achievementTask = new AchievementSyncTask();
        factory.notificationTask = new NotificationSyncTask();
        factory.workoutTask = new WorkoutSyncTask();
        factory.programTask = new ProgramSyncTask();
        factory.exerciseTask = new ExerciseSyncTask();
        factory.planTask = new PlanSyncTask();
        factory.activityTask = new ActivitySyncTask();
        factory.syveVioTask = new SyveVioSyncTask();
        factory.goalTask = new GoalSyncTask();
        factory.reminderTask = new ReminderSyncTask();
        factory.mealTask = new MealSyncTask();
        factory.calendarTask = new CalendarSyncTask();
        factory.trainingTask = new TrainingSyncTask();
        factory.sessionTask = new SessionSyncTask();
        factory.photoTask = new PhotoSyncTask();
        factory.noteTask = new NoteSyncTask();
        factory.syncStatusTask = new SyncStatusTask();
        factory.userTask = new UserSyncTask();
        factory.socialTask = new SocialSyncTask();
        factory.storeTask = new StoreSyncTask();
        // Follows the same order as teamTask: the command is created first, and only then is its
        // checkinBarcodeService set through it.
        factory.barcodeTask = new CleanCheckinBarcodesCommand();
        factory.barcodeTask.checkinBarcodeService = new CheckinBarcodeService();
        factory.profileTask = new ProfileSyncTask();
        // Follows the same order again: rentaTorService is reached through inviteTask, so
        // inviteTask has to exist first.
        factory.inviteTask = new CleanSocialUpdatesCommand();
        factory.inviteTask.rentaTorService = new RentaTorService();
        return factory;
    }

    public Schedulers provideSchedulers() {
        return new Schedulers();
    }

    /*
     * The next four give the app's own object in place of the one the graph builds; this module
     * has none (null), so the graph's own is used.
     */

    public ClubListSource provideClubListSource() {
        return null;
    }

    public UserApi provideUserApi() {
        return null;
    }

    public UserRepository provideUserRepository() {
        return null;
    }

    public SyncStatus provideSyncStatus() {
        return null;
    }
}
