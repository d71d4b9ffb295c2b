/*
 * Presenter for the notification settings screen that turns chosen reminder times into stored
 * preferences, readable labels and rescheduled reminders. The view, model, controller and other
 * collaborators are public fields assigned from outside. requireView and the inline checks throw
 * UninitializedPropertyAccessException if one is read while still null. The callback classes in
 * this package reach the view through requireView and read the model through the model field.
 */
package notifications.settings.presenter;

import android.text.format.DateFormat;

import com.facebook.FacebookSdk;

import app.android.common.AppBase;
import app.android.common.structure.data.network.ScheduleRepository;
import app.analytics.AnalyticsTracker;
import club.solbevex.ClubFeatureFlags;
import velrato.android.common.structure.presentation.base.ScreenPresenter;
import app.reminder.ReminderNotificationController;
import notifications.settings.model.NotificationSettingsModel;
import app.privacy.settings.view.PrivacySettingsView;
import kotlin.jvm.internal.Intrinsics;
import rx.subscriptions.CompositeSubscription;
import support.util.prefs.helper.DialogHelper;

import java.util.Locale;

public final class NotificationSettingsPresenter implements ScreenPresenter<PrivacySettingsView> {
    public final CompositeSubscription subscriptions = new CompositeSubscription();
    public PrivacySettingsView view;
    public NotificationSettingsModel model;
    public AnalyticsTracker analyticsTracker;
    public ReminderNotificationController reminderNotificationController;
    public ScheduleRepository scheduleRepository;
    public ClubFeatureFlags clubFeatureFlags;

    /**
     * Static so the callback classes can fetch the view with the same null check; it never returns
     * null.
     */
    public static final PrivacySettingsView requireView(NotificationSettingsPresenter notificationSettingsPresenter) {
        PrivacySettingsView privacySettingsView = notificationSettingsPresenter.view;
        if (privacySettingsView != null) {
            return privacySettingsView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("view");
        throw null;
    }

    public final String formatTime(int hourOfDay, int minute, boolean is24HourFormat) {
        String str;
        if (is24HourFormat) {
            // Formatting always uses Locale.ENGLISH so digits and the am/pm suffix do not depend
            // on the device locale.
            Locale locale = Locale.ENGLISH;
            Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.ENGLISH");
            Object[] objArr = {Integer.valueOf(hourOfDay), Integer.valueOf(minute)};
            // Minutes are zero-padded to two digits and hours are not, e.g. 7 and 5 give 7:05.
            str = DialogHelper.format(objArr, objArr.length, locale, "%d:%02d", "java.lang.String.format(locale, format, *args)");
        } else {
            Locale locale2 = Locale.ENGLISH;
            Intrinsics.checkExpressionValueIsNotNull(locale2, "Locale.ENGLISH");
            // On a 12-hour clock midnight and noon are shown as 12.
            Object[] objArr2 = {Integer.valueOf(hourOfDay % 12 == 0 ? 12 : hourOfDay % 12), Integer.valueOf(minute), hourOfDay >= 12 ? "pm" : "am"};
            // e.g. hourOfDay 0 and minute 30 give 12:30am, while 13 and 5 give 1:05pm.
            str = DialogHelper.format(objArr2, objArr2.length, locale2, "%d:%02d%s", "java.lang.String.format(locale, format, *args)");
        }
        return str;
    }

    public final void setDailySummaryTime(int hourOfDay, int minute) {
        // Hour and minute are stored under separate keys, the hour through DialogHelper.putInt and
        // the minute through a direct editor apply.
        DialogHelper.putInt(AppBase.prefs.sharedPreferences, "usersettings.reminder.dailysummary.hourofday", hourOfDay);
        AppBase.prefs.sharedPreferences.edit().putInt("usersettings.reminder.dailysummary.minute", minute).apply();
        // The label follows the device's 12/24-hour setting, read through
        // DateFormat.is24HourFormat on the FacebookSdk application context.
        String time = formatTime(hourOfDay, minute, DateFormat.is24HourFormat(FacebookSdk.getApplicationContext()));
        PrivacySettingsView privacySettingsView = this.view;
        if (privacySettingsView != null) {
            // The label goes to the view's showToast, then daily-summary reminders are
            // rescheduled; if the view is null it throws here, after the preferences have already
            // been written.
            privacySettingsView.showToast(time);
            if (reminderNotificationController != null) {
                reminderNotificationController.scheduleDailySummaryReminders();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("reminderNotificationController");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }
    }

    public final void setWorkoutReminderTime(int hourOfDay, int minute) {
        // Mirrors setDailySummaryTime with the workout keys, except that the label goes to the
        // view's showErrorMessage and workout reminders are rescheduled.
        DialogHelper.putInt(AppBase.prefs.sharedPreferences, "usersettings.reminder.workout.hourofday", hourOfDay);
        AppBase.prefs.sharedPreferences.edit().putInt("usersettings.reminder.workout.minute", minute).apply();
        String time = formatTime(hourOfDay, minute, DateFormat.is24HourFormat(FacebookSdk.getApplicationContext()));
        PrivacySettingsView privacySettingsView = this.view;
        if (privacySettingsView != null) {
            privacySettingsView.showErrorMessage(time);
            if (reminderNotificationController != null) {
                reminderNotificationController.scheduleWorkoutReminders();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("reminderNotificationController");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }
    }
}
