package velrato.android.virtuagym.structure.presentation.screen.schedule.overview.view;

import static app.TestLogin.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.util.Calendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.TestLogin;
import app.android.common.App;
import app.data.common.time.Timestamp;
import stubserver.StubServer;
import velrato.android.virtuagym.pro.exerk.R;
import velrato.android.virtuagym.structure.presentation.screen.schedule.overview.view.day.ScheduleDayFragment;

/** The schedule overview: the club's classes of a day, and a day without classes. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleActivityTest {

    private StubServer server;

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

    private ScheduleDayFragment dayFragment(ScheduleActivity activity) {
        return (ScheduleDayFragment) activity.scheduleFragment.getChildFragmentManager().findFragmentById(R.id.schedule_day_container);
    }

    @Test
    public void dayShowsItsClassesAndTheNextDayNone() throws Exception {
        Calendar day = Calendar.getInstance();
        day.set(2030, Calendar.JANUARY, 7, 12, 0, 0);
        ActivityController<ScheduleActivity> controller = Robolectric.buildActivity(ScheduleActivity.class,
                ScheduleActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), null,
                        Timestamp.fromMillis(day.getTimeInMillis()))).setup();
        ScheduleActivity activity = controller.get();

        waitFor(() -> dayFragment(activity) != null && !dayFragment(activity).events.isEmpty());
        assertEquals(1, dayFragment(activity).events.size());
        assertEquals("Morning spin", dayFragment(activity).events.get(0).name);

        activity.findViewById(R.id.schedule_next_day).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> dayFragment(activity).getView() != null
                && dayFragment(activity).getView().findViewById(R.id.schedule_day_loader).getVisibility() == View.GONE);
        assertTrue(dayFragment(activity).events.isEmpty());
        assertEquals(View.VISIBLE, dayFragment(activity).getView().findViewById(R.id.schedule_day_empty).getVisibility());
        controller.pause().stop().destroy();
    }
}
