package velrato.android.virtuagym.structure.presentation.screen.schedule.detail.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.TestLogin;
import app.android.common.App;
import stubserver.StubServer;
import velrato.android.ui.activity.presentation.screen.activity.browser.Flow;
import velrato.android.virtuagym.pro.exerk.R;
import velrato.android.virtuagym.structure.presentation.screen.diary.data.model.DiaryModifiedData;

/** Class detail on screen: the calorie estimate of the class, and a booking handed back for the diary. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleEventDetailActivityTest {

    private StubServer server;

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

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

    @Before
    public void setUp() throws Exception {
        server = TestLogin.startServer();
        TestLogin.logIn("anna@example.com", "anna-pass-1");
        // The member's weight and club, as the first sync after login stores them.
        App.prefs.preferences.edit().putLong("primary_club.id", 10L).putFloat("profile.weight", 62f).commit();
        // The class is a spinning class: its activity's MET value gives the estimate.
        clubWrite(server, "PUT", "activity/definition/88", "{\"id\": 88, \"name\": \"Spinning\", \"met\": 8.0, \"type\": 1, \"timestamp_edit\": 1700000000}");
        clubWrite(server, "PUT", "club/10/event/ev-1001", "{\"activity_id\": 88}");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsTheCaloriesAndHandsTheBookingToTheDiary() throws Exception {
        ScheduleEventDetailActivity activity = Robolectric.buildActivity(ScheduleEventDetailActivity.class,
                ScheduleEventDetailActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), "ev-1001", 10L))
                .setup().get();
        TextView kcal = activity.findViewById(R.id.header_event_kcal);
        waitFor(() -> kcal.getText().length() > 0);
        // 8 MET x 62 kg x 0.75 h
        assertEquals("372", kcal.getText().toString());
        assertEquals("45" + activity.getString(R.string.duration_minutes_veryshort),
                ((TextView) activity.findViewById(R.id.header_event_duration)).getText().toString());

        activity.findViewById(R.id.action_button).performClick();
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        DiaryModifiedData data = (DiaryModifiedData) result.getBundleExtra("extra_flow_data").getSerializable("extra_diary_modified_data");
        assertNotNull(data);
        assertEquals("ev-1001", data.getEventGuid());
        assertEquals(Flow.EVENT_BOOKED, data.getFlow());
        assertEquals(activity.presenter.scheduleEvent.startTime.getMillis(), data.getTimestamp().getMillis());
    }
}
