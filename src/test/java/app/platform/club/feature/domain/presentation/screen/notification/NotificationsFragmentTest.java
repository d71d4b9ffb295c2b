/*
 * Robolectric tests of the home screen's notifications tab against a stub server that is started
 * and logged in to before each test and stopped after it. The badge on the first bottom-navigation
 * cell counts unread notifications. The tab at index 1 shows a list of headers and rows. One test
 * checks that clicking a row starts the user profile screen, lowers the badge and sets the viewed
 * flag on the server. The other checks that notifications loaded once still show after the server
 * is stopped.
 */
package app.platform.club.feature.domain.presentation.screen.notification;

import static app.TestLogin.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.home.community.CommunityTab;
import app.ids.ViewIds;
import stubserver.StubServer;
import userprofile.view.UserProfileActivity;
import velrato.android.virtuagym.pro.exerk.R;
import velrato.android.virtuagym.structure.presentation.screen.home.overview.view.HomeActivity;

/** The notifications tab of the home screen: the seed's two unread notifications under their headers; opening one; the kept ones when the server is gone. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsFragmentTest {

    /**
     * Held as a field so a test can stop the server early or read the records it stores.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = CommunityTab.startAndLogIn();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The unread count on the community tab (the first tab); the bar draws its cells anew on each change. */
    private static String communityBadge(HomeActivity home) {
        // Cell 0 of the bar is the community tab. Child 1 of that cell is read as the badge, while
        // child 0 holds a tab's title, as the test's check on cell 1 reads it.
        ViewGroup cell = (ViewGroup) ((ViewGroup) home.findViewById(R.id.bottom_navigation)).getChildAt(0);
        return ((TextView) cell.getChildAt(1)).getText().toString();
    }

    /** The notifications tab's list, once it shows both headers and {@code rows} rows. */
    private static LinearLayout openTab(HomeActivity home, int rows) throws InterruptedException {
        ViewGroup tabs = home.findViewById(R.id.bottom_navigation);
        // Cell 1 is the notifications tab, which the first test confirms by its title.
        tabs.getChildAt(1).performClick();
        LinearLayout list = home.findViewById(ViewIds.notifications);
        // The list holds one view per header plus one per row, so with rows = 2 this waits for 4
        // children: schedule header, its row, social header, its row.
        CommunityTab.waitLong(() -> list.getChildCount() == 2 + rows);
        return list;
    }

    private static String text(View row) {
        // Only pass a notification row here; a header view has no notification text view.
        return ((TextView) row.findViewById(ViewIds.notification_text)).getText().toString();
    }

    @Test
    public void openingANotificationMarksItViewedOnTheServerAndFollowsItsLink() throws Exception {
        HomeActivity home = CommunityTab.openHome();
        // The assertion repeats the wait's condition, so the test fails if the wait ended without
        // the badge reaching "2".
        waitFor(() -> communityBadge(home).equals("2"));
        assertEquals("2", communityBadge(home));
        ViewGroup tabs = home.findViewById(R.id.bottom_navigation);
        assertEquals(home.getString(R.string.notifications), ((TextView) ((ViewGroup) tabs.getChildAt(1)).getChildAt(0)).getText().toString());
        LinearLayout list = openTab(home, 2);
        // The expected order is header at 0, row at 1, header at 2 and row at 3, which is why
        // Carl's row is child 3.
        assertEquals(ViewIds.notification_header_schedule, list.getChildAt(0).getId());
        assertEquals("Your class starts in one hour", text(list.getChildAt(1)));
        assertEquals(ViewIds.notification_header_social, list.getChildAt(2).getId());
        assertEquals("Carl Dekker started following you", text(list.getChildAt(3)));

        list.getChildAt(3).performClick();
        // Robolectric's shadow records the intent instead of launching the screen, so the test
        // reads its target class and extras here.
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(UserProfileActivity.class.getName(), opened.getComponent().getClassName());
        // The default of 0 makes a missing extra fail, since the expected user id is 2.
        assertEquals(2, opened.getIntExtra(UserProfileActivity.EXTRA_USER_ID, 0));
        waitFor(() -> communityBadge(home).equals("1"));
        assertEquals("1", communityBadge(home));
        // Opening a notification keeps it on the server, so both records are still listed there
        // and only the viewed flag differs.
        assertEquals(2, CommunityTab.serverList(server, "notifications").size());
        for (JsonElement notification : CommunityTab.serverList(server, "notifications")) {
            // Viewed must be true for guid n2 (Carl's row) and false for every other record.
            boolean opensCarl = notification.getAsJsonObject().get("guid").getAsString().equals("n2");
            assertEquals(opensCarl, notification.getAsJsonObject().get("viewed").getAsBoolean());
        }
    }

    @Test
    public void notificationsShownOnceStillShowWhenTheServerIsGone() throws Exception {
        // The first opening loads the notifications while the server runs. The second home
        // opening, after the stop, must show the same rows from what was kept.
        openTab(CommunityTab.openHome(), 2);
        server.stop();
        // The second home opening waits for the same two rows, now without a server to load them
        // from.
        LinearLayout list = openTab(CommunityTab.openHome(), 2);
        assertEquals("Carl Dekker started following you", text(list.getChildAt(3)));
    }
}
