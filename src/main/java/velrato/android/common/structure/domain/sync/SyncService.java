/*
 * Runs one data sync per incoming intent on IntentService's worker thread, choosing the sync from
 * the intent action, which must be a SyncType constant name. onCreate injects dependencies from a
 * lazily built component shared through a static field. onHandleIntent then applies shouldSync's
 * throttling and account checks and the network check, records a start time, and subscribes an Rx
 * chain from AppSyncTasks. Chains ending in createTotalSyncTimeAction or createErrorSyncAction
 * store the last-sync time and call cleanService, and so do the skipped and offline paths.
 * activeSyncs counts handled intents so that subscriptions are cleared only when the last
 * outstanding sync ends.
 */
package velrato.android.common.structure.domain.sync;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.crashlytics.android.Crashlytics;

import app.android.client.structure.domain.sync.AchievementSyncTask;
import app.android.client.structure.domain.sync.AfterLoginSyncTasks;
import app.android.client.structure.domain.sync.AppSyncTasks;
import app.android.client.structure.domain.sync.BackgroundSyncTasks;
import app.android.client.structure.domain.sync.SyveVioSyncTask;
import app.android.client.structure.domain.sync.SettingsSyncTasks;
import app.android.common.AppBase;
import app.android.common.structure.data.network.ScheduleRepository;
import app.data.common.time.Timestamp;
import velrato.android.common.structure.domain.UserDetails;
import app.android.common.structure.domain.datasource.DataSourceImpl;
import app.activity.db.storage.SyveVioStorage;
import app.android.common.structure.domain.sync.MessageEvent;
import app.android.common.structure.domain.sync.PrintError;
import app.android.common.structure.domain.sync.SubscriptionHelper;
import app.sync.SyncDataType;
import app.android.common.structure.domain.sync.SyncStatusListener;
import app.android.common.structure.domain.sync.SyncTaskProvider;
import app.android.common.structure.domain.sync.TimedBackgroundSyncAction;
import app.android.common.structure.domain.sync.TimedClubSyncAction;
import app.android.common.structure.domain.sync.TimedCoachSyncAction;
import app.android.common.structure.domain.sync.TimedSyncAction;
import sync.elralor.download.AppComponentHolder;
import app.di.component.AppGraph;
import app.android.common.structure.injection.component.DaggerServiceComponent;
import app.di.component.FragmentComponent;
import app.resources.ResourceRetriever;
import app.android.common.structure.presentation.util.time.format.SyncDependencies;
import app.android.common.structure.presentation.util.time.format.TimeFormat;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class SyncService extends IntentService {

    /**
     * Static, so it is shared by every service instance; it is built once by getSyncComponent and
     * then reused.
     */
    public static FragmentComponent syncComponent;
    public SubscriptionHelper syncStatus;
    public SyncTaskProvider syncTasks;
    public ScheduleRepository networkChecker;
    public UserDetails userSettings;
    public SyncDependencies syncDependencies;
    /**
     * Holds each sync chain subscribed by onHandleIntent plus the status observer; it is cleared
     * as a whole only when activeSyncs reaches zero.
     */
    public CompositeSubscription subscriptions = new CompositeSubscription();
    private final Object syncCountLock = new Object();
    /**
     * Number of handled intents whose sync has not yet reached cleanService. It is guarded by
     * syncCountLock because cleanService is reached from subscriber callbacks as well as from
     * onHandleIntent.
     */
    private int activeSyncs;

    public SyncService() {
        super("SyncService");
    }

    /**
     * Builds the component from the application graph on first call and caches it. It throws
     * NullPointerException if AppComponentHolder has no graph yet, so the graph must exist before
     * the first sync.
     */
    public static FragmentComponent getSyncComponent() {
        if (syncComponent == null) {
            AppGraph appGraph = AppComponentHolder.getAppGraph();
            if (appGraph == null) {
                throw new NullPointerException();
            }
            syncComponent = new DaggerServiceComponent(appGraph, null);
        }
        return syncComponent;
    }

    /**
     * Ends a sync from outside the instance; each call counts as one cleanService call against
     * activeSyncs.
     */
    public static void finishSync(SyncService syncService) {
        syncService.cleanService();
    }

    /**
     * On API 26 and above, puts the service in the foreground with notification id 1 on the sync
     * channel; below that it does nothing. Because onStartCommand calls it on every start, a start
     * that follows cleanService's stopForeground brings the notification back.
     */
    public void startForegroundIfNeeded() {
        if (Build.VERSION.SDK_INT >= 26) {
            startForeground(1, new NotificationCompat.Builder(getApplicationContext(), "virtuagym_synchronisation")
                    .setCategory(NotificationCompat.CATEGORY_SERVICE)
                    .build());
        }
    }

    /**
     * All fields are set before super.onCreate, which starts the IntentService worker thread, so
     * they are ready for the first onHandleIntent. requireNonNull on each graph method makes a
     * misconfigured graph fail here with a message.
     */
    @Override
    public void onCreate() {
        startForegroundIfNeeded();
        // inject the dependencies provided by the service component
        DaggerServiceComponent component = (DaggerServiceComponent) getSyncComponent();
        SyncTaskProvider tasks = Objects.requireNonNull(component.appGraph.getSyncTasks(), "Cannot return null from a non-@Nullable component method");
        syncTasks = tasks;
        syncStatus = new SubscriptionHelper();
        ScheduleRepository checker = new ScheduleRepository();
        Context context = Objects.requireNonNull(component.appGraph.getContext(), "Cannot return null from a non-@Nullable component method");
        checker.context = context;
        networkChecker = checker;
        // This UserDetails supplies the login and pro checks used in onHandleIntent and
        // shouldSync.
        userSettings = component.createContextComponent();
        SyncDependencies dependencies = new SyncDependencies();
        dependencies.dataSource = new DataSourceImpl();
        ResourceRetriever retriever = Objects.requireNonNull(component.appGraph.getResourceRetriever(), "Cannot return null from a non-@Nullable component method");
        dependencies.resourceRetriever = retriever;
        syncDependencies = dependencies;
        super.onCreate();
    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        startForegroundIfNeeded();
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Null intents and ACTION_MAIN return before the count is raised, so they never call
     * cleanService. Any other action goes through SyncType.valueOf, which throws
     * IllegalArgumentException for a name that is not a constant. After the increment, the skip
     * and no-network returns call cleanService themselves to balance it.
     */
    @Override
    public void onHandleIntent(Intent intent) {
        SyncType syncType;

        if (intent == null || Intent.ACTION_MAIN.equals(intent.getAction())) {
            return;
        } else {
            syncType = SyncType.valueOf(intent.getAction());
        }

        synchronized (syncCountLock) {
            activeSyncs++;
        }

        // A throttled request is reported as skipped, except when a logged-out user's
        // FROM_BACKGROUND_SYNC can run as an ACTIVITY_SYNC. For example, a free user's background
        // sync 5 hours after the last one fails its 20-hour minimum. ACTIVITY_SYNC needs only 10
        // seconds, so if its other checks pass, it runs in that form.
        if (!shouldSync(syncType)) {
            if (userSettings.isLoggedIn() || !syncType.equals(SyncType.FROM_BACKGROUND_SYNC) || !shouldSync(SyncType.ACTIVITY_SYNC)) {
                syncStatus.onSyncSkipped();
                cleanService();
                return;
            }
            syncType = SyncType.ACTIVITY_SYNC;
        }

        if (!networkChecker.isConnected()) {
            Crashlytics.log("no network connectivity");
            syncStatus.onNoNetwork();
            cleanService();
            return;
        }

        // The start time is saved before subscribing. shouldSync compares it with the last
        // finished sync, so new syncs are held back for up to a minute until this one records its
        // finish.
        Crashlytics.log("----------START-SYNC----------");
        long syncStarted = Timestamp.now().toMillis();
        AppBase.prefs.preferences.edit().putLong("timestamp_last_sync_started", syncStarted).apply();
        // The status listener shares the composite, so it is dropped together with the chains when
        // the last sync clears subscriptions.
        subscriptions.add(syncStatus.observe(new SyncStatusListener(this)));

        AppSyncTasks tasks = (AppSyncTasks) syncTasks;
        // Each of the 14 SyncType values has a case. Several start with syncHighPriority and
        // flatMap into that type's follow-up task set.
        switch (syncType) {
            case AFTER_AUTHENTICATION_SYNC: {
                subscriptions.add(tasks.syncHighPriority().flatMap(new AfterLoginSyncTasks(tasks)).subscribe(createTotalSyncTimeAction(), new PrintError(this)));
                break;
            }
            case SELECTED_COACH_CLIENT_SYNC: {
                subscriptions.add(tasks.syncSelectedCoachClient().subscribe(new TimedSyncAction(this, null, "total time"), new PrintError(this)));
                break;
            }
            case COACH_CLIENTS_SYNC: {
                subscriptions.add(tasks.syncCoachClients().subscribe(new TimedCoachSyncAction(this, null, "total time"), new PrintError(this)));
                break;
            }
            case ACTIVITY_SYNC: {
                subscriptions.add(tasks.syncActivities().subscribe(createTotalSyncTimeAction(), new PrintError(this)));
                break;
            }
            case SYVEVIO_SYNC: {
                subscriptions.add(tasks.syncHighPriority().flatMap(new SyveVioSyncTask(tasks)).subscribe(createTotalSyncTimeAction(), new PrintError(this)));
                break;
            }
            case FOOD_DEFINITION: {
                subscriptions.add(tasks.syncFoodDefinitions().subscribe(createTotalSyncTimeAction(), new PrintError(this)));
                break;
            }
            case FROM_BACKGROUND_SYNC: {
                // Background and settings syncs finish through createErrorSyncAction, which also
                // clears the stored API error.
                subscriptions.add(tasks.syncHighPriority().flatMap(new BackgroundSyncTasks(tasks)).subscribe(createErrorSyncAction(), new PrintError(this)));
                break;
            }
            case TO_BACKGROUND_SYNC: {
                subscriptions.add(tasks.syncTotalBackground().subscribe(new TimedBackgroundSyncAction(this, null, "total background sync"), new PrintError(this)));
                break;
            }
            case ACHIEVEMENT_SYNC: {
                subscriptions.add(tasks.syncHighPriority().flatMap(new AchievementSyncTask(tasks)).subscribe(createTotalSyncTimeAction(), new PrintError(this)));
                break;
            }
            case JOINED_GROUP_SYNC: {
                subscriptions.add(tasks.syncJoinedGroups().subscribe(createTotalSyncTimeAction(), new PrintError(this)));
                break;
            }
            case SETTINGS_SYNC: {
                subscriptions.add(tasks.syncHighPriority().flatMap(new SettingsSyncTasks(tasks)).subscribe(createErrorSyncAction(), new PrintError(this)));
                break;
            }
            case IAB_PAYMENT_SYNC: {
                subscriptions.add(tasks.syncHighPriority().subscribe(createTotalSyncTimeAction(), new PrintError(this)));
                break;
            }
            case CLUB_SYNC: {
                subscriptions.add(tasks.syncHighPriority().subscribe(new TimedClubSyncAction(this, null, "total time"), new PrintError(this)));
                break;
            }
            case NOTIFICATION_SYNC: {
                subscriptions.add(tasks.notificationSyncTask.sync().subscribe(createTotalSyncTimeAction(), new PrintError(this)));
                break;
            }
        }
    }

    /**
     * Once no other sync is running, clearing unsubscribes any work still running. From API 26
     * the service only leaves the foreground and removes its notification; below that it stops
     * itself.
     */
    public final void cleanService() {
        Crashlytics.log("clean service");
        // The count never drops below zero, so an extra call only repeats the foreground/stop
        // step. Example: two overlapping syncs raise the count to 2. The first cleanService lowers
        // it to 1 and keeps both chains subscribed; the second lowers it to 0 and unsubscribes
        // everything.
        synchronized (syncCountLock) {
            if (activeSyncs > 0) {
                activeSyncs--;
            }
            if (activeSyncs == 0) {
                subscriptions.clear();
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            stopForeground(true);
        } else {
            stopSelf();
        }
        Crashlytics.log("----------END-SYNC----------");
    }

    /**
     * Completion action that, after MessageEvent's own call, clears the stored latest API error
     * and records now as the last SYNC time. It then marks SYNC as synced in the status helper and
     * ends the sync through cleanService. shouldSync measures its intervals from that recorded
     * time.
     */
    public final Action1<? super Number> createErrorSyncAction() {
        return new MessageEvent("total sync time") {
            @Override
            public void call() {
                super.call();
                AppBase.prefs.preferences.edit().putString("latest_api_error", "").apply();
                SyveVioStorage.setLastSync(SyncDataType.SYNC, Timestamp.now());
                syncStatus.markSynced(SyncDataType.SYNC);
                cleanService();
            }
        };
    }

    /**
     * Same steps as createErrorSyncAction, except that the stored API error is left as it is.
     */
    public final Action1<? super Number> createTotalSyncTimeAction() {
        return new MessageEvent("total sync time") {
            @Override
            public void call() {
                super.call();
                SyveVioStorage.setLastSync(SyncDataType.SYNC, Timestamp.now());
                syncStatus.markSynced(SyncDataType.SYNC);
                cleanService();
            }
        };
    }

    /**
     * AFTER_AUTHENTICATION, IAB_PAYMENT and both coach client types return true at once. Every
     * other type must pass three checks. The previous sync must have finished after its recorded
     * start, or have started at least a minute ago. The minimum interval since the last finish
     * must have passed. The user must be registered with no account-error flag. Types without a
     * case, such as SETTINGS_SYNC, keep a minimum of 0.
     */
    public final boolean shouldSync(SyncType syncType) {
        Timestamp lastSync = SyveVioStorage.getLastSync(SyncDataType.SYNC);
        long minimalTime = 0;
        // Milliseconds since the last finished SYNC; TO_BACKGROUND_SYNC replaces this with the
        // time since its own last record.
        long actualTime = System.currentTimeMillis() - lastSync.toMillis();

        switch (syncType) {
            case AFTER_AUTHENTICATION_SYNC: {
                return true;
            }
            case ACTIVITY_SYNC: {
                minimalTime = TimeUnit.SECONDS.toMillis(10);
                break;
            }
            case TO_BACKGROUND_SYNC: {
                Timestamp lastBackgroundSync = SyveVioStorage.getLastSync(SyncDataType.TO_BACKGROUND_SYNC);
                actualTime = System.currentTimeMillis() - lastBackgroundSync.toMillis();
                minimalTime = TimeUnit.MINUTES.toMillis(2);
                break;
            }
            case FROM_BACKGROUND_SYNC: {
                // Pro users may background-sync every 10 minutes, other users every 1200 minutes,
                // which is 20 hours or 72,000,000 ms.
                if (userSettings.isPro()) {
                    minimalTime = TimeUnit.MINUTES.toMillis(10);
                } else {
                    minimalTime = TimeUnit.MINUTES.toMillis(1200);
                }
                break;
            }
            case CLUB_SYNC: {
                minimalTime = TimeUnit.SECONDS.toMillis(0);
                break;
            }
            case IAB_PAYMENT_SYNC: {
                return true;
            }
            case COACH_CLIENTS_SYNC: {
                return true;
            }
            case SELECTED_COACH_CLIENT_SYNC: {
                return true;
            }
        }

        Timestamp lastSyncStarted = Timestamp.fromMillis(AppBase.prefs.preferences.getLong("timestamp_last_sync_started", 0));
        boolean moreThanTheMinute = (System.currentTimeMillis() - lastSyncStarted.toMillis()) >= TimeUnit.MINUTES.toMillis(1);

        // Example: a sync started at time t and not yet finished leaves lastSync older than
        // lastSyncStarted. A request at t+30 s is therefore refused, and one at t+60 s passes this
        // part, since a full minute has elapsed.
        boolean allowed = (lastSync.toMillis() >= lastSyncStarted.toMillis() || moreThanTheMinute) && actualTime >= minimalTime;
        if (allowed) {
            // an automatic sync needs a registered user without an account error
            if (!AppBase.prefs.isRegistered()) {
                Crashlytics.log("triggerAutoSync: NO: not registered");
                allowed = false;
            } else {
                Crashlytics.log("triggerAutoSync: have network connectivity");
                if (!AppBase.prefs.preferences.getBoolean("acount_error", false)) {
                    Crashlytics.log("triggerAutoSync: account error flag not set");
                } else {
                    Crashlytics.log("triggerAutoSync: NO: account-error flag was set");
                    allowed = false;
                }
            }
        }
        Crashlytics.log("----------ALLOWED TO SYNC: " + syncType + " " + (allowed ? "true" : "false"));

        if (!allowed) {
            // The remaining wait in seconds. For example, a minimum of 72,000,000 ms with
            // 18,000,000 elapsed logs 54,000 seconds. It is zero or negative when the interval was
            // met but another check failed.
            String waitFor = syncDependencies.formatDuration((minimalTime - actualTime) / 1000f, TimeFormat.H_M_S_HS);
            String minimal = syncDependencies.formatDuration((minimalTime / 1000f), TimeFormat.H_M_S_HS);
            Crashlytics.log("Last time sync started : " + lastSyncStarted.toString());
            Crashlytics.log("Last time sync finished : " + lastSync.toString());
            Crashlytics.log("Minimal time between sync : " + minimal);
            Crashlytics.log("Wait for: " + waitFor);
        }

        return allowed;
    }

    /**
     * Intent actions carry these constant names, which onHandleIntent parses with valueOf.
     */
    public enum SyncType {
        AFTER_AUTHENTICATION_SYNC, FROM_BACKGROUND_SYNC, TO_BACKGROUND_SYNC, SETTINGS_SYNC, IAB_PAYMENT_SYNC, ACTIVITY_SYNC, SYVEVIO_SYNC, ACHIEVEMENT_SYNC, NOTIFICATION_SYNC, SELECTED_COACH_CLIENT_SYNC, JOINED_GROUP_SYNC, FOOD_DEFINITION, COACH_CLIENTS_SYNC, CLUB_SYNC;
    }
}
