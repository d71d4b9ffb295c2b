/*
 * Robolectric tests of the way to the coach pages from the home menu, against a stub server.
 * openCoachPages logs in, runs the after-login sync by hand and waits for its last-sync time. It
 * then opens the home's floating menu, finds the Coach item by its title and taps it to start
 * RegisterNewCoachActivity. The first test walks every page with Next, checking back and register
 * button visibility, until Next on the last page starts the coach home. The second test logs in as
 * a member and finds no Coach item in the menu.
 */
package app.coach.pager.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.TestLogin;
import app.activity.db.storage.SyveVioStorage;
import app.android.common.App;
import app.coach.home.view.CoachHomeActivity;
import app.ids.ViewIds;
import app.navigation.NavigationItemView;
import app.sync.SyncDataType;
import stubserver.StubServer;
import velrato.android.common.structure.domain.sync.SyncService;
import velrato.android.virtuagym.pro.exerk.R;
import velrato.android.virtuagym.structure.presentation.screen.home.overview.view.HomeActivity;

/** A coach logs in, opens the coach pages from the home menu, walks them with Next and reaches the coach home. */
@RunWith(RobolectricTestRunner.class)
public class CoachPagerFragmentTest {

    /**
     * Each test starts its own server before using it; tearDown stops it.
     */
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    /** Logs in through the login screen, lets the after-login sync run and opens the coach pages from the home menu. */
    public static RegisterNewCoachActivity openCoachPages(String email, String password) throws Exception {
        TestLogin.logIn(email, password);
        SyncService.syncComponent = null;
        Intent sync = new Intent(SyncService.SyncType.AFTER_AUTHENTICATION_SYNC.name());
        // The service is created and its intent handled in the calling thread, as Robolectric does
        // not run started services.
        Robolectric.buildService(SyncService.class, sync).create().get().onHandleIntent(sync);
        // The last sync time reads 0 until a sync has finished, so a non-zero value means the
        // after-login sync ended.
        TestLogin.waitFor(() -> SyveVioStorage.getLastSync(SyncDataType.SYNC).toMillis() != 0);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The floating button opens the menu whose items menuItem searches.
        home.findViewById(R.id.fab_button).performClick();
        // The click goes to the item's card child; the intent it starts must name the coach pages
        // activity.
        menuItem(home.findViewById(R.id.screen_container), home.getString(R.string.coach)).findViewById(R.id.card).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(RegisterNewCoachActivity.class.getName(), opened.getComponent().getClassName());
        return Robolectric.buildActivity(RegisterNewCoachActivity.class, opened).setup().get();
    }

    /**
     * Depth-first search for the NavigationItemView whose title reads the given text, returning
     * the first in child order or null. A NavigationItemView with another title yields null at
     * once, without its children being searched.
     */
    public static View menuItem(View view, String title) {
        if (view instanceof NavigationItemView) {
            return title.equals(((TextView) view.findViewById(R.id.navigation_title)).getText().toString()) ? view : null;
        }
        // The instanceof check in the condition lets a non-group view end the loop at once, so
        // leaves return null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = menuItem(((ViewGroup) view).getChildAt(i), title);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void aCoachWalksTheCoachPagesToTheCoachHome() throws Exception {
        server = TestLogin.startServer();
        RegisterNewCoachActivity pages = openCoachPages("coach@example.com", "coach-pass-2");
        ViewPager pager = pages.findViewById(ViewIds.pager);
        View back = pages.findViewById(ViewIds.cancel_back_button);
        View next = pages.findViewById(ViewIds.next_button);

        // on the first page there is no way back
        assertEquals(View.INVISIBLE, back.getVisibility());
        // On the first page the back button is invisible and a click on it leaves the pager at
        // page 0.
        back.performClick();
        assertEquals(0, pager.getCurrentItem());
        // At least two pages are required, or the walk below would test nothing.
        int last = pager.getAdapter().getCount() - 1;
        assertTrue(last > 0);
        for (int page = 1; page <= last; page++) {
            // Each Next moves one page on; idling lets the pager settle before its current item is
            // read.
            next.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(page, pager.getCurrentItem());
        }
        assertEquals(View.VISIBLE, back.getVisibility());
        // Back and the register button are both visible once the last page is reached.
        assertEquals(View.VISIBLE, pages.findViewById(ViewIds.register_button).getVisibility());

        // Next on the last page leaves for the coach home
        next.performClick();
        Intent opened = shadowOf(pages).getNextStartedActivity();
        assertEquals(CoachHomeActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void aMemberIsNotOfferedTheCoachPages() throws Exception {
        server = TestLogin.startServer();
        TestLogin.logIn("anna@example.com", "anna-pass-1");
        // Anna gets a primary club, so her home is built as for a club member; even so the Coach
        // item must be absent.
        App.prefs.preferences.edit().putLong("primary_club.id", 10L).commit();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.fab_button).performClick();
        assertEquals(null, menuItem(home.findViewById(R.id.screen_container), home.getString(R.string.coach)));
    }
}
