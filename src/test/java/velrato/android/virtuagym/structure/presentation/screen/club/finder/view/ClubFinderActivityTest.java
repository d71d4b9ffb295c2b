/*
 * Runs the club finder against the stub server as a logged-in member whose primary club is written
 * into the preferences by hand. The test moves from an empty result for a service no club offers,
 * through the service search dialog, to a one-club list and then that club's detail screen. A
 * local waitFor polls a condition while advancing both real time and the main looper.
 * tapListFooter opens the list by touching its footer and returns the list's adapter.
 */
package velrato.android.virtuagym.structure.presentation.screen.club.finder.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.TestLogin;
import app.android.common.App;
import app.ids.ViewIds;
import stubserver.StubServer;
import velrato.android.virtuagym.pro.exerk.R;
import velrato.android.virtuagym.structure.presentation.screen.club.detail.view.ClubDetailActivity;

/** The club finder: clubs of the visible map area that offer the services searched for; a club picked from the list opens its detail with today's opening hours. */
@RunWith(RobolectricTestRunner.class)
public class ClubFinderActivityTest {

    private StubServer server;

    /** Lets the network answer and the screen's delayed steps (camera settling, footer animations) run. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls at most 100 times. Each round sleeps 50 ms of real time for the network and
        // advances the main looper by 100 ms for delayed work, so a condition that never holds
        // costs about 5 s of real time and 10 s of looper time. The method returns without failing
        // either way.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @Before
    public void setUp() throws Exception {
        server = TestLogin.startServer();
        TestLogin.logIn("anna@example.com", "anna-pass-1");
        // The member's club, as the first sync after login stores it (the sync service does not run here).
        App.prefs.preferences.edit().putLong("primary_club.id", 10L).commit();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static RecyclerView.Adapter<?> tapListFooter(ClubFinderActivity activity) {
        View footer = activity.findViewById(R.id.club_finder_list_footer);
        // Sends a down and an up at the same point 50 ms apart as raw touch events rather than
        // calling performClick; idle() then runs whatever the touch posted before the adapter is
        // read.
        long now = SystemClock.uptimeMillis();
        footer.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        footer.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idle();
        return ((RecyclerView) activity.findViewById(R.id.club_finder_list)).getAdapter();
    }

    @Test
    public void searchesTheVisibleAreaByServiceAndOpensAClub() throws Exception {
        // Opened for a service no club offers: the area around the member's club shows no clubs.
        Intent intent = ClubFinderActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), new ArrayList<>(Arrays.asList("climbing")));
        ClubFinderActivity activity = Robolectric.buildActivity(ClubFinderActivity.class, intent).setup().get();
        // A false condition makes this the full 100-round wait, which gives the first area search
        // time to answer before the empty list is checked.
        waitFor(() -> false);
        assertEquals(0, tapListFooter(activity).getItemCount());

        // The fab's search lists the club's services; searching for the sauna finds the member's club.
        activity.findViewById(R.id.fab).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog search = (AlertDialog) ShadowDialog.getLatestDialog();
        // The search dialog lists two services. Position 0 is picked and confirmed, and the wait
        // then lasts until the list hint turns visible after the new search.
        assertEquals(2, search.getListView().getCount());
        search.getListView().performItemClick(null, 0, 0);
        search.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TextView hint = activity.findViewById(R.id.club_finder_list_hint);
        waitFor(() -> hint.getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.clubinfo_finder_list_hint), hint.getText().toString());

        RecyclerView.Adapter adapter = tapListFooter(activity);
        assertEquals(1, adapter.getItemCount());
        RecyclerView list = activity.findViewById(R.id.club_finder_list);
        // Row 0 is created with view type 0 and bound by hand, so its name can be read without a
        // layout pass of the list.
        RecyclerView.ViewHolder club = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(club, 0);
        assertEquals("Harbour Gym", ((TextView) club.itemView.findViewById(R.id.club_name)).getText().toString());

        club.itemView.performClick();
        // The click must have started the detail screen. Building the detail from that very intent
        // checks that the extras the list put in are the ones the detail reads.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(ClubDetailActivity.class.getName(), opened.getComponent().getClassName());
        ClubDetailActivity detail = Robolectric.buildActivity(ClubDetailActivity.class, opened).setup().get();
        assertEquals("Harbour Gym", ((TextView) detail.findViewById(ViewIds.club_name)).getText().toString());
        assertEquals("Leiden", ((TextView) detail.findViewById(ViewIds.club_location)).getText().toString());
        TextView openingHours = detail.findViewById(ViewIds.club_opening_hours_today);
        // Today's hours arrive after the screen is up, so the test waits for the line to be shown
        // before comparing its text.
        TestLogin.waitFor(openingHours::isShown);
        assertEquals("Open 24 hours today", openingHours.getText().toString());
    }
}
