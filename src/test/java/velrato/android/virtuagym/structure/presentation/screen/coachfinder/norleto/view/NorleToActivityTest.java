/*
 * Runs the coach finder against a stub server seeded from a modified copy of the project's seed
 * file. One test checks that a member of a club with coaches reaches the finder from the home menu
 * and sees one row with the coach's name and job, where the picture fails to load. The other
 * checks that a club without coaches shows the no-content view and an empty list. Before each
 * test, setUp rewrites the seed, starts the server on a temporary copy and logs in.
 */
package velrato.android.virtuagym.structure.presentation.screen.coachfinder.norleto.view;

import static app.TestLogin.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.TestLogin;
import app.android.common.App;
import app.coach.pager.view.CoachPagerFragmentTest;
import app.ids.ViewIds;
import stubserver.StubServer;
import velrato.android.virtuagym.pro.exerk.R;
import velrato.android.virtuagym.structure.presentation.screen.home.overview.view.HomeActivity;

/** The coach finder, offered in the home menu when the club turns it on: a member sees the club's coach profiles; a club without coaches says so. */
@RunWith(RobolectricTestRunner.class)
public class NorleToActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Carl's picture is one the server does not have
        JsonObject seed = JsonParser.parseString(Files.readString(Paths.get("stubs/server/seed.json"))).getAsJsonObject();
        // Only the first coach profile of club 10 gets an image path the server cannot serve; the
        // rest of the seed stays as read.
        seed.getAsJsonObject("collections").getAsJsonArray("club/10/coach/profiles").get(0).getAsJsonObject().addProperty("image", "/img/missing.jpg");
        // The modified seed is written to a temporary file that is deleted when the JVM exits, and
        // the server starts from that file instead of the default seed.
        Path file = Files.createTempFile("seed", ".json");
        file.toFile().deleteOnExit();
        Files.write(file, seed.toString().getBytes(StandardCharsets.UTF_8));
        server = TestLogin.startServer(file);
        TestLogin.logIn("anna@example.com", "anna-pass-1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theClubsCoachesAreListedWithNameAndJob() throws Exception {
        // The feature flag is what offers the coach finder in the home menu, and club 10 is the
        // club whose seeded coach is expected.
        App.prefs.preferences.edit().putLong("primary_club.id", 10L).putBoolean("feature.enable_coach_finder", true).commit();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The fab opens the menu, and the entry is found by its title text. Clicking its card must
        // start the finder.
        home.findViewById(R.id.fab_button).performClick();
        CoachPagerFragmentTest.menuItem(home.findViewById(R.id.screen_container), home.getString(R.string.coach_finder))
                .findViewById(R.id.card).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(NorleToActivity.class.getName(), opened.getComponent().getClassName());
        // Building the finder from the started intent keeps the test on the same path the menu
        // takes.
        NorleToActivity finder = Robolectric.buildActivity(NorleToActivity.class, opened).setup().get();
        waitFor(() -> finder.adapter.getItemCount() == 1);
        assertEquals(1, finder.adapter.getItemCount());
        RecyclerView list = finder.findViewById(ViewIds.coach_list);
        // A fixed 480 by 800 measure and layout makes the RecyclerView create its visible rows, so
        // getChildAt(0) returns the first coach's row.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        View row = list.getChildAt(0);
        assertEquals("Carl Dekker", ((TextView) row.findViewById(ViewIds.coach_name)).getText().toString());
        assertEquals("Personal trainer", ((TextView) row.findViewById(ViewIds.coach_profession)).getText().toString());
        ImageView picture = row.findViewById(ViewIds.coach_picture);
        // until the load has failed (Picasso hands results over in batches after 200 ms of the app's clock): it sets its error picture
        Drawable loading = picture.getDrawable();
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            return picture.getDrawable() != loading;
        });
        assertNotNull("a coach whose picture fails to load keeps the placeholder", picture.getDrawable());
        // With one coach listed, the no-content view must stay gone.
        assertEquals(View.GONE, finder.findViewById(ViewIds.no_content).getVisibility());
    }

    @Test
    public void aClubWithoutCoachesShowsNoContent() throws Exception {
        App.prefs.preferences.edit().putLong("primary_club.id", 11L).commit();
        // The finder is started directly rather than from the home menu, with the feature flag
        // left unset, for club 11, which is expected to have no coaches.
        NorleToActivity finder = Robolectric.buildActivity(NorleToActivity.class).setup().get();
        View noContent = finder.findViewById(ViewIds.no_content);
        waitFor(() -> noContent.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, noContent.getVisibility());
        assertEquals(0, finder.adapter.getItemCount());
    }
}
