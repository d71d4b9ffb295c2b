package velrato.android.virtuagym.structure.presentation.widget.coach.bottombar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.android.common.App;
import app.android.common.AppBase;
import app.android.common.structure.domain.url.PlatformUrl;
import app.ids.ViewIds;
import stubserver.StubServer;
import velrato.android.virtuagym.structure.presentation.screen.access.cma.view.CmaAccessActivity;

/** The selected-client bar: a coach sees the client's name and reaches the client's details. */
@RunWith(RobolectricTestRunner.class)
public class CoachSelectedClientBottomBarTest {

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

    private void logIn(String email, String password) throws Exception {
        CmaAccessActivity access = Robolectric.buildActivity(CmaAccessActivity.class).setup().get();
        ((TextView) access.findViewById(ViewIds.email)).setText(email);
        ((TextView) access.findViewById(ViewIds.password)).setText(password);
        access.findViewById(ViewIds.login_button).performClick();
        for (int i = 0; i < 100 && !App.prefs.isLoggedIn(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(App.prefs.isLoggedIn());
    }

    private CoachSelectedClientBottomBar bar(FragmentActivity activity) {
        return new CoachSelectedClientBottomBar(activity, Robolectric.buildAttributeSet().build());
    }

    @Test
    public void aCoachSeesTheSelectedClientAndOpensTheClientDetails() throws Exception {
        logIn("coach@example.com", "coach-pass-2");
        // the login does not store the profile's coach clubs yet: store them as the profile has them (club 10)
        AppBase.prefs.preferences.edit().putString("profile.coach_clubs", "10").putLong("primary_club.id", 10L)
                .putString("selected_coach_client.name", "Anna de Vries").commit();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CoachSelectedClientBottomBar bar = bar(activity);

        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals("Anna de Vries", ((TextView) bar.findViewById(ViewIds.label)).getText().toString());
        bar.findViewById(ViewIds.label_holder).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertTrue(opened.getData().toString().endsWith("/coach/client"));
    }

    @Test
    public void aMemberWhoIsNoCoachDoesNotSeeTheBar() throws Exception {
        logIn("anna@example.com", "anna-pass-1");
        AppBase.prefs.preferences.edit().putString("selected_coach_client.name", "Someone").commit();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CoachSelectedClientBottomBar bar = bar(activity);

        assertEquals(View.GONE, bar.getVisibility());
        assertEquals("", ((TextView) bar.findViewById(ViewIds.label)).getText().toString());
    }
}
