/*
 * Holds the notification preferences for the settings screen and applies changes to them. Boolean
 * flags and the reminder lead time are read from and written to the shared preferences behind
 * AppBase.prefs. Whenever the workout or daily-summary flag changes, the reminder controller is
 * told to schedule or cancel those reminders. The device-registration mapper decides whether a
 * push registration exists, and setNotificationsEnabled either deletes that registration or
 * refreshes its token, returning the work as an Observable. Each method needs the fields it reads
 * to be assigned first; a null field throws instead of being skipped.
 */
package notifications.settings.model;

import android.app.Application;

import androidx.core.app.NotificationManagerCompat;

import app.android.common.App;
import app.android.common.AppBase;
import app.model.settings.NotificationSettings;
import app.settings.repository.UserSettingsRepository;
import app.android.fitness.structure.data.model.push.registration.DeviceRegistration;
import velrato.android.virtuagym.structure.domain.db.fcm.deviceregistration.DeviceRegistrationDataMapper;
import app.reminder.ReminderNotificationController;
import kotlin.jvm.internal.Intrinsics;
import rx.Observable;
import support.util.prefs.helper.DialogHelper;

public final class NotificationSettingsModel {
    /**
     * Cached server settings that SettingsCacheAction assigns as a load passes through it;
     * setSetting edits this object's values map in place, so it stays null until such a load has
     * run.
     */
    public NotificationSettings notificationSettings;
    public UserSettingsRepository userSettingsRepository;
    public ReminderNotificationController reminderNotificationController;
    public DeviceRegistrationDataMapper deviceRegistrationDataMapper;

    /**
     * Reads the joined-event lead time straight from the reminder controller rather than from
     * preferences written by setReminderInAdvance.
     */
    public final ReminderInAdvance getReminderInAdvance() {
        if (reminderNotificationController != null) {
            return reminderNotificationController.getJoinedEventReminderSetting();
        }
        // throwUninitializedPropertyAccessException always throws, so the following throw null
        // never runs; it only tells the Java compiler the method cannot fall through, and the same
        // pairing follows every such check below.
        Intrinsics.throwUninitializedPropertyAccessException("reminderNotificationController");
        throw null;
    }

    public final boolean hasDeviceRegistration() {
        DeviceRegistrationDataMapper deviceRegistrationMapper = this.deviceRegistrationDataMapper;
        if (deviceRegistrationMapper != null) {
            DeviceRegistration deviceRegistration = deviceRegistrationMapper.getDeviceRegistration();
            Intrinsics.checkExpressionValueIsNotNull(deviceRegistration, "deviceRegistration");
            // A registration counts as present when either the token or the id is set; only both
            // being null gives false.
            return (deviceRegistration.token == null && deviceRegistration.id == null) ? false : true;
        }
        Intrinsics.throwUninitializedPropertyAccessException("deviceRegistrationDataMapper");
        throw null;
    }

    public final boolean isJoinedEventsReminderEnabled() {
        // Defaults to true when the key was never written, so joined-event reminders start
        // enabled.
        return AppBase.prefs.getBoolean("usersettings.reminder.joined_events.enabled", true);
    }

    public final boolean isVibrateOnPush() {
        // Also defaults to true, so vibration is on until the user turns it off.
        return AppBase.prefs.getBoolean("profile.vibrate_on_push", true);
    }

    public final void setDailySummaryEnabled(boolean enabled) {
        // The flag is written first, then the controller schedules the daily-summary reminders on
        // true or cancels them on false.
        DialogHelper.putBoolean(AppBase.prefs.sharedPreferences, "usersettings.reminder.dailysummary.enabled", enabled);
        if (enabled) {
            if (reminderNotificationController != null) {
                reminderNotificationController.scheduleDailySummaryReminders();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("reminderNotificationController");
                throw null;
            }
        } else {
            ReminderNotificationController reminderNotificationController2 = this.reminderNotificationController;
            if (reminderNotificationController2 != null) {
                reminderNotificationController2.cancelDailySummaryReminders();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("reminderNotificationController");
                throw null;
            }
        }
    }

