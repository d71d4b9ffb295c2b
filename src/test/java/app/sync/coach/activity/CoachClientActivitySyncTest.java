/*
 * Checks the sync that fetches the selected coach client's activities into the actinst table.
 * setUp makes user 2 the signed-in coach, clears actinst, and builds the sync tasks from the app
 * graph. Each test first selects a client the way a tap in the client list does, then runs
 * syncSelectedCoachClient. The tests check both the count it returns and whether seed activity
 * 9001 for user 1 was stored.
 */
package app.sync.coach.activity;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.TestLogin;
import app.android.client.structure.domain.sync.AppSyncTasks;
import app.android.common.App;
import app.component.ComponentImpl;
import app.db.coach.client.CoachClientRepository;
import fitness.android.app.main.structure.model.coach.client.CoachClient;
import fitness.android.app.main.structure.data.access.type.SyncType;
import stubserver.StubServer;
import sync.elralor.download.AppComponentHolder;

/** A coach acting for a client gets the client's activities with the selected-client sync. */
@RunWith(RobolectricTestRunner.class)
public class CoachClientActivitySyncTest {

    private StubServer server;
    private SQLiteDatabase db;
    private AppSyncTasks tasks;

    @Before
    public void setUp() throws Exception {
        server = TestLogin.startServer();
        App.prefs.ensureLoaded();
        // the seed's coach carl (user 2) is the signed-in user
        App.prefs.sharedPreferences.edit().putLong("profile.userid", 2L).commit();
        db = AppComponentHolder.getAppGraph().database();
        // Clearing actinst lets each test count activity 9001 from zero, since the database
        // outlives a test.
        db.delete("actinst", null, null);
        tasks = (AppSyncTasks) new ComponentImpl(AppComponentHolder.getAppGraph(), null).getSyncTasks();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The client built here is user 1 and member 501 in club 10. Only the active flag changes
     * between tests.
     */
    private static CoachClient anna(boolean active) {
        CoachClient client = new CoachClient();
        client.userId = 1L;
        client.memberId = 501L;
        client.clubId = 10L;
        client.active = active;
        client.firstName = "Anna";
        return client;
    }

    private int annasActivities() {
        // Counts only the seed's activity 9001 for user 1, so a duplicate would raise the count
        // above one.
        try (Cursor c = db.rawQuery("SELECT COUNT(*) FROM actinst WHERE user_id = 1 AND actinstid = 9001", null)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    @Test
    public void theClientsActivitiesAreStoredOnceAndThenOnlyChangesAreAsked() {
        // the coach taps the client in the client list
        new CoachClientRepository().handleClientClicked(anna(true));

        assertEquals(1L, tasks.syncSelectedCoachClient().toBlocking().single().longValue());
        assertEquals(1, annasActivities());
        // The stored sync mark for member 501's activities is positive after the first sync, which
        // is the point from which the second sync asks for changes.
        long synced = ActivityMemberStore.getMemberValue(SyncType.ACTIVITY, 501L).getValue();
        assertEquals(true, synced > 0);

        // the next sync asks only for what changed since, and stores nothing twice
        tasks.syncSelectedCoachClient().toBlocking().single();
        // After the second sync the count is still 1, so the activity was not inserted again.
        assertEquals(1, annasActivities());
    }

    @Test
    public void aFailedDownloadEndsTheSync() {
        new CoachClientRepository().handleClientClicked(anna(true));
        // the server can't be reached while the client's activities are asked
        server.stop();
        // The timeout bounds the wait, so a sync that never emits ends with an error instead of
        // blocking the test. The expected value is 0, meaning nothing was synced.
        assertEquals(0L, tasks.syncSelectedCoachClient().timeout(20, TimeUnit.SECONDS).toBlocking().single().longValue());
        assertEquals(0, annasActivities());
    }

    @Test
    public void aClientWhoIsNotActiveIsNotSynced() {
        new CoachClientRepository().handleClientClicked(anna(false));
        // For a client marked inactive, the sync returns 0 and stores no activities.
        assertEquals(0L, tasks.syncSelectedCoachClient().toBlocking().single().longValue());
        assertEquals(0, annasActivities());
    }
}
