/*
 * Checks NotificationSettingsPresenter with hand-set fields and a PrivacySettingsView built as a
 * dynamic proxy that records the calls made on it. The first test turns pushes off through the
 * model while no device registration exists and expects the view to show the saved message and
 * hide the loader. The second sets workout reminder times and reads the stored minute from prefs
 * and the alarms Robolectric records on the controller's AlarmManager. With reminders off the time
 * is stored but no alarm is set at that time; with reminders on the new time is shown and an alarm
 * is set for it.
 */
package notifications.settings.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.text.format.DateFormat;

import androidx.fragment.app.FragmentActivity;

import java.lang.reflect.Proxy;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import app.TestLogin;
import app.android.common.App;
import app.component.ApplicationComponent;
import app.player.injection.DependencyFactory;
import app.privacy.settings.view.PrivacySettingsView;
import notifications.settings.model.NotificationSettingsModel;
import stubserver.StubServer;
import velrato.android.virtuagym.structure.domain.db.fcm.deviceregistration.DeviceRegistrationDataMapper;

/**
 * Notification settings: pushes turned off without a device registration; a new reminder time stored, shown
 * and its reminder rescheduled.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationSettingsPresenterTest {

    private StubServer server;
    /**
     * A copy-on-write list lets the proxy record calls from whatever thread the presenter uses
     * while the test reads them.
     */
    private final List<String> calls = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = TestLogin.startServer();
        TestLogin.logIn("anna@example.com", "anna-pass-1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void pushesTurnedOffWithoutARegistrationShowTheUnregisteredState() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The reminder controller and API client come from the application component of a real
        // activity, so they are wired the way the app wires them.
        ApplicationComponent component = DependencyFactory.getApplicationComponent(host);
        NotificationSettingsPresenter presenter = new NotificationSettingsPresenter();
        presenter.reminderNotificationController = component.getReminderNotificationController();
        // The proxy records the name of every view method called and returns null; that fits
        // methods returning void or an object, while a method returning a primitive would throw on
        // this null.
        presenter.view = (PrivacySettingsView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{PrivacySettingsView.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    return null;
                });
        NotificationSettingsModel model = new NotificationSettingsModel();
        model.reminderNotificationController = presenter.reminderNotificationController;
        model.deviceRegistrationDataMapper = new DeviceRegistrationDataMapper();
        // The data mapper needs the component's API client to reach the stub server when it looks
        // up the device registration.
        model.deviceRegistrationDataMapper.mApiClient = component.createApiClient();
        presenter.model = model;

        // Pushes off without a device registration: nothing to delete, the view shows the unregistered state.
        model.setNotificationsEnabled(false).subscribe(value -> new ScheduleToggleAction(presenter, false).invoke(value));
        assertTrue(calls.contains("showSavedMessage"));
        // Both view calls must have happened, so the flow finished and the loader was not left
        // showing.
        assertTrue(calls.contains("hideLoader"));
    }

    @Test
    public void aNewWorkoutReminderTimeIsShownAndRescheduled() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NotificationSettingsPresenter presenter = new NotificationSettingsPresenter();
        presenter.reminderNotificationController = DependencyFactory.getApplicationComponent(host).getReminderNotificationController();
        List<Object> shown = new CopyOnWriteArrayList<>();
        presenter.view = (PrivacySettingsView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{PrivacySettingsView.class}, (proxy, method, args) -> {
                    // The first argument of each showErrorMessage call is recorded, so the test
                    // can compare it with the time the presenter formats.
                    if (method.getName().equals("showErrorMessage")) shown.add(args[0]);
                    return null;
                });
        // The alarms of the context the controller schedules with (the app graph's).
        AlarmManager alarms = (AlarmManager) presenter.reminderNotificationController.getContext().getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager shadowAlarms = shadowOf(alarms);

        // Workout reminders turned off: the time is kept and shown, but nothing is scheduled.
        App.prefs.preferences.edit().putBoolean("usersettings.reminder.workout.enabled", false).commit();
        presenter.setWorkoutReminderTime(7, 30);
        // -1 is only the default when the key is missing, so a stored 30 shows the minute was
        // saved.
        assertEquals(30, App.prefs.preferences.getInt("usersettings.reminder.workout.minute", -1));
        // No alarm is set at 7:30 while workout reminders are off.
        assertEquals(null, workoutAlarmAt(shadowAlarms, 7, 30));

        App.prefs.preferences.edit().putBoolean("usersettings.reminder.workout.enabled", true).commit();
        presenter.setWorkoutReminderTime(21, 5);
        // The last recorded message must be the new time, formatted with the device's 24-hour
        // setting.
        assertEquals(presenter.formatTime(21, 5, DateFormat.is24HourFormat(host)), shown.get(shown.size() - 1));
        assertTrue(workoutAlarmAt(shadowAlarms, 21, 5) != null);
    }

    /** The workout reminder alarm set for that time of day, or null. */
    private static ShadowAlarmManager.ScheduledAlarm workoutAlarmAt(ShadowAlarmManager alarms, int hour, int minute) {
        // Every recorded alarm is checked; the first one at that hour and minute with the matching
        // alarm_type extra is returned.
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            // The trigger time is read in the default time zone, so hour and minute match the
            // local time of day the reminder was set for.
            Calendar at = Calendar.getInstance();
            at.setTimeInMillis(alarm.triggerAtTime);
            if (at.get(Calendar.HOUR_OF_DAY) == hour && at.get(Calendar.MINUTE) == minute
                    && shadowOf(alarm.operation).getSavedIntent().getIntExtra("alarm_type", 0) == 192671) {
                return alarm;
            }
        }
        return null;
    }
}
