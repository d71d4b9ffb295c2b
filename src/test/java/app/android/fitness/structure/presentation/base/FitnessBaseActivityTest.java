package app.android.fitness.structure.presentation.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.TestLogin;
import app.android.common.App;
import stubserver.StubServer;
import velrato.android.virtuagym.pro.exerk.R;
import velrato.android.virtuagym.structure.presentation.screen.access.cma.view.CmaAccessActivity;
import velrato.android.virtuagym.structure.presentation.screen.scanner.QrCaptureActivity;

/** The logged-out guard of the member screens: no session, or an account error, leads back to the login screen. */
@RunWith(RobolectricTestRunner.class)
public class FitnessBaseActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestLogin.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aLoggedOutUserIsSentToTheLoginScreen() {
        QrCaptureActivity screen = Robolectric.buildActivity(QrCaptureActivity.class).setup().get();

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(CmaAccessActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void anAccountErrorEndsTheSessionWithAMessage() throws Exception {
        TestLogin.logIn("anna@example.com", "anna-pass-1");
        App.AppPrefs.preferences.edit().putBoolean("acount_error", true).commit();

        QrCaptureActivity screen = Robolectric.buildActivity(QrCaptureActivity.class).setup().get();
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(screen).getNextStartedActivity();
        }
        assertFalse(App.prefs.isLoggedIn());
        assertEquals(CmaAccessActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(screen.getString(R.string.logged_out_account_error_message), next.getStringExtra("extra_logged_message"));
    }
}
