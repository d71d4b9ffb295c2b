package app.reminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import app.android.common.App;
import velrato.android.virtuagym.Virtuagym;

/** After a reboot the workout and daily summary reminders and the next booked class's reminder are set again. */
@RunWith(RobolectricTestRunner.class)
public class ReminderBootReceiverTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private TimeZone zone;

    @Before
    public void setUp() {
        // The booked class must start later on the same day: the device's day is made to be at its middle.
        zone = TimeZone.getDefault();
        int hour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", 12 - hour)));
        // A signed-in member whose club has the schedule, as login and the club sync store them.
        App.prefs.preferences.edit().putLong("profile.userid", 1L)
                .putStringSet("club_features_enabled_by_any_club", Collections.singleton("enable_schedule"))
                // The times picked on the notification settings screen.
                .putInt("usersettings.reminder.workout.hourofday", 16).putInt("usersettings.reminder.workout.minute", 35)
                .putInt("usersettings.reminder.dailysummary.hourofday", 20).putInt("usersettings.reminder.dailysummary.minute", 10)
                .commit();
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    private static long next(int hour, int minute) {
        Calendar at = Calendar.getInstance();
        at.set(Calendar.HOUR_OF_DAY, hour);
        at.set(Calendar.MINUTE, minute);
        at.set(Calendar.SECOND, 0);
        at.set(Calendar.MILLISECOND, 0);
        if (at.before(Calendar.getInstance())) {
            at.add(Calendar.DATE, 1);
        }
        return at.getTimeInMillis();
    }

    /** Scheduled alarms by the alarm type their broadcast carries. */
    private Map<Integer, ShadowAlarmManager.ScheduledAlarm> alarms() {
        AlarmManager manager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        Map<Integer, ShadowAlarmManager.ScheduledAlarm> byType = new HashMap<>();
        List<ShadowAlarmManager.ScheduledAlarm> scheduled = shadowOf(manager).getScheduledAlarms();
        for (ShadowAlarmManager.ScheduledAlarm alarm : scheduled) {
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
            byType.put(intent.getIntExtra("alarm_type", 0), alarm);
        }
        return byType;
    }

    @Test
    public void bootSetsTheRemindersAgain() {
        long classStart = System.currentTimeMillis() / 1000 + 3 * 3600;
        ContentValues booked = new ContentValues();
        booked.put("event_id", "ev-2001");
        booked.put("club_id", 10L);
        booked.put("name", "Evening yoga");
        booked.put("start_time", classStart);
        booked.put("end_time", classStart + 3600);
        booked.put("joined", 1);
        Virtuagym.database.getWritableDatabase().insert("clubevent", null, booked);

        // Not a boot: nothing is set.
        new ReminderBootReceiver().onReceive(app, new Intent(Intent.ACTION_MY_PACKAGE_REPLACED));
        assertTrue(alarms().isEmpty());

        new ReminderBootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        Map<Integer, ShadowAlarmManager.ScheduledAlarm> alarms = alarms();
        assertEquals(3, alarms.size());
        assertEquals(next(16, 35), alarms.get(192671).getTriggerAtMs());
        assertEquals(next(20, 10), alarms.get(192672).getTriggerAtMs());
        ShadowAlarmManager.ScheduledAlarm classReminder = alarms.get(192673);
        assertNotNull(classReminder);
        // One hour before the class, as the default advance setting says.
        assertEquals((classStart - 3600) * 1000, classReminder.getTriggerAtMs());
        assertEquals("ev-2001", shadowOf(classReminder.operation).getSavedIntent().getStringExtra("event_guid"));
    }
}
