package velrato.android.virtuagym.structure.presentation.widget.coach.bottombar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.TestLogin;
import app.android.common.AppBase;
import app.fitness.client.presentation.ui.screen.club.member.actions.view.MemberActionActivity;
import app.ids.ViewIds;
import stubserver.StubServer;

/** The selected-client bar: a coach sees the client's name and reaches the member menu. */
@RunWith(RobolectricTestRunner.class)
public class CoachSelectedClientBottomBarTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestLogin.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private CoachSelectedClientBottomBar bar(FragmentActivity activity) {
        return new CoachSelectedClientBottomBar(activity, Robolectric.buildAttributeSet().build());
    }

    @Test
    public void aCoachSeesTheSelectedClientAndOpensTheMemberMenu() throws Exception {
        TestLogin.logIn("coach@example.com", "coach-pass-2");
        // the login does not store the profile's coach clubs yet: store them as the profile has them (club 10)
        AppBase.prefs.preferences.edit().putString("profile.coach_clubs", "10").putLong("primary_club.id", 10L)
                .putString("selected_coach_client.name", "Anna de Vries").commit();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CoachSelectedClientBottomBar bar = bar(activity);

        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals("Anna de Vries", ((TextView) bar.findViewById(ViewIds.label)).getText().toString());
        bar.findViewById(ViewIds.label_holder).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(MemberActionActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void aMemberWhoIsNoCoachDoesNotSeeTheBar() throws Exception {
        TestLogin.logIn("anna@example.com", "anna-pass-1");
        AppBase.prefs.preferences.edit().putString("selected_coach_client.name", "Someone").commit();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CoachSelectedClientBottomBar bar = bar(activity);

        assertEquals(View.GONE, bar.getVisibility());
        assertEquals("", ((TextView) bar.findViewById(ViewIds.label)).getText().toString());
    }
}
