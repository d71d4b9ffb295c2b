/*
 * Opens the notification settings screen against the logged-in stub server and checks it end to
 * end. The first test reads the push types the server sends, turns pushes on, unticks likes, waits
 * until the settings repository reports the change and opens the screen again to see the stored
 * value. The second inserts a booked class into the local database, picks a 15-minute reminder
 * from the dialog, and reads the alarm Robolectric records for it; it then turns booked-class
 * reminders off and expects no such alarm. tearDown restores the default time zone when a test has
 * changed it.
 */
package notifications.settings.view;

import static app.TestLogin.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.ContentValues;
import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.util.Calendar;
import java.util.Collections;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import app.TestLogin;
import app.android.common.App;
import app.component.ComponentImpl;
import app.ids.ViewIds;
import app.model.settings.NotificationSettings.NotificationType;
import app.settings.repository.UserSettingsRepository;
import notifications.settings.model.ReminderInAdvance;
import stubserver.StubServer;
import sync.elralor.download.AppComponentHolder;
import velrato.android.virtuagym.Virtuagym;

/**
 * The notification settings screen: the user's push types from the server, one turned off and kept there; the
 * booked-class reminder moved by a new offset and removed when turned off.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationSettingsActivityTest {

    private StubServer server;
    /**
     * Holds the default time zone from before a test changed it; it stays null in tests that do
     * not change it.
     */
    private TimeZone zone;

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
        // The zone is restored only when a test saved it, so the other test leaves the default as
        // it was.
        if (zone != null) {
            TimeZone.setDefault(zone);
        }
    }

    private static NotificationSettingsActivity openLoaded() throws InterruptedException {
        NotificationSettingsActivity activity = Robolectric.buildActivity(NotificationSettingsActivity.class).setup().get();
        // The settings container becomes visible only once the server's settings are loaded, so
        // the checks wait for it rather than for the activity to be created.
        waitFor(() -> activity.findViewById(ViewIds.notification_settings).getVisibility() == View.VISIBLE);
        return activity;
    }

    private static boolean checked(NotificationSettingsActivity activity, int id) {
        // Works for both the switch and the checkboxes, since each is a CompoundButton.
        return ((CompoundButton) activity.findViewById(id)).isChecked();
    }

    @Test
    public void pushTypesShowTheServersSettingsAndATurnedOffTypeStaysOff() throws Exception {
        NotificationSettingsActivity activity = openLoaded();
        assertTrue(checked(activity, ViewIds.checkbox_like));
        assertTrue(checked(activity, ViewIds.checkbox_social_follower));
        assertFalse(checked(activity, ViewIds.checkbox_social_achievement));
        // The screen stays open once it has loaded.
        assertFalse(activity.isFinishing());

        // No push registration on this device: push is off and its types are hidden until it is turned on.
        assertFalse(checked(activity, ViewIds.notifications_switch));
        assertEquals(View.GONE, activity.findViewById(ViewIds.push_checkboxes).getVisibility());
        activity.findViewById(ViewIds.notifications_switch).performClick();
        // Turning pushes on shows the push type checkboxes once the screen has handled the change,
        // so the test waits for that.
        waitFor(() -> activity.findViewById(ViewIds.push_checkboxes).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.push_checkboxes).getVisibility());

        activity.findViewById(ViewIds.checkbox_like).performClick();
        assertFalse(checked(activity, ViewIds.checkbox_like));

        UserSettingsRepository repository = ((ComponentImpl) AppComponentHolder.getAppGraph()).getUserSettingsRepository();
        // The repository's value can still be the old one right after the click, so the check is
        // repeated until it reads 0.
        waitFor(() -> Integer.valueOf(0).equals(repository.get().toBlocking().value().getValue(NotificationType.PUSH_SOCIAL_LIKES)));
        assertEquals(Integer.valueOf(0), repository.get().toBlocking().value().getValue(NotificationType.PUSH_SOCIAL_LIKES));

        // Opened again, the screen shows the server's copy.
        NotificationSettingsActivity again = openLoaded();
        // A second instance of the screen reads likes as unticked, so the change was kept and not
        // only shown on the first screen.
        assertFalse(checked(again, ViewIds.checkbox_like));
        assertTrue(checked(again, ViewIds.checkbox_social_follower));
    }

    /** The next booked class's reminder alarm (its trigger time in ms), or null. */
    private static Long classReminderAt() {
        AlarmManager manager = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(manager).getScheduledAlarms()) {
            // Only the alarm whose pending intent has this alarm_type extra is returned; a missing
            // extra reads as 0 and does not match.
            if (shadowOf(alarm.operation).getSavedIntent().getIntExtra("alarm_type", 0) == 192673) {
                return alarm.getTriggerAtMs();
            }
        }
        return null;
    }

    @Test
    public void aNewClassReminderOffsetMovesTheReminderAndTurningItOffRemovesIt() throws Exception {
        // The booked class must start later on the same day: the device's day is made to be at its middle.
        zone = TimeZone.getDefault();
        int hour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // The default zone is shifted so local time is about noon: with a UTC hour of 20, 12 - 20
        // = -8 gives "GMT-08:00", and a UTC hour of 3 gives "GMT+09:00". A class 3 hours later
        // then falls on the same local day.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", 12 - hour)));
        // The schedule feature must be marked enabled, or the booked-class reminder settings stay
        // hidden.
        App.prefs.preferences.edit().putStringSet("club_features_enabled_by_any_club", Collections.singleton("enable_schedule")).commit();
        // Start times are in seconds, so the class starts three hours from now.
        long classStart = System.currentTimeMillis() / 1000 + 3 * 3600;
        ContentValues booked = new ContentValues();
        booked.put("event_id", "ev-2001");
        booked.put("club_id", 10L);
        booked.put("name", "Evening yoga");
        booked.put("start_time", classStart);
        booked.put("end_time", classStart + 3600);
        booked.put("joined", 1);
        // The booked class is written straight into the app's local database table, with joined
        // set to 1 to mark it as booked.
        Virtuagym.database.getWritableDatabase().insert("clubevent", null, booked);

        NotificationSettingsActivity activity = openLoaded();
        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.joined_event_reminder_container).getVisibility());
        activity.findViewById(ViewIds.settings_reminder_booked_events).performClick();
        ListView options = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The dialog's items follow the enum order, so the 15-minute option is picked by its
        // ordinal.
        options.performItemClick(null, ReminderInAdvance.FIFTEEN_MINUTES.ordinal(), 0);
        // The reminder is due 900 seconds (15 minutes) before the class start, converted to
        // milliseconds: start minus 900, times 1000.
        waitFor(() -> Long.valueOf((classStart - 900) * 1000).equals(classReminderAt()));
        assertEquals(Long.valueOf((classStart - 900) * 1000), classReminderAt());
        // The row's label shows the chosen offset as the enum formats it for display.
        assertEquals(ReminderInAdvance.FIFTEEN_MINUTES.toDisplayableString(activity),
                ((TextView) activity.findViewById(ViewIds.settings_reminder_booked_events)).getText().toString());

        // Booked-class reminders off: the alarm is cancelled and not set again.
        activity.findViewById(ViewIds.settings_checkbox_reminder_booked_events).performClick();
        waitFor(() -> false);
        // No booked-class reminder alarm is left scheduled after the switch is turned off.
        assertEquals(null, classReminderAt());
    }
}
