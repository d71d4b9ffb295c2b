/*
 * Opens the club detail screen for a club whose last two item fields are empty, after starting the
 * stub server and logging in. It checks that the club's name is shown while the line for today's
 * hours stays hidden. The last check builds OpeningHours from null and expects an empty text.
 */
package velrato.android.virtuagym.structure.presentation.screen.club.detail.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.TestLogin;
import app.ids.ViewIds;
import club.dormerex.OpeningHours;
import stubserver.StubServer;
import velrato.android.virtuagym.structure.presentation.screen.club.detail.model.ClubDetailItem;

/** A club that lists no opening hours: its detail shows no opening-hours line (the 24-hour club: ClubFinderActivityTest). */
@RunWith(RobolectricTestRunner.class)
public class ClubDetailActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestLogin.startServer();
        TestLogin.logIn("anna@example.com", "anna-pass-1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void clubWithoutOpeningHoursShowsNone() throws Exception {
        // The item is passed under the extra key the detail screen reads; its last two strings are
        // empty.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClubDetailActivity.class)
                .putExtra("extra_club_detail_item", new ClubDetailItem(11L, "Park Studio", "Delft", "", ""));
        ClubDetailActivity detail = Robolectric.buildActivity(ClubDetailActivity.class, intent).setup().get();
        // The condition is constant false, so this call only pauses, giving the detail's loads
        // time to answer before the checks run.
        TestLogin.waitFor(() -> false);

        assertEquals("Park Studio", ((TextView) detail.findViewById(ViewIds.club_name)).getText().toString());
        assertFalse(detail.findViewById(ViewIds.club_opening_hours_today).isShown());
        assertEquals("", new OpeningHours(null).getOpeningHoursForToday());
    }
}
