package app.android.fitness.structure.presentation.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.android.common.App;
import app.android.common.structure.domain.url.PlatformUrl;
import app.ids.ViewIds;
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
        server = StubServer.start(0, Paths.get("stubs/server/seed.json"));
        App.AppPrefs.putString(PlatformUrl.PREF_PLATFORM_URL, server.baseUrl());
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
        CmaAccessActivity login = Robolectric.buildActivity(CmaAccessActivity.class).setup().get();
        ((TextView) login.findViewById(ViewIds.email)).setText("anna@example.com");
        ((TextView) login.findViewById(ViewIds.password)).setText("anna-pass-1");
        login.findViewById(ViewIds.login_button).performClick();
        for (int i = 0; i < 100 && !App.prefs.isLoggedIn(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(App.prefs.isLoggedIn());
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
