package velrato.android.virtuagym.structure.presentation.screen.home.overview.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.TestLogin;
import app.android.common.App;
import app.navigation.NavigationItemView;
import stubserver.StubServer;
import velrato.android.virtuagym.pro.exerk.R;
import velrato.android.virtuagym.structure.presentation.screen.club.finder.view.ClubFinderActivity;

/** The home screen's navigation menu: the sections the club has switched on, each opening its screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestLogin.startServer();
        TestLogin.logIn("anna@example.com", "anna-pass-1");
        App.prefs.preferences.edit().putLong("primary_club.id", 10L).commit();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void collect(View view, List<NavigationItemView> found) {
        if (view instanceof NavigationItemView) {
            found.add((NavigationItemView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    @Test
    public void menuShowsTheClubsSectionsAndOpensTheClubFinder() throws Exception {
        // The club has switched the workouts, the QR codes (scanner and check-in code), progress tracking and habits off and the club finder on.
        App.prefs.preferences.edit().putBoolean("feature.enable_training", false).putBoolean("feature.enable_club_picker", true)
                .putBoolean("feature.enable_qrcodes", false).putBoolean("feature.enable_progress_tracker", false)
                .putBoolean("feature.enable_habits", false).commit();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        // The selected first tab shows its label in the brand colour (not transparent).
        TextView firstTab = (TextView) ((ViewGroup) ((ViewGroup) home.findViewById(R.id.bottom_navigation)).getChildAt(0)).getChildAt(0);
        assertEquals(home.getString(R.string.community), firstTab.getText().toString());
        assertNotEquals(0, Color.alpha(firstTab.getCurrentTextColor()));
        home.findViewById(R.id.fab_button).performClick();
        List<NavigationItemView> items = new ArrayList<>();
        collect(home.findViewById(R.id.screen_container), items);
        List<String> titles = new ArrayList<>();
        for (NavigationItemView item : items) {
            titles.add(((TextView) item.findViewById(R.id.navigation_title)).getText().toString());
        }
        assertEquals(List.of(home.getString(R.string.diary), home.getString(R.string.clubinfo_finder),
                home.getString(R.string.schedule), home.getString(R.string.schedule_week), home.getString(R.string.club_action_settings)), titles);

        items.get(1).findViewById(R.id.card).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(ClubFinderActivity.class.getName(), opened.getComponent().getClassName());
        items.clear();
        collect(home.findViewById(R.id.screen_container), items);
        assertTrue("the menu closes", items.isEmpty());
    }
}
