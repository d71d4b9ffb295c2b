package velrato.android.virtuagym.structure.presentation.screen.schedule.webview;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.data.common.time.Timestamp;

/** The schedule as a web page: the week of the asked day of the club's classes page opens. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleWebviewActivityTest {

    @Test
    public void opensTheWeekOfTheDay() {
        Calendar day = Calendar.getInstance();
        day.set(2030, Calendar.JANUARY, 7, 12, 0, 0);
        ScheduleWebviewActivity activity = Robolectric.buildActivity(ScheduleWebviewActivity.class,
                ScheduleWebviewActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), "70",
                        Timestamp.fromMillis(day.getTimeInMillis()))).setup().get();
        ScheduleWebFragment fragment = null;
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ScheduleWebFragment) fragment = (ScheduleWebFragment) f;
        }
        assertNotNull(fragment);
        String url = shadowOf((WebView) fragment.requireView()).getLastLoadedUrl();
        assertTrue(url, url.contains("/week/2030-01-07") && url.endsWith("&schedule_id=70"));
    }
}
