package velrato.android.virtuagym.structure.domain.reminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.activity.db.Activity2;
import app.common.base.domain.model.time.Duration;
import app.core.common.data.base.value.Distance;
import app.core.common.data.base.value.Speed;
import app.core.unit.DistanceUnit;
import app.core.unit.SpeedUnit;
import app.data.common.time.Timestamp;
import app.reminder2.DailySummaryCallback;
import app.reminder2.ReminderNotificationCallback;
import app.sets.SetType;
import velrato.android.virtuagym.structure.presentation.screen.diary.overview.view.DiaryActivity;
import velrato.android.virtuagym.structure.presentation.screen.home.overview.view.HomeActivity;
import velrato.android.virtuagym.structure.presentation.screen.schedule.detail.view.ScheduleEventDetailActivity;

/** Local reminders: each notification opens the home screen, which hands on to the reminder's own screen. */
@RunWith(RobolectricTestRunner.class)
public class AlarmReceiverTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** A receiver as an alarm without a known type leaves it: injected, nothing posted. */
    private AlarmReceiver receive(Intent intent) {
        AlarmReceiver receiver = new AlarmReceiver();
        receiver.onReceive(app, intent);
        return receiver;
    }

    private Intent targetOf(int notificationId) {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(notificationId);
        assertNotNull("no notification " + notificationId, notification);
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(HomeActivity.class.getName(), tap.getComponent().getClassName());
        return tap.getParcelableExtra("extra_target_intent");
    }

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

    @Test
    public void dailySummaryOpensTheDiary() {
        AlarmReceiver receiver = receive(new Intent(app, AlarmReceiver.class));
        new DailySummaryCallback(receiver).invoke(Arrays.asList(activity(120, true), activity(80, true), activity(500, false)));
        Intent target = targetOf(192672);
        assertEquals(DiaryActivity.class.getName(), target.getComponent().getClassName());
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        String text = shadowOf(manager).getNotification(192672).extras.getString(Notification.EXTRA_TEXT);
        assertEquals(true, text.contains("200"));
    }

    @Test
    public void classReminderOpensTheClass() {
        Intent alarm = new Intent(app, AlarmReceiver.class)
                .putExtra("event_guid", "ev-1001")
                .putExtra("event_name", "Morning spin")
                .putExtra("event_timestamp_seconds", Timestamp.now().getSeconds() + 3600)
                .putExtra("event_club_id", 10L);
        AlarmReceiver receiver = receive(alarm);
        new ReminderNotificationCallback(receiver).invoke(true);
        Intent target = targetOf(192673);
        assertEquals(ScheduleEventDetailActivity.class.getName(), target.getComponent().getClassName());
        assertEquals("ev-1001", target.getStringExtra("extra_event_id"));
        assertEquals(10L, target.getLongExtra("extra_club_id", 0));
    }

    @Test
    public void workoutReminderOpensTheDiary() {
        AlarmReceiver receiver = receive(new Intent(app, AlarmReceiver.class));
        new WorkoutReminderCallback(receiver).invoke(Arrays.asList(activity(120, true), activity(80, false)));
        assertEquals(DiaryActivity.class.getName(), targetOf(192671).getComponent().getClassName());
    }
}
