/*
 * Raises local reminder notifications through the alarm receiver and follows each tap. Each
 * notification's content intent goes to the home screen and carries the real target as a nested
 * intent in an extra. The class reminder and the daily summary are sent as broadcasts after login
 * and sync against the stub server. The workout and habit reminders call their callbacks directly
 * on a receiver with no alarm type. targetOf reads a posted notification and checks it goes to
 * home; tap also sends the pending intent and starts home with it, so home's own handover runs.
 */
package velrato.android.virtuagym.structure.domain.reminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static app.TestLogin.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.TestLogin;
import app.activity.db.Activity2;
import app.common.base.domain.model.time.Duration;
import app.core.common.data.base.value.Distance;
import app.core.common.data.base.value.Speed;
import app.core.unit.DistanceUnit;
import app.core.unit.SpeedUnit;
import app.data.common.time.Timestamp;
import app.habits.model.habit.Habit;
import app.habits.model.habit.HabitDayProgress;
import app.habits.model.habit.HabitWeek;
import app.reminder2.HabitsReminderCallback;
import app.sets.SetType;
import stubserver.StubServer;
import velrato.android.virtuagym.structure.presentation.screen.diary.overview.view.DiaryActivity;
import velrato.android.virtuagym.structure.presentation.screen.home.overview.view.HomeActivity;
import velrato.android.virtuagym.structure.presentation.screen.schedule.detail.view.ScheduleEventDetailActivity;
import velrato.android.virtuagym.structure.presentation.screen.schedule.overview.view.ScheduleActivityTest;

/** Local reminders: each notification opens the home screen, which hands on to the reminder's own screen. */
@RunWith(RobolectricTestRunner.class)
public class AlarmReceiverTest {

    /**
     * The Robolectric application; notifications and started activities are read from its shadows.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** A receiver as an alarm without a known type leaves it: injected, nothing posted. */
    private AlarmReceiver receive(Intent intent) {
        AlarmReceiver receiver = new AlarmReceiver();
        // The intent carries no alarm_type extra; the receiver is returned so the reminder
        // callbacks can post through it.
        receiver.onReceive(app, intent);
        return receiver;
    }

    private Intent targetOf(int notificationId) {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Fails at once with the id in the message if nothing was posted under that id.
        Notification notification = shadowOf(manager).getNotification(notificationId);
        assertNotNull("no notification " + notificationId, notification);
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(HomeActivity.class.getName(), tap.getComponent().getClassName());
        // The screen the reminder is meant to open; home receives it in this extra and is expected
        // to start it.
        return tap.getParcelableExtra("extra_target_intent");
    }

    /**
     * A fixed activity record; only the active flag and the energy in kcal differ between callers.
     */
    private static Activity2 activity(int kcal, boolean active) {
        Activity2 activity = new Activity2(null, null, 77L, 1, 30, 0,
                new Duration(600, TimeUnit.SECONDS), true, 120,
                new Speed(10f, SpeedUnit.KMH), new Distance(2.5f, DistanceUnit.KM),
                null, 0L, null, 0L, null, 1, Timestamp.now(), Timestamp.now(), null, SetType.REPS,
                "run", null, null, null, false, null, true, false);
        activity.active = active;
        activity.setEnergy(kcal);
        return activity;
    }

