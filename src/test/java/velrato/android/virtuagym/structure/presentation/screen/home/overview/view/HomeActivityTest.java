package velrato.android.virtuagym.structure.presentation.screen.home.overview.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.android.common.App;
import app.android.common.structure.domain.url.PlatformUrl;
import app.ids.ViewIds;
import app.navigation.NavigationItemView;
import stubserver.StubServer;
import velrato.android.virtuagym.pro.exerk.R;
import velrato.android.virtuagym.structure.presentation.screen.access.cma.view.CmaAccessActivity;
import velrato.android.virtuagym.structure.presentation.screen.club.finder.view.ClubFinderActivity;

/** The home screen's navigation menu: the sections the club has switched on, each opening its screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private StubServer server;

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0, Paths.get("stubs/server/seed.json"));
        App.AppPrefs.putString(PlatformUrl.PREF_PLATFORM_URL, server.baseUrl());
        CmaAccessActivity login = Robolectric.buildActivity(CmaAccessActivity.class).setup().get();
        ((TextView) login.findViewById(ViewIds.email)).setText("anna@example.com");
        ((TextView) login.findViewById(ViewIds.password)).setText("anna-pass-1");
        login.findViewById(ViewIds.login_button).performClick();
        waitFor(() -> App.prefs.isLoggedIn());
        assertTrue(App.prefs.isLoggedIn());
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
        // The club has switched the workouts off and the club finder on.
        App.prefs.preferences.edit().putBoolean("feature.enable_training", false).putBoolean("feature.enable_club_picker", true).commit();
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
        assertEquals(List.of(home.getString(R.string.diary), home.getString(R.string.clubinfo_finder)), titles);

        items.get(1).findViewById(R.id.card).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(ClubFinderActivity.class.getName(), opened.getComponent().getClassName());
        items.clear();
        collect(home.findViewById(R.id.screen_container), items);
        assertTrue("the menu closes", items.isEmpty());
    }
}