    public final void setJoinedEventsReminderEnabled(boolean enabled) {
        DialogHelper.putBoolean(AppBase.prefs.sharedPreferences, "usersettings.reminder.joined_events.enabled", enabled);
    }

    public final Observable<Object> setNotificationsEnabled(boolean enabled) {
        // Writes the master flag, then cascades the same value to the workout and daily-summary
        // reminders, which schedule or cancel through the controller.
        AppBase.prefs.sharedPreferences.edit().putBoolean("notifications_enabled", enabled).apply();
        setWorkoutReminderEnabled(enabled);
        setDailySummaryEnabled(enabled);
        // Disabling removes the device registration through delete(); enabling refreshes the push
        // token, whose result is converted with toObservable() and cast to Object so both branches
        // share one return type.
        if (!enabled) {
            DeviceRegistrationDataMapper deviceRegistrationMapper = this.deviceRegistrationDataMapper;
            if (deviceRegistrationMapper != null) {
                Observable<Object> observable = deviceRegistrationMapper.delete();
                Intrinsics.checkExpressionValueIsNotNull(observable, "deviceRegistrationDataMapper.delete()");
                return observable;
            }
            Intrinsics.throwUninitializedPropertyAccessException("deviceRegistrationDataMapper");
            throw null;
        }
        DeviceRegistrationDataMapper deviceRegistrationMapper2 = this.deviceRegistrationDataMapper;
        if (deviceRegistrationMapper2 != null) {
            Observable<Object> refreshToken = deviceRegistrationMapper2.refreshToken().toObservable().cast(Object.class);
            Intrinsics.checkExpressionValueIsNotNull(refreshToken, "deviceRegistrationDataMapper.refreshToken()");
            return refreshToken;
        }
        Intrinsics.throwUninitializedPropertyAccessException("deviceRegistrationDataMapper");
        throw null;
    }

    public final void setReminderInAdvance(ReminderInAdvance reminderInAdvance) {
        Intrinsics.checkParameterIsNotNull(reminderInAdvance, "reminderInAdvance");
        App app = AppBase.prefs;
        // Only the offset in seconds is stored, e.g. 900 for FIFTEEN_MINUTES;
        // ReminderInAdvance.fromTimeInSeconds maps such a value back to its constant.
        long timeInSeconds = reminderInAdvance.getTimeInSeconds();
        DialogHelper.putLong(app.sharedPreferences, "usersettings.reminder.joined_events.seconds_in_advance", timeInSeconds);
    }

    public final void setVibrateOnPush(boolean enabled) {
        DialogHelper.putBoolean(AppBase.prefs.sharedPreferences, "profile.vibrate_on_push", enabled);
    }

    public final void setWorkoutReminderEnabled(boolean enabled) {
        DialogHelper.putBoolean(AppBase.prefs.sharedPreferences, "usersettings.reminder.workout.enabled", enabled);
        if (enabled) {
            if (reminderNotificationController != null) {
                reminderNotificationController.scheduleWorkoutReminders();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("reminderNotificationController");
                throw null;
            }
        } else {
            ReminderNotificationController reminderNotificationController2 = this.reminderNotificationController;
            if (reminderNotificationController2 != null) {
                reminderNotificationController2.cancelWorkoutReminders();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("reminderNotificationController");
                throw null;
            }
        }
    }

    public final boolean areSystemNotificationsEnabled() {
        Application application = AppBase.instance;
        Intrinsics.checkExpressionValueIsNotNull(application, "VelratoAppBase.instance");
        // Reports the system-level notification switch for this app from
        // NotificationManagerCompat, which is separate from the app's own notifications_enabled
        // preference.
        return NotificationManagerCompat.from(application.getApplicationContext()).areNotificationsEnabled();
    }

    public final void setSetting(NotificationSettings.NotificationType notificationType, boolean enabled) {
        if (notificationSettings != null) {
            // Settings are stored as 1 (on) or 0 (off).
            Integer value = enabled ? 1 : 0;
            // Replaces any earlier value for this type in the cached map; this method only changes
            // memory and writes nothing to preferences or the network.
            notificationSettings.values.put(notificationType, value);
        } else {
            // Kotlin's throwNpe raises a NullPointerException when no settings have been cached
            // yet.
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