    /** The screen that the tap on this notification opens, through the home screen as Android starts it. */
    private Intent tap(int notificationId) throws Exception {
        // Repeats the checks of targetOf before sending, so a missing notification fails with its
        // own message.
        targetOf(notificationId);
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(notificationId).contentIntent.send();
        // Home is built from the intent the pending intent started, so the same extras reach it as
        // on a real tap, and it then starts the target screen.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void aClassReminderThenTheDailySummaryEachTapOpensItsOwnScreen() throws Exception {
        // No @After in this class, so the server is stopped in the finally block.
        StubServer server = TestLogin.startServer();
        try {
            // The member's run is logged today.
            ScheduleActivityTest.clubWrite(server, "PUT", "activity/9001", "{\"timestamp\": " + Timestamp.now().getSeconds() + "}");
            TestLogin.logInAndSync("anna@example.com", "anna-pass-1");

            // The alarms go off as the reminder controller sets them: the booked class's, then the day's summary.
            app.sendBroadcast(new Intent(app, AlarmReceiver.class).putExtra("alarm_type", 192673)
                    .putExtra("event_guid", "ev-1001").putExtra("event_name", "Morning spin")
                    .putExtra("event_timestamp_seconds", Timestamp.now().getSeconds() + 3600).putExtra("event_club_id", 10L));
            waitFor(() -> shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(192673) != null);
            // Without event extras; this alarm posts the day's summary.
            app.sendBroadcast(new Intent(app, AlarmReceiver.class).putExtra("alarm_type", 192672));
            waitFor(() -> shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(192672) != null);

            Intent classScreen = tap(192673);
            assertEquals(ScheduleEventDetailActivity.class.getName(), classScreen.getComponent().getClassName());
            // The event guid and club id come through under the detail screen's own extra names.
            assertEquals("ev-1001", classScreen.getStringExtra("extra_event_id"));
            assertEquals(10L, classScreen.getLongExtra("extra_club_id", 0));
            assertEquals(DiaryActivity.class.getName(), tap(192672).getComponent().getClassName());
            String text = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(192672).extras.getString(Notification.EXTRA_TEXT);
            // The summary text must contain 250; the text itself is passed as the failure message.
            assertTrue(text, text.contains("250"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void workoutReminderOpensTheDiary() {
        AlarmReceiver receiver = receive(new Intent(app, AlarmReceiver.class));
        // One active 120 kcal activity and one inactive 80 kcal activity; the resulting
        // notification must point at the diary.
        new WorkoutReminderCallback(receiver).invoke(Arrays.asList(activity(120, true), activity(80, false)));
        assertEquals(DiaryActivity.class.getName(), targetOf(192671).getComponent().getClassName());
    }

    /** A cardio week of 30 minutes a day, every day planned, ending today with {@code doneToday} minutes. */
    private static List<HabitWeek> cardioWeek(float doneToday) {
        // Daily goal 30 and all seven days planned, so today is always a habit day.
        Habit habit = new Habit(1L, "h-1", 1L, "cardio", false, 30f, EnumSet.allOf(Habit.HabitDay.class),
                Timestamp.fromMillis(0), Timestamp.fromMillis(0), Timestamp.now(), Timestamp.now(), true);
        List<HabitDayProgress> days = new ArrayList<>();
        // Seven days, oldest first: back = 6 gives six days ago (6 × 86,400,000 ms back) and back
        // = 0 gives today; every earlier day is at the goal of 30.
        for (int back = 6; back >= 0; back--) {
            days.add(new HabitDayProgress(Timestamp.fromMillis(System.currentTimeMillis() - back * 86_400_000L), 30f,
                    back == 0 ? doneToday : 30f));
        }
        return Arrays.asList(new HabitWeek(habit, days));
    }

    @Test
    public void habitReminderOnlyForAPlannedDayNotDoneYet() {
        AlarmReceiver receiver = receive(new Intent(app, AlarmReceiver.class));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Today's goal already reached: nothing to remind of.
        new HabitsReminderCallback(receiver).invoke(cardioWeek(30f));
        // With 30 done of 30, no notification is posted under the reminder id.
        assertNull(shadowOf(manager).getNotification(192671));

        // With 0 of 30 done on a planned day, the reminder is posted and opens through home.
        new HabitsReminderCallback(receiver).invoke(cardioWeek(0f));
        targetOf(192671);
        String text = shadowOf(manager).getNotification(192671).extras.getString(Notification.EXTRA_TEXT);
        // The member has no first name here, so only the texts without a name fit.
        assertTrue(text, text.equals("Today is one of your habit days. \uD83D\uDCAA")
                || text.equals("You planned a habit for today. Go for it! \uD83D\uDCAA"));
    }
}
