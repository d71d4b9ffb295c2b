/*
 * Starts a member screen through the Robolectric activity controller and checks where it sends the
 * user and what it clears. One test runs with no login. The other logs in, seeds one row in each
 * of two tables and sets the account-error preference. It then waits for the screen to log out,
 * empty both tables, keep the install id and platform URL, and open the login screen with a
 * message.
 */
package app.android.fitness.structure.presentation.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.TestLogin;
import app.android.common.App;
import app.android.common.structure.domain.url.PlatformUrl;
import stubserver.StubServer;
import sync.elralor.download.AppComponentHolder;
import velrato.android.virtuagym.pro.exerk.R;
import velrato.android.virtuagym.structure.presentation.screen.access.cma.view.CmaAccessActivity;
import velrato.android.virtuagym.structure.presentation.screen.scanner.QrCaptureActivity;

/** The logged-out guard of the member screens: no session, or an account error, leads back to the login screen. */
@RunWith(RobolectricTestRunner.class)
public class FitnessBaseActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own stub server, which tearDown stops.
        server = TestLogin.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aLoggedOutUserIsSentToTheLoginScreen() {
        // setup() runs the lifecycle through resume, so the guard has acted by the time get()
        // returns.
        QrCaptureActivity screen = Robolectric.buildActivity(QrCaptureActivity.class).setup().get();

        // getNextStartedActivity takes the recorded intent off the queue.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(CmaAccessActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void anAccountErrorEndsTheSessionWithAMessage() throws Exception {
        TestLogin.logIn("anna@example.com", "anna-pass-1");
        SQLiteDatabase db = AppComponentHolder.getAppGraph().database();
        // One row each in actinst and meltato, so an empty table afterwards shows the logout
        // cleared it.
        db.execSQL("INSERT INTO actinst (actinstid) VALUES (9001)");
        db.execSQL("INSERT INTO meltato (metric_id) VALUES (7001)");
        // commit() writes synchronously, so the screen sees the install id and the error flag when
        // it starts.
        App.AppPrefs.preferences.edit().putString("install_id", "install-7").putBoolean("acount_error", true).commit();

        QrCaptureActivity screen = Robolectric.buildActivity(QrCaptureActivity.class).setup().get();
        // The logout completes after setup() returns, so the wait covers all three outcomes
        // together: a started screen, no session, and both tables empty.
        TestLogin.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null && !App.prefs.isLoggedIn()
                && DatabaseUtils.queryNumEntries(db, "actinst") + DatabaseUtils.queryNumEntries(db, "meltato") == 0);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertFalse(App.prefs.isLoggedIn());
        assertEquals("the user's data is cleared", 0, DatabaseUtils.queryNumEntries(db, "actinst"));
        assertEquals(0, DatabaseUtils.queryNumEntries(db, "meltato"));
        // Only user data is cleared. The install id survives, and so does the platform URL
        // pointing at the stub server.
        assertEquals("kept settings", "install-7", App.prefs.preferences.getString("install_id", null));
        assertEquals(server.baseUrl(), App.AppPrefs.getString(PlatformUrl.PREF_PLATFORM_URL));
        assertEquals(CmaAccessActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(screen.getString(R.string.logged_out_account_error_message), next.getStringExtra("extra_logged_message"));
    }
}
