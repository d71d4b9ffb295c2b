/*
 * Logs in, runs the after-authentication sync through the service directly, and waits until the
 * sync time is set. The test then checks the custom-goals flag, the club's three stored goal rows,
 * and the goal list from a retriever reached through a view's injector. Turning the preference off
 * makes the same retriever return the default goals.
 */
package app.club.goals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.DatabaseUtils;
import android.view.View;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.TestLogin;
import app.activity.db.storage.SyveVioStorage;
import app.android.common.App;
import app.club.features.ClubFeatureType;
import app.component.AppComponentImpl2;
import app.sync.SyncDataType;
import club.solbevex.ClubFeatureFlags;
import stubserver.StubServer;
import sync.elralor.download.AppComponentHolder;
import velrato.android.common.structure.domain.sync.SyncService;
import velrato.android.features.fitness.structure.domain.activity.injection.view.injector.AllKt;

/** Club goals: the sync after login downloads the club's goals, and the app's goal list is made of them. */
@RunWith(RobolectricTestRunner.class)
public class ClubGoalsSyncTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestLogin.startServer();
        // The service's static sync component is cleared so that it is built again for this login
        // and server.
        SyncService.syncComponent = null;
        TestLogin.logIn("anna@example.com", "anna-pass-1");
        Intent intent = new Intent(SyncService.SyncType.AFTER_AUTHENTICATION_SYNC.name());
        // onHandleIntent runs on the test thread. The sync's work may still finish later, hence
        // the wait.
        Robolectric.buildService(SyncService.class, intent).create().get().onHandleIntent(intent);
        // The last SYNC time stays 0 until a sync has completed.
        TestLogin.waitFor(() -> SyveVioStorage.getLastSync(SyncDataType.SYNC).toMillis() != 0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theClubsGoalsAreDownloadedAndOfferedAndTheDefaultsWithoutCustomGoals() {
        assertTrue("the club has custom goals on", App.prefs.preferences.getBoolean("feature.enable_custom_goals", false));
        assertTrue(new ClubFeatureFlags().isFeatureOptionEnabled(ClubFeatureType.CUSTOM_GOALS));
        // Three rows for club 10 in club_tallevik.
        assertEquals(3, DatabaseUtils.queryNumEntries(AppComponentHolder.getAppGraph().database(), "club_tallevik",
                "club_id = ?", new String[]{"10"}));

        // A plain View is enough to reach the injector. The cast exposes the factory for the goal
        // retriever.
        GoalRetriever retriever = ((AppComponentImpl2) AllKt.injector(new View(RuntimeEnvironment.getApplication())))
                .createElraLorInjector();
        List<WorkoutGoal> goals = retriever.getGoals().toBlocking().value();
        // enabled goals in the club's order, then the disabled one, shown as "Other"
        assertEquals(3, goals.size());
        assertEquals("Run a marathon", goals.get(0).name);
        assertEquals(22L, goals.get(0).id);
        assertEquals("Get stronger", goals.get(1).name);
        assertEquals("Other", goals.get(2).name);

        // the club switches custom goals off: the app's own goals again
        App.prefs.preferences.edit().putBoolean("feature.enable_custom_goals", false).commit();
        // The same retriever instance, asked again, reflects the switched-off preference.
        List<WorkoutGoal> defaults = retriever.getGoals().toBlocking().value();
        assertEquals(DefaultGoal.values().length, defaults.size());
        // The first default goal is LOSE_WEIGHT.
        assertEquals(DefaultGoal.LOSE_WEIGHT.id, defaults.get(0).id);
    }
}
