/*
 * Robolectric tests of the coach home against a stub server that logInAsCoach starts. The first
 * test lets the Navigator choose the screen after a coach login and checks the coach home's two
 * tabs and the clamping of a tab index. It also checks which sync each pause and resume starts.
 * The second test stores the coach's club and member ids and checks the client list's rows, title
 * count and search. It then checks that a tapped row stores the selected client and opens the
 * detail screen. waitForRows lays the list out so its rows exist as child views.
 */
package app.coach.home.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.TestLogin;
import app.android.common.AppBase;
import app.coach.client.view.ClientDetailActivity;
import app.coach.home.account.view.CoachHomeAccountView;
import app.ids.ViewIds;
import app.navigation.Navigator;
import stubserver.StubServer;
import velrato.android.common.structure.domain.sync.SyncService;
import velrato.android.virtuagym.structure.presentation.screen.coach.home.clients.view.CoachClientListFragment;
import velrato.android.virtuagym.structure.presentation.screen.access.cma.view.CmaAccessActivity;
import velrato.android.virtuagym.structure.presentation.widget.bottomnavigation.BottomNavigationBar;

/** The coach home: reached from the coach pages after a coach login, tabs in a pager, syncs on pause and resume. */
@RunWith(RobolectricTestRunner.class)
public class CoachHomeActivityTest {

    /**
     * Assigned only by logInAsCoach, so each test has to call it before tearDown stops the server.
     */
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    private CmaAccessActivity logInAsCoach() throws Exception {
        server = TestLogin.startServer();
        return TestLogin.logIn("coach@example.com", "coach-pass-2");
    }

    @Test
    public void opensFromTheNavigatorWithItsTabsAndSyncsOnPauseAndResume() throws Exception {
        CmaAccessActivity access = logInAsCoach();
        Navigator navigator = new Navigator();
        navigator.activity = access;
        // From the logged-in coach's access screen the Navigator is expected to start the coach
        // home.
        navigator.navigateToNextScreen();
        Intent next = shadowOf(access).getNextStartedActivity();
        assertEquals(CoachHomeActivity.class.getName(), next.getComponent().getClassName());

        // setup takes the activity through create, start and resume, using the intent the
        // Navigator started.
        ActivityController<CoachHomeActivity> controller = Robolectric.buildActivity(CoachHomeActivity.class, next).setup();
        CoachHomeActivity home = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        BottomNavigationBar bar = home.findViewById(ViewIds.bottom_navigation);
        ViewPager pager = home.findViewById(ViewIds.pager);
        assertEquals(2, bar.getItemsCount());
        assertEquals(2, pager.getAdapter().getCount());
        assertTrue(home.homeAdapter.getItem(1) instanceof CoachHomeAccountView);
        assertEquals(0, pager.getCurrentItem());

        // a tab index past the last one is clamped to the last tab
        assertTrue(home.onTabSelected(6, false));
        assertEquals(1, pager.getCurrentItem());

        // Draining every service started so far ensures the next one read is the one the pause
        // starts.
        while (shadowOf(home.getApplication()).getNextStartedService() != null) {
            // drop the syncs started so far
        }
        controller.pause();
        // A pause starts the to-background sync and the following resume the from-background sync,
        // in that order.
        assertEquals(SyncService.SyncType.TO_BACKGROUND_SYNC.name(), shadowOf(home.getApplication()).getNextStartedService().getAction());
        controller.resume();
        assertEquals(SyncService.SyncType.FROM_BACKGROUND_SYNC.name(), shadowOf(home.getApplication()).getNextStartedService().getAction());
        controller.pause().stop().destroy();
    }

    @Test
    public void theClientsTabListsTheCoachsClientsSearchesThemAndActsForOne() throws Exception {
        CmaAccessActivity access = logInAsCoach();
        // the login does not store the coach's clubs and membership yet: store them as the profile has them
        AppBase.prefs.preferences.edit().putString("profile.coach_clubs", "10").putLong("primary_club.id", 10L)
                .putLong("member.member_id", 502L).commit();
        CoachHomeActivity home = Robolectric.buildActivity(CoachHomeActivity.class).setup().get();
        CoachClientListFragment clients = (CoachClientListFragment) home.homeAdapter.getItem(0);
        RecyclerView list = waitForRows(clients, 1);
        assertEquals("Anna Berg", ((TextView) list.getChildAt(0).findViewById(android.R.id.text1)).getText().toString());
        // the count comes with its own call, which may end after the rows
        TestLogin.waitFor(() -> "Clients (1)".equals(String.valueOf(home.getSupportActionBar().getTitle())));
        assertEquals("Clients (1)", home.getSupportActionBar().getTitle().toString());

        // a search that matches no one shows the no-content view instead of the list
        ((TextView) clients.requireView().findViewById(ViewIds.search_field)).setText("nobody");
        View noContent = clients.requireView().findViewById(ViewIds.no_content);
        TestLogin.waitFor(() -> noContent.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, noContent.getVisibility());
        assertEquals(View.GONE, list.getVisibility());
        ((TextView) clients.requireView().findViewById(ViewIds.search_field)).setText("ann");
        list = waitForRows(clients, 1);

        // The tap stores the selected client's name and member id 501 before starting the detail
        // screen.
        list.getChildAt(0).performClick();
        assertEquals("Anna Berg", AppBase.prefs.preferences.getString("selected_coach_client.name", null));
        assertEquals(501L, AppBase.prefs.preferences.getLong("selected_coach_client.member_id", 0L));
        assertEquals(ClientDetailActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Waits for the adapter to hold the given number of rows, runs queued main-thread work, then
     * measures and lays the list out at 480 by 800 so the rows exist as child views.
     */
    private static RecyclerView waitForRows(CoachClientListFragment clients, int rows) throws Exception {
        RecyclerView list = clients.requireView().findViewById(ViewIds.coach_client_list);
        TestLogin.waitFor(() -> clients.coachClientAdapter.getItemCount() == rows);
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        assertEquals(rows, clients.coachClientAdapter.getItemCount());
        return list;
    }
}
