/*
 * Runs the after-login sync through SyncService on the app's real dependency graph, against a stub
 * server, and then checks what the sync left in preferences and the database. setUp starts the
 * server, clears the service's static component and logs in. tearDown stops the server. Both tests
 * go through syncAfterLogin, which blocks until the SYNC last-sync time turns nonzero, so no
 * assertion runs before the sync has recorded its end. One test covers a sync where every call
 * succeeds; the other covers one where every call is refused.
 */
package velrato.android.common.structure.domain.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.TestLogin;
import app.activity.db.storage.SyveVioStorage;
import app.android.common.App;
import app.player.injection.DependencyFactory;
import app.sync.SyncDataType;
import stubserver.StubServer;
import velrato.android.common.structure.domain.UserDetails;
import sync.elralor.download.AppComponentHolder;
import velrato.android.virtuagym.structure.presentation.screen.home.overview.view.HomeActivity;

/** The first sync after a login, on the app's own graph, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class AfterAuthenticationSyncTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestLogin.startServer();
        // The static field is shared by every test in the run, so clearing it undoes any component
        // that another test, such as SyncServiceTest, assigned to it.
        SyncService.syncComponent = null;
        TestLogin.logIn("anna@example.com", "anna-pass-1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void syncAfterLogin() throws InterruptedException {
        // The intent's action is the enum constant's name. onHandleIntent is called directly on
        // the test thread, so the test neither starts a real service nor waits for one.
        Intent intent = new Intent(SyncService.SyncType.AFTER_AUTHENTICATION_SYNC.name());
        Robolectric.buildService(SyncService.class, intent).create().get().onHandleIntent(intent);
        // waitFor polls the condition. The assertion after it fails the test if the wait ended
        // before the timestamp was set.
        TestLogin.waitFor(() -> SyveVioStorage.getLastSync(SyncDataType.SYNC).toMillis() != 0);
        assertTrue("the sync finished", SyveVioStorage.getLastSync(SyncDataType.SYNC).toMillis() > 0);
    }

    @Test
    public void storesTheProfileAndDownloadsPlanDefinitionsActivitiesAndBodyMetrics() throws Exception {
        App.prefs.preferences.edit().putBoolean("feature.enable_club_picker", false).commit();
        syncAfterLogin();

        assertEquals("Anna", App.prefs.preferences.getString("profile.firstname", null));
        // Club 10, member 501, the first name and the club name all come from the stub server's
        // seed, which shows that the profile and the primary club were both downloaded.
        assertEquals(10L, App.prefs.getPrimaryClubId());
        assertEquals(501L, App.prefs.preferences.getLong("member.member_id", 0L));
        assertEquals("the primary club's details", "Harbour Gym", new UserDetails().getClubName());
        assertTrue("a switch the club has on", App.prefs.preferences.getBoolean("feature.enable_schedule", false));
        assertFalse("a switch the club has off", App.prefs.preferences.getBoolean("feature.enable_nutrition", true));
        assertTrue("the club finder switch, stored under its reader's key", DependencyFactory
                .getComponent(Robolectric.buildActivity(HomeActivity.class).get()).clubFeatureFlags().isClubPickerEnabled());
        // Each query looks up one seeded row by its remote id. try-with-resources closes each
        // cursor even when an assertion inside it fails.
        try (Cursor plan = AppComponentHolder.getAppGraph().database().query("plan", new String[]{"name"},
                "planid = ?", new String[]{"301"}, null, null, null)) {
            assertTrue("the seed's plan definition is stored", plan.moveToFirst());
            assertEquals("Starter plan", plan.getString(0));
        }
        try (Cursor activity = AppComponentHolder.getAppGraph().database().query("actinst", new String[]{"_id"},
                "actinstid = ?", new String[]{"9001"}, null, null, null)) {
            assertTrue("the seed's activity is stored", activity.moveToFirst());
        }
        try (Cursor metric = AppComponentHolder.getAppGraph().database().query("meltato", new String[]{"value"},
                "metric_id = ?", new String[]{"7001"}, null, null, null)) {
            assertTrue("the seed's body metric is stored", metric.moveToFirst());
            // The body metric value is compared with a tolerance of 0.001 because it is read back
            // as a float.
            assertEquals(21.5f, metric.getFloat(0), 0.001f);
        }
        // The definition preload ends separately from the SYNC timestamp, so the test waits again,
        // this time on preload_timestamp, before it counts definition rows.
        TestLogin.waitFor(() -> App.AppPrefs.sharedPreferences.getLong("preload_timestamp", 0L) != 0L);
        assertTrue("the definitions are preloaded", App.AppPrefs.sharedPreferences.getLong("preload_timestamp", 0L) > 0L);
        // Each count must be exactly one, so a definition stored twice would fail the test as
        // surely as a missing one.
        assertEquals(1, DatabaseUtils.queryNumEntries(AppComponentHolder.getAppGraph().database(), "bodymetricdef", "type = ?", new String[]{"weight"}));
        assertEquals(1, DatabaseUtils.queryNumEntries(AppComponentHolder.getAppGraph().database(), "activitydef", "actdefid = ?", new String[]{"7101"}));
        // The key is read exactly as spelled here. It must stay false after a sync in which every
        // call succeeded.
        assertFalse("no call of a good sync is refused", App.prefs.preferences.getBoolean("acount_error", false));
    }

    @Test
    public void failingDownloadsEndTheSyncWithoutLoggingOut() throws Exception {
        // every platform call is refused (401), so every task of the sync fails
        App.prefs.putPassword("not-the-password");
        // The stored password no longer matches the server's, yet syncAfterLogin still expects the
        // SYNC timestamp to be set, so a fully failed sync must still record its end.
        syncAfterLogin();

        // After the refused sync the user stays logged in, and no club is stored: the primary club
        // id stays 0 and the club name is empty.
        assertTrue(App.prefs.isLoggedIn());
        assertEquals(0L, App.prefs.getPrimaryClubId());
        assertEquals("", new UserDetails().getClubName());
    }
}
