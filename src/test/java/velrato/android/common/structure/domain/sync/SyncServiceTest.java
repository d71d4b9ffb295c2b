/*
 * Exercises SyncService's rules for whether an activity sync may run, without a server. The rules
 * covered are a 10 s gap after the last finished sync, an account-error flag, a lock of up to one
 * minute from a sync marked as started, no start without a network, and one sync ending while
 * another keeps running. setUp installs a Dagger component on a dynamic-proxy AppGraph in the
 * service's static field. The proxy answers getSyncTasks with the tasks field, getContext with the
 * application, and every other method with a new ResourceRetrieverImpl. The default activity task
 * counts its runs in activityRuns and succeeds with 3, so that count shows whether the service let
 * a sync through.
 */
package velrato.android.common.structure.domain.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.content.Intent;

import app.activity.db.storage.SyveVioStorage;
import app.android.client.structure.domain.sync.AppSyncTasks;
import app.android.common.App;
import app.android.common.structure.domain.sync.task.BaseSyncTask;
import app.android.common.structure.injection.component.DaggerServiceComponent;
import app.data.common.time.Timestamp;
import app.di.component.AppGraph;
import app.sync.SyncDataType;
import velrato.android.common.structure.presentation.resource.ResourceRetrieverImpl;

import java.lang.reflect.Proxy;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rx.Single;
import rx.subjects.PublishSubject;

@RunWith(RobolectricTestRunner.class)
public class SyncServiceTest {

    /**
     * Tests swap the task fields of this instance before they trigger a sync, and the proxy graph
     * hands this same instance to the service.
     */
    private final AppSyncTasks tasks = new AppSyncTasks();
    /**
     * JUnit makes a new test instance for each test method, so this count starts at 0 in every
     * test.
     */
    private int activityRuns;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        // The graph parts the service reads, in place of the app's own.
        AppGraph graph = (AppGraph) Proxy.newProxyInstance(AppGraph.class.getClassLoader(), new Class<?>[]{AppGraph.class},
                (proxy, method, args) -> method.getName().equals("getSyncTasks") ? tasks
                        : method.getName().equals("getContext") ? context : new ResourceRetrieverImpl(context));
        // The component is built on the proxy graph with null as its second argument. Because the
        // field is static, every service built in the test uses this component.
        SyncService.syncComponent = new DaggerServiceComponent(graph, null);
        tasks.activitySyncTask = new BaseSyncTask() {
            @Override
            public Single<Number> sync() {
                // Single.just completes as soon as it is subscribed to, so the count is final by
                // the time onHandleIntent returns.
                activityRuns++;
                return Single.just(3);
            }
        };
        App.prefs.preferences.edit().putLong("profile.userid", 7L).commit();
    }

    private void startActivitySync() {
        Intent intent = new Intent(SyncService.SyncType.ACTIVITY_SYNC.name());
        Robolectric.buildService(SyncService.class, intent).create().get().onHandleIntent(intent);
    }

    @Test
    public void activitySyncWaitsForItsMinimumGap() {
        // The first start comes 5 s after the last sync, inside the 10 s gap, so the task does not
        // run and no start marker is written. At 11 s it runs once, and the finished sync sets the
        // last-sync time to about now. The third start then falls inside a new gap and is refused.
        long now = System.currentTimeMillis();
        SyveVioStorage.setLastSync(SyncDataType.SYNC, Timestamp.fromMillis(now - 5_000));
        startActivitySync();
        assertEquals("refused inside the 10 s gap", 0, activityRuns);
        assertEquals(0L, App.prefs.preferences.getLong("timestamp_last_sync_started", 0));

        SyveVioStorage.setLastSync(SyncDataType.SYNC, Timestamp.fromMillis(now - 11_000));
        startActivitySync();
        assertEquals("runs after the gap", 1, activityRuns);
        assertTrue(SyveVioStorage.getLastSync(SyncDataType.SYNC).toMillis() >= now - 1_000);

        startActivitySync();
        assertEquals("the sync just finished starts a new gap", 1, activityRuns);
    }

    @Test
    public void userWithAccountErrorIsNotSynced() {
        // The last sync was 60 s ago, well past the gap, so the account-error flag is the only
        // thing left that can refuse the sync.
        SyveVioStorage.setLastSync(SyncDataType.SYNC, Timestamp.fromMillis(System.currentTimeMillis() - 60_000));
        App.prefs.preferences.edit().putBoolean("acount_error", true).commit();
        startActivitySync();
        assertEquals(0, activityRuns);
    }

    @Test
    public void aRunningSyncBlocksAnotherForAtMostAMinute() {
        long now = System.currentTimeMillis();
        // The last sync was 120 s ago, so the gap cannot refuse. A start marker 30 s old blocks
        // the sync, and one 61 s old does not, which puts the limit at one minute.
        SyveVioStorage.setLastSync(SyncDataType.SYNC, Timestamp.fromMillis(now - 120_000));
        App.prefs.preferences.edit().putLong("timestamp_last_sync_started", now - 30_000).commit();
        startActivitySync();
        assertEquals("a sync started 30 s ago has not finished", 0, activityRuns);

        App.prefs.preferences.edit().putLong("timestamp_last_sync_started", now - 61_000).commit();
        startActivitySync();
        assertEquals("one that started over a minute ago no longer blocks", 1, activityRuns);
    }

    @Test
    public void aSyncThatEndsLeavesTheOneStartedAfterItRunning() {
        // The PublishSubjects keep each task's Single pending until the test emits, so both syncs
        // are in flight at the same moment. toSingle emits only once its subject has completed
        // with exactly one item.
        PublishSubject<Number> activities = PublishSubject.create();
        PublishSubject<Number> clientActivities = PublishSubject.create();
        tasks.activitySyncTask = new BaseSyncTask() {
            @Override
            public Single<Number> sync() {
                return activities.toSingle();
            }
        };
        tasks.coachClientActivitySyncTask = new BaseSyncTask() {
            @Override
            public Single<Number> sync() {
                return clientActivities.toSingle();
            }
        };
        SyveVioStorage.setLastSync(SyncDataType.SYNC, Timestamp.fromMillis(System.currentTimeMillis() - 60_000));
        Intent activitySync = new Intent(SyncService.SyncType.ACTIVITY_SYNC.name());
        SyncService service = Robolectric.buildService(SyncService.class, activitySync).create().get();
        service.onHandleIntent(activitySync);
        // The coach client sync is started on the same service instance while the activity sync is
        // still pending.
        service.onHandleIntent(new Intent(SyncService.SyncType.SELECTED_COACH_CLIENT_SYNC.name()));

        // Completing the activity subject ends the first sync. If the client sync's subscription
        // were dropped at that point, hasObservers would be false.
        activities.onNext(3);
        activities.onCompleted();
        assertTrue("the coach client's sync still runs", clientActivities.hasObservers());
    }

    @Test
    public void withoutNetworkNothingRunsAndNoSyncCountsAsStarted() {
        SyveVioStorage.setLastSync(SyncDataType.SYNC, Timestamp.fromMillis(System.currentTimeMillis() - 60_000));
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Robolectric's shadow then reports no active network.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        startActivitySync();
        assertEquals(0, activityRuns);
        // Without a network the task does not run, and no start marker is written that could block
        // the next sync for a minute.
        assertEquals(0L, App.prefs.preferences.getLong("timestamp_last_sync_started", 0));
    }
}
