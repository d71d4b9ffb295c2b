package velrato.android.virtuagym.structure.presentation.screen.schedule.overview.view;

import static app.TestLogin.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;

import app.TestLogin;
import app.android.common.App;
import app.navigation.NavigationItemView;
import stubserver.StubServer;
import sync.elralor.download.AppComponentHolder;
import velrato.android.ui.activity.presentation.screen.activity.browser.Flow;
import velrato.android.virtuagym.pro.exerk.R;
import velrato.android.virtuagym.structure.presentation.screen.diary.data.model.DiaryModifiedData;
import velrato.android.virtuagym.structure.presentation.screen.diary.overview.view.DiaryActivity;
import velrato.android.virtuagym.structure.presentation.screen.home.overview.view.HomeActivity;
import velrato.android.virtuagym.structure.presentation.screen.schedule.detail.view.ScheduleEventDetailActivity;

/** The schedule from the home menu after the login's sync: the day's classes, a class's calorie estimate, booking it into the diary with its reminder. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleActivityTest {

    private StubServer server;

    /** A write to the platform API as the club sets up its classes; signed as the coach where he joins. */
    public static void clubWrite(StubServer server, String method, String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/api/v0/" + path).openConnection();
        c.setRequestMethod(method);
        c.setDoOutput(true);
        if (path.endsWith("/join")) {
            c.setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString(
                    "coach@example.com:coach-pass-2".getBytes(StandardCharsets.UTF_8)));
        }
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        assertTrue(path + " " + c.getResponseCode(), c.getResponseCode() < 400);
        c.disconnect();
    }

    /** Logs in, lets the login's sync run, and taps the home menu's item with this title; returns the home screen. */
    public static HomeActivity tapInHomeMenu(int titleId) throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                TestLogin.logInAndSync("anna@example.com", "anna-pass-1")).setup().get();
        home.findViewById(R.id.fab_button).performClick();
        List<View> items = new ArrayList<>();
        collect(home.findViewById(R.id.screen_container), items);
        for (View item : items) {
            if (((TextView) item.findViewById(R.id.navigation_title)).getText().toString().equals(home.getString(titleId))) {
                item.findViewById(R.id.card).performClick();
            }
        }
        return home;
    }

    /** Logs in, lets the login's sync run, and taps the home menu's item with this title; returns the screen it opens. */
    public static Intent openFromHomeMenu(int titleId) throws Exception {
        Intent opened = shadowOf(tapInHomeMenu(titleId)).getNextStartedActivity();
        assertNotNull(opened);
        return opened;
    }

    private static void collect(View view, List<View> found) {
        if (view instanceof NavigationItemView) {
            found.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    /**
     * The club moves the seed's class to tomorrow, 10:00 to 11:00, as a bench-press class (the seed's
     * activity 7101, MET 5); the member logs in and opens the schedule from the home menu on tomorrow.
     */
    public static ScheduleActivity openTomorrow(StubServer server) throws Exception {
        Calendar start = Calendar.getInstance();
        start.add(Calendar.DAY_OF_YEAR, 1);
        start.set(Calendar.HOUR_OF_DAY, 10);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:00:00");
        String from = format.format(start.getTime());
        start.add(Calendar.HOUR_OF_DAY, 1);
        clubWrite(server, "PUT", "club/10/event/ev-1001", "{\"start\": \"" + from + "\", \"end\": \""
                + format.format(start.getTime()) + "\", \"activity_id\": 7101}");
        ScheduleActivity schedule = Robolectric.buildActivity(ScheduleActivity.class, openFromHomeMenu(R.string.schedule)).setup().get();
        // The definitions that the sync preloads are in before a class is opened.
        waitFor(() -> App.AppPrefs.sharedPreferences.getLong("preload_timestamp", 0L) > 0L);
        // Today has no classes; the next day has the club's class.
        waitFor(() -> schedule.findViewById(R.id.schedule_day_loader).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, schedule.findViewById(R.id.schedule_day_empty).getVisibility());
        schedule.findViewById(R.id.schedule_next_day).performClick();
        waitFor(() -> ((LinearLayout) schedule.findViewById(R.id.schedule_day_list)).getChildCount() > 0);
        return schedule;
    }

    /** Taps the day's first class; returns its screen, loaded. */
    public static ScheduleEventDetailActivity tapClass(ScheduleActivity schedule) throws Exception {
        ((LinearLayout) schedule.findViewById(R.id.schedule_day_list)).getChildAt(0).performClick();
        ScheduleEventDetailActivity detail = Robolectric.buildActivity(ScheduleEventDetailActivity.class,
                shadowOf(schedule).getNextStartedActivityForResult().intent).setup().get();
        waitFor(() -> detail.presenter.eventState != null);
        return detail;
    }

    @Before
    public void setUp() throws Exception {
        server = TestLogin.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void booksTodaysClassFromTheHomeMenuSeeingItsCalorieEstimateAndIsRemindedOfIt() throws Exception {
        // The class must start later on the same day: the device's day is made to be at its middle.
        TimeZone zone = TimeZone.getDefault();
        int hour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", 12 - hour)));
        try {
            // The club moves the seed's class to today, three hours from now for one hour, as a bench-press class (MET 5).
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:00:00");
            Calendar start = Calendar.getInstance();
            start.add(Calendar.HOUR_OF_DAY, 3);
            String from = format.format(start.getTime());
            start.add(Calendar.HOUR_OF_DAY, 1);
            clubWrite(server, "PUT", "club/10/event/ev-1001", "{\"start\": \"" + from + "\", \"end\": \""
                    + format.format(start.getTime()) + "\", \"activity_id\": 7101}");
            long classStart = format.parse(from).getTime();

            HomeActivity home = tapInHomeMenu(R.string.schedule);
            ShadowActivity.IntentForResult opened = shadowOf(home).getNextStartedActivityForResult();
            assertEquals(27, opened.requestCode);
            ScheduleActivity schedule = Robolectric.buildActivity(ScheduleActivity.class, opened.intent).setup().get();
            waitFor(() -> App.AppPrefs.sharedPreferences.getLong("preload_timestamp", 0L) > 0L);
            waitFor(() -> ((LinearLayout) schedule.findViewById(R.id.schedule_day_list)).getChildCount() > 0);
            TextView row = (TextView) ((LinearLayout) schedule.findViewById(R.id.schedule_day_list)).getChildAt(0);
            assertTrue(row.getText().toString(), row.getText().toString().contains("Morning spin"));

            ScheduleEventDetailActivity detail = tapClass(schedule);
            TextView kcal = detail.findViewById(R.id.header_event_kcal);
            waitFor(() -> kcal.getText().length() > 0);
            // 5 MET x 62 kg (the synced profile) x 1 h
            assertEquals("310", kcal.getText().toString());
            // laid out below the toolbar, where it can be read
            int[] kcalAt = new int[2];
            int[] toolbarAt = new int[2];
            kcal.getLocationInWindow(kcalAt);
            detail.findViewById(R.id.toolbar).getLocationInWindow(toolbarAt);
            assertTrue(kcal.isShown() && kcal.getWidth() > 0 && kcalAt[0] > 0);
            assertTrue(kcalAt[1] >= toolbarAt[1] + detail.findViewById(R.id.toolbar).getHeight());

            detail.findViewById(R.id.action_button).performClick();
            waitFor(detail::isFinishing);
            assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
            assertEquals(1, DatabaseUtils.queryNumEntries(AppComponentHolder.getAppGraph().database(), "clubevent", "event_id = ?", new String[]{"ev-1001"}));
            // The booking goes back through the schedule to the home screen, which opens the diary.
            shadowOf(schedule).receiveResult(detail.getIntent(), Activity.RESULT_OK, shadowOf(detail).getResultIntent());
            assertTrue(schedule.isFinishing());
            DiaryModifiedData data = (DiaryModifiedData) shadowOf(schedule).getResultIntent().getBundleExtra("extra_flow_data")
                    .getSerializable("extra_diary_modified_data");
            assertEquals(Flow.EVENT_BOOKED, data.getFlow());
            shadowOf(home).receiveResult(opened.intent, Activity.RESULT_OK, shadowOf(schedule).getResultIntent());
            Intent diary = shadowOf(home).getNextStartedActivity();
            assertEquals(DiaryActivity.class.getName(), diary.getComponent().getClassName());
            assertEquals("ev-1001", ((DiaryModifiedData) diary.getSerializableExtra("extra_diary_modified_data")).getEventGuid());

            // The class's reminder, one hour before it (the default advance setting).
            AlarmManager alarms = (AlarmManager) schedule.getSystemService(Context.ALARM_SERVICE);
            ShadowAlarmManager.ScheduledAlarm reminder = shadowOf(alarms).peekNextScheduledAlarm();
            assertNotNull(reminder);
            assertEquals(classStart - 3600 * 1000, reminder.getTriggerAtMs());
            assertEquals("ev-1001", shadowOf(reminder.operation).getSavedIntent().getStringExtra("event_guid"));
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
