/*
 * Checks that the coach-clients sync uploads only coach_link rows flagged dirty and then clears
 * their flag. setUp makes user 2 the signed-in coach, empties coach_link, and builds the sync
 * tasks from the app graph. link inserts rows with a chosen flag, dirty reads a flag back, and
 * member fetches a member record from the stub server over HTTP. The return value of
 * syncCoachClients is compared with the number of rows sent.
 */
package app.sync.coach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.TestLogin;
import app.android.client.structure.domain.sync.AppSyncTasks;
import app.android.common.App;
import app.component.ComponentImpl;
import stubserver.StubServer;
import sync.elralor.download.AppComponentHolder;

/** The coach's client edits made here (dirty rows of coach_link) go out with the coach-clients sync. */
@RunWith(RobolectricTestRunner.class)
public class SendUpdatedCoachClientsTest {

    private StubServer server;
    private SQLiteDatabase db;
    private AppSyncTasks tasks;

    @Before
    public void setUp() throws Exception {
        server = TestLogin.startServer();
        // the seed's coach carl (user 2) is the signed-in user
        App.prefs.ensureLoaded();
        // The sync acts for whoever profile.userid names, and the inserted rows use coach_id 2 to
        // match.
        App.prefs.sharedPreferences.edit().putLong("profile.userid", 2L).commit();
        db = AppComponentHolder.getAppGraph().database();
        // the app's database outlives a test here
        db.delete("coach_link", null, null);
        tasks = (AppSyncTasks) new ComponentImpl(AppComponentHolder.getAppGraph(), null).getSyncTasks();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The flag value is 1 for a local edit waiting to be sent and 0 for a row already in step with
     * the server.
     */
    private void link(long member, String lastName, int dirty) {
        ContentValues values = new ContentValues();
        values.put("coach_id", 2L);
        values.put("member_id", member);
        values.put("club_id", 10L);
        values.put("user_id", 1L);
        values.put("firstname", "Anna");
        values.put("lastname", lastName);
        values.put("email", "anna@example.com");
        values.put("active", 1);
        values.put("dirty", dirty);
        db.insert("coach_link", null, values);
    }

    private int dirty(long member) {
        try (Cursor c = db.rawQuery("SELECT dirty FROM coach_link WHERE member_id = ?", new String[]{String.valueOf(member)})) {
            // moveToFirst is asserted, so reading a member with no row fails here instead of
            // returning a default.
            assertTrue(c.moveToFirst());
            return c.getInt(0);
        }
    }

    private String member(long member) throws Exception {
        try (InputStream in = new URL(server.baseUrl() + "/api/v1/club/10/member/" + member).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void aClientEditedHereIsSentOnceAndMarkedClean() throws Exception {
        link(501, "Berg-Jansen", 1);
        link(503, "Untouched", 0);

        // Only member 501 is dirty, so the sync reports one row sent.
        assertEquals(1L, tasks.syncCoachClients().toBlocking().single().longValue());
        assertTrue(member(501).contains("Berg-Jansen"));
        assertEquals(0, dirty(501));
        // Member 503's local last name must not appear on the server, because its row was inserted
        // clean.
        assertTrue("a clean client is not sent", !member(503).contains("Untouched"));

        // nothing left to send
        assertEquals(0L, tasks.syncCoachClients().toBlocking().single().longValue());
    }

    @Test
    public void aClientWhoseUpdateFailedStaysDirty() {
        link(501, "Berg-Jansen", 1);
        // With the server stopped, the upload cannot be delivered.
        server.stop();
        try {
            // toBlocking rethrows the sync's error as a RuntimeException, which the catch expects.
            tasks.syncCoachClients().toBlocking().single();
            fail("the sync reported success without a server");
        } catch (RuntimeException expected) {
            // the update could not be sent
        }
        // The flag stays 1, so this row is still among those the sync picks up.
        assertEquals(1, dirty(501));
    }
}
