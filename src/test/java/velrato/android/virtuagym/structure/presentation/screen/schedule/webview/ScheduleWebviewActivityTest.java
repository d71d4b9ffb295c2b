/*
 * Checks that the home menu's week-schedule item opens the club's week page in a web view. The
 * test starts its own stub server and stops it in the finally block. It finds the
 * ScheduleWebFragment among the activity's fragments and reads the last URL its web view loaded
 * through Robolectric's shadow.
 */
package velrato.android.virtuagym.structure.presentation.screen.schedule.webview;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.TestLogin;
import stubserver.StubServer;
import velrato.android.virtuagym.pro.exerk.R;
import velrato.android.virtuagym.structure.presentation.screen.schedule.overview.view.ScheduleActivityTest;

/** The schedule as a web page, from the home menu: this week of the club's classes page opens. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleWebviewActivityTest {

    @Test
    public void opensThisWeekOfTheClubsClassesPage() throws Exception {
        StubServer server = TestLogin.startServer();
        try {
            ScheduleWebviewActivity activity = Robolectric.buildActivity(ScheduleWebviewActivity.class,
                    ScheduleActivityTest.openFromHomeMenu(R.string.schedule_week)).setup().get();
            ScheduleWebFragment fragment = null;
            for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
                // If more than one ScheduleWebFragment were present, the last one would be kept;
                // assertNotNull fails when there is none.
                if (f instanceof ScheduleWebFragment) fragment = (ScheduleWebFragment) f;
            }
            assertNotNull(fragment);
            String url = shadowOf((WebView) fragment.requireView()).getLastLoadedUrl();
            // The URL must point at the stub server, carry club 10 as pref_club=10 and name today
            // in yyyy-MM-dd form as the week, with today taken in the default time zone.
            assertTrue(url, url.startsWith(server.baseUrl()) && url.contains("pref_club=10")
                    && url.contains("/week/" + new SimpleDateFormat("yyyy-MM-dd").format(new Date())));
        } finally {
            server.stop();
        }
    }
}
