/*
 * Logs in against the stub server on the app's graph and checks the user-settings and joined-group
 * downloads of the after-login sync, and the account error a refused call leaves behind. graph()
 * casts the app graph to ComponentImpl to reach its settings repository, group API and database.
 * start() clears the SYNC last-sync time and the start marker, so neither the gap nor the lock can
 * refuse the sync, and then hands the intent to the service. sync() adds a wait until that
 * timestamp is set again.
 */
package velrato.android.common.structure.domain.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.DatabaseUtils;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.TestLogin;
import app.activity.db.storage.SyveVioStorage;
import app.android.common.App;
import app.component.ComponentImpl;
import app.model.settings.NotificationSettings;
import app.model.settings.NotificationSettings.NotificationType;
import app.sync.SyncDataType;
import group.api.GroupApi;
import stubserver.StubServer;
import sync.elralor.download.AppComponentHolder;
import velrato.android.common.structure.domain.db.group.GroupTable;
import velrato.android.virtuagym.structure.presentation.screen.access.cma.view.CmaAccessActivity;

/** The settings and joined-group syncs after the login, and the account error a refused call leaves, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class SyncTypesTest {

    private StubServer server;
    /**
     * TestLogin.syncAfterLogin continues from this login screen.
     */
    private CmaAccessActivity login;

    @Before
    public void setUp() throws Exception {
        server = TestLogin.startServer();
        SyncService.syncComponent = null;
        login = TestLogin.logIn("anna@example.com", "anna-pass-1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static ComponentImpl graph() {
        // Throws ClassCastException if the app graph is any other type.
        return (ComponentImpl) AppComponentHolder.getAppGraph();
    }

    private static void start(SyncService.SyncType type) {
        // Clearing the timestamp also makes the wait in sync() meaningful: it can only turn
        // nonzero again when this sync ends.
        SyveVioStorage.clearLastSync(SyncDataType.SYNC);
        App.prefs.preferences.edit().remove("timestamp_last_sync_started").commit();
        Intent intent = new Intent(type.name());
        Robolectric.buildService(SyncService.class, intent).create().get().onHandleIntent(intent);
    }

    private void sync(SyncService.SyncType type) throws InterruptedException {
        start(type);
        TestLogin.waitFor(() -> SyveVioStorage.getLastSync(SyncDataType.SYNC).toMillis() != 0);
        assertTrue("the sync finished", SyveVioStorage.getLastSync(SyncDataType.SYNC).toMillis() > 0);
    }

    @Test
    public void afterTheLoginsSyncTheUsersSettingsAndJoinedGroupsAreDownloadedAndStored() throws Exception {
        // set on another device: the coach avatar, the exercise calories and a joined group
        Map<NotificationType, Integer> values = new HashMap<>();
        // The avatar type is 2, and exercise calories are 1. The test then expects the int 2 and
        // the boolean true in the local preferences.
        values.put(NotificationType.AVATAR_TYPE, 2);
        values.put(NotificationType.ADD_NUTRITION_EXERCISE_CALORIES, 1);
        // Both changes are written to the stub server and blocked on. The local group table is
        // then checked to be empty, so a group row found later can only have come from the sync.
        graph().getUserSettingsRepository().put(new NotificationSettings(values)).toBlocking().value();
        graph().getJoinedGroupsSyncTask().groupApi.join(40).toBlocking().value();
        assertEquals(0, DatabaseUtils.queryNumEntries(graph().database(), GroupTable.TABLE_NAME));

        // Returns the intent of the screen that follows the sync, which is expected to be the home
        // screen.
        Intent home = TestLogin.syncAfterLogin(login);

        assertTrue(home.getComponent().getClassName().endsWith(".HomeActivity"));
        assertEquals(2, App.prefs.preferences.getInt("usersettings.avatar_type", -1));
        assertTrue(App.prefs.preferences.getBoolean("usersettings.nutrition_add_calories_burned", false));
        // The settings download records its own USER_SETTINGS last-sync time.
        assertTrue(SyveVioStorage.getLastSync(SyncDataType.USER_SETTINGS).toMillis() > 0);
        // Only group 40 is counted, the group joined on the server above.
        assertEquals(1, DatabaseUtils.queryNumEntries(graph().database(), GroupTable.TABLE_NAME, "group_id = ?", new String[]{"40"}));
    }

    @Test
    public void aRefusedLoginMarksTheAccountError() throws Exception {
        GroupApi groupApi = graph().getJoinedGroupsSyncTask().groupApi;
        try {
            // Group 999 is not in the seed. The call fails, but that error must leave acount_error
            // false, unlike the refused login below.
            groupApi.getByRemoteId(999).toBlocking().value();
        } catch (RuntimeException notFound) {
            // a group that is not there: an error, but not one of the account
        }
        assertFalse(App.prefs.preferences.getBoolean("acount_error", false));

        // With a wrong stored password the settings sync's calls are refused, and the flag becomes
        // true.
        App.prefs.putPassword("not-the-password");
        sync(SyncService.SyncType.SETTINGS_SYNC);
        assertTrue(App.prefs.preferences.getBoolean("acount_error", false));
    }
}
