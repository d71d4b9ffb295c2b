package notifications.settings.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.os.Looper;
import android.text.format.DateFormat;

import androidx.fragment.app.FragmentActivity;

import java.lang.reflect.Proxy;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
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
import app.model.settings.NotificationSettings;
import app.model.settings.NotificationSettings.NotificationType;
import app.model.settings.SettingsMapper;
import app.player.injection.DependencyFactory;
import app.privacy.settings.view.PrivacySettingsView;
import app.settings.repository.UserSettingsRepository;
import notifications.settings.model.NotificationSettingsModel;
import notifications.settings.model.SettingsCacheAction;
import rx.Single;
import rx.functions.Func1;
import stubserver.StubServer;
import velrato.android.virtuagym.structure.domain.db.fcm.deviceregistration.DeviceRegistrationDataMapper;

/**
 * Notification settings: push types loaded from the server into their switches; a switch saved and read back;
 * a new reminder time stored, shown and its reminder rescheduled.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationSettingsPresenterTest {

    private StubServer server;
    private final List<String> calls = new CopyOnWriteArrayList<>();
    private final Map<NotificationType, Boolean> switches = new ConcurrentHashMap<>();

    @Before
    public void setUp() throws Exception {
        server = TestLogin.startServer();
        TestLogin.logIn("anna@example.com", "anna-pass-1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void load(NotificationSettingsPresenter presenter, UserSettingsRepository repository) {
        Single<NotificationSettings> settings = repository.get().map((Func1) new SettingsCacheAction(presenter.model));
        Single.zip(presenter.reminderNotificationController.isJoinedEventsRemindersFeatureEnabled(), settings,
                ScheduleEnabledZipper.INSTANCE).subscribe(new SettingsLoadedAction(presenter), new SettingsLoadErrorHandler(presenter));
    }

    @Test
    public void pushTypesLoadIntoTheirSwitchesAndASavedSwitchComesBack() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ApplicationComponent component = DependencyFactory.getApplicationComponent(host);
        NotificationSettingsPresenter presenter = new NotificationSettingsPresenter();
        presenter.reminderNotificationController = component.getReminderNotificationController();
        presenter.view = (PrivacySettingsView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{PrivacySettingsView.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    if (method.getName().equals("setPushEnabled")) switches.put((NotificationType) args[0], (Boolean) args[1]);
                    return null;
                });
        NotificationSettingsModel model = new NotificationSettingsModel();
        model.reminderNotificationController = presenter.reminderNotificationController;
        model.deviceRegistrationDataMapper = new DeviceRegistrationDataMapper();
        model.deviceRegistrationDataMapper.mApiClient = component.createApiClient();
        presenter.model = model;
        UserSettingsRepository repository = new UserSettingsRepository();
        repository.mApiClient = component.createApiClient();
        repository.mUserDetails = component.getUserDetails();
        repository.mUserSettingsMapper = new SettingsMapper();
        model.userSettingsRepository = repository;

        load(presenter, repository);
        for (int i = 0; i < 100 && !calls.contains("showDiscardDialog") && !calls.contains("showEmptyState"); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Boolean.TRUE, switches.get(NotificationType.PUSH_SOCIAL_LIKES));
        assertEquals(Boolean.TRUE, switches.get(NotificationType.PUSH_SCHEDULE_EVENT_BOOKING));
        assertEquals(Boolean.FALSE, switches.get(NotificationType.PUSH_SOCIAL_ACHIEVEMENT));

        // Likes off, saved, and loaded again.
        model.setSetting(NotificationType.PUSH_SOCIAL_LIKES, false);
        repository.put(model.notificationSettings).toBlocking().value();
        switches.clear();
        calls.clear();
        load(presenter, repository);
        for (int i = 0; i < 100 && !switches.containsKey(NotificationType.PUSH_SOCIAL_ACHIEVEMENT); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Boolean.FALSE, switches.get(NotificationType.PUSH_SOCIAL_LIKES));
        assertEquals(Boolean.TRUE, switches.get(NotificationType.PUSH_SOCIAL_NEW_FOLLOWER));

        // Pushes off without a device registration: nothing to delete, the view shows the unregistered state.
        calls.clear();
        model.setNotificationsEnabled(false).subscribe(value -> new ScheduleToggleAction(presenter, false).invoke(value));
        assertTrue(calls.contains("showSavedMessage"));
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
                    if (method.getName().equals("showErrorMessage")) shown.add(args[0]);
                    return null;
                });
        // The alarms of the context the controller schedules with (the app graph's).
        AlarmManager alarms = (AlarmManager) presenter.reminderNotificationController.getContext().getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager shadowAlarms = shadowOf(alarms);

        // Workout reminders turned off: the time is kept and shown, but nothing is scheduled.
        App.prefs.preferences.edit().putBoolean("usersettings.reminder.workout.enabled", false).commit();
        presenter.setWorkoutReminderTime(7, 30);
        assertEquals(30, App.prefs.preferences.getInt("usersettings.reminder.workout.minute", -1));
        assertEquals(null, workoutAlarmAt(shadowAlarms, 7, 30));

        App.prefs.preferences.edit().putBoolean("usersettings.reminder.workout.enabled", true).commit();
        presenter.setWorkoutReminderTime(21, 5);
        assertEquals(presenter.formatTime(21, 5, DateFormat.is24HourFormat(host)), shown.get(shown.size() - 1));
        assertTrue(workoutAlarmAt(shadowAlarms, 21, 5) != null);
    }

    /** The workout reminder alarm set for that time of day, or null. */
    private static ShadowAlarmManager.ScheduledAlarm workoutAlarmAt(ShadowAlarmManager alarms, int hour, int minute) {
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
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
