package velrato.android.virtuagym.structure.presentation.screen.coachfinder.norleto.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.nio.file.Paths;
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
import stubserver.StubServer;
import velrato.android.virtuagym.structure.presentation.screen.access.cma.view.CmaAccessActivity;

/** The coach finder: a member sees the club's coach profiles; a club without coaches says so. */
@RunWith(RobolectricTestRunner.class)
public class NorleToActivityTest {

    private StubServer server;

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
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
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theClubsCoachesAreListedWithNameAndJob() throws Exception {
        App.prefs.preferences.edit().putLong("primary_club.id", 10L).commit();
        NorleToActivity finder = Robolectric.buildActivity(NorleToActivity.class).setup().get();
        waitFor(() -> finder.adapter.getItemCount() == 1);
        assertEquals(1, finder.adapter.getItemCount());
        RecyclerView list = finder.findViewById(ViewIds.coach_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        View row = list.getChildAt(0);
        assertEquals("Carl Dekker", ((TextView) row.findViewById(ViewIds.coach_name)).getText().toString());
        assertEquals("Personal trainer", ((TextView) row.findViewById(ViewIds.coach_profession)).getText().toString());
        assertEquals(View.GONE, finder.findViewById(ViewIds.no_content).getVisibility());
    }

    @Test
    public void aClubWithoutCoachesShowsNoContent() throws Exception {
        App.prefs.preferences.edit().putLong("primary_club.id", 11L).commit();
        NorleToActivity finder = Robolectric.buildActivity(NorleToActivity.class).setup().get();
        View noContent = finder.findViewById(ViewIds.no_content);
        waitFor(() -> noContent.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, noContent.getVisibility());
        assertEquals(0, finder.adapter.getItemCount());
    }
}
