package app.coach.home.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.nio.file.Paths;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.android.common.App;
import app.android.common.structure.domain.url.PlatformUrl;
import app.coach.home.account.view.CoachHomeAccountView;
import app.ids.ViewIds;
import app.navigation.Navigator;
import stubserver.StubServer;
import velrato.android.common.structure.domain.sync.SyncService;
import velrato.android.virtuagym.structure.presentation.screen.access.cma.view.CmaAccessActivity;
import velrato.android.virtuagym.structure.presentation.widget.bottomnavigation.BottomNavigationBar;

/** The coach home: reached from the coach pages after a coach login, tabs in a pager, syncs on pause and resume. */
@RunWith(RobolectricTestRunner.class)
public class CoachHomeActivityTest {

    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    private CmaAccessActivity logInAsCoach() throws Exception {
        server = StubServer.start(0, Paths.get("stubs/server/seed.json"));
        App.AppPrefs.putString(PlatformUrl.PREF_PLATFORM_URL, server.baseUrl());
        CmaAccessActivity access = Robolectric.buildActivity(CmaAccessActivity.class).setup().get();
        ((TextView) access.findViewById(ViewIds.email)).setText("coach@example.com");
        ((TextView) access.findViewById(ViewIds.password)).setText("coach-pass-2");
        access.findViewById(ViewIds.login_button).performClick();
        for (int i = 0; i < 100 && !App.prefs.isLoggedIn(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(App.prefs.isLoggedIn());
        return access;
    }

    @Test
    public void opensFromTheNavigatorWithItsTabsAndSyncsOnPauseAndResume() throws Exception {
        CmaAccessActivity access = logInAsCoach();
        Navigator navigator = new Navigator();
        navigator.activity = access;
        navigator.navigateToNextScreen();
        Intent next = shadowOf(access).getNextStartedActivity();
        assertEquals(CoachHomeActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<CoachHomeActivity> controller = Robolectric.buildActivity(CoachHomeActivity.class, next).setup();
        CoachHomeActivity home = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        BottomNavigationBar bar = home.findViewById(ViewIds.bottom_navigation);
        ViewPager pager = home.findViewById(ViewIds.pager);
        assertEquals(1, bar.getItemsCount());
        assertEquals(1, pager.getAdapter().getCount());
        assertTrue(home.homeAdapter.getItem(0) instanceof CoachHomeAccountView);
        assertEquals(0, pager.getCurrentItem());

        // a tab index past the last one is clamped to the last tab
        assertTrue(home.onTabSelected(6, false));
        assertEquals(0, pager.getCurrentItem());

        while (shadowOf(home.getApplication()).getNextStartedService() != null) {
            // drop the syncs started so far
        }
        controller.pause();
        assertEquals(SyncService.SyncType.TO_BACKGROUND_SYNC.name(), shadowOf(home.getApplication()).getNextStartedService().getAction());
        controller.resume();
        assertEquals(SyncService.SyncType.FROM_BACKGROUND_SYNC.name(), shadowOf(home.getApplication()).getNextStartedService().getAction());
        controller.pause().stop().destroy();
    }
}
