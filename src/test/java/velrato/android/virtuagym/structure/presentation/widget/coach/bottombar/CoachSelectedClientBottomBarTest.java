/*
 * Builds CoachSelectedClientBottomBar directly inside a bare FragmentActivity for a logged-in
 * member who is not a coach. It checks that the bar is hidden and its label empty, even though a
 * selected client name is stored.
 */
package velrato.android.virtuagym.structure.presentation.widget.coach.bottombar;

import static org.junit.Assert.assertEquals;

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
import app.ids.ViewIds;
import stubserver.StubServer;

/** The selected-client bar: a member who is no coach does not see it (its label leading to the member menu: MemberActionActivityTest). */
@RunWith(RobolectricTestRunner.class)
public class CoachSelectedClientBottomBarTest {

    /**
     * Stub server started in setUp and stopped in tearDown around each test.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestLogin.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * An empty attribute set from Robolectric stands in for inflation from a layout.
     */
    private CoachSelectedClientBottomBar bar(FragmentActivity activity) {
        return new CoachSelectedClientBottomBar(activity, Robolectric.buildAttributeSet().build());
    }

    @Test
    public void aMemberWhoIsNoCoachDoesNotSeeTheBar() throws Exception {
        TestLogin.logIn("anna@example.com", "anna-pass-1");
        // A client name is stored, so the hidden bar and empty label come from the member not
        // being a coach, not from a missing name.
        AppBase.prefs.preferences.edit().putString("selected_coach_client.name", "Someone").commit();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CoachSelectedClientBottomBar bar = bar(activity);

        assertEquals(View.GONE, bar.getVisibility());
        assertEquals("", ((TextView) bar.findViewById(ViewIds.label)).getText().toString());
    }
}
