/*
 * Builds the notification settings screen by hand. onCreate wires a presenter and model from the
 * application component, binds each push-type checkbox, attaches click listeners and shows the
 * locally stored reminder and vibration state, then calls load(). load zips the club schedule flag
 * with the server settings and passes the pair to SettingsLoadedAction, built on the presenter.
 * Each push-type click sends the whole settings object to the server, while reminder toggles,
 * times and offsets go to the model, presenter or reminder controller. Every subscription made
 * here goes into the presenter's subscriptions, which onDestroy clears.
 */
package notifications.settings.view;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import java.util.EnumMap;
import java.util.Map;

import app.analytics.AnalyticsScreen;
import app.android.fitness.structure.presentation.base.FitnessBaseActivity;
import app.component.ApplicationComponent;
import app.component.ComponentImpl;
import app.data.common.DefaultErrorHandler;
import app.ids.ViewIds;
import app.model.settings.NotificationSettings;
import app.model.settings.NotificationSettings.NotificationType;
import app.player.injection.DependencyFactory;
import app.privacy.settings.view.PrivacySettingsView;
import app.reminder.ReminderNotificationController;
import notifications.settings.model.NotificationSettingsModel;
import notifications.settings.model.ReminderInAdvance;
import notifications.settings.model.SettingsCacheAction;
import notifications.settings.model.SettingsSentLogger;
import notifications.settings.presenter.NotificationSettingsPresenter;
import notifications.settings.presenter.ScheduleEnabledZipper;
import notifications.settings.presenter.ScheduleToggleAction;
import notifications.settings.presenter.SettingsLoadErrorHandler;
import notifications.settings.presenter.SettingsLoadedAction;
import rx.Single;
import rx.functions.Func1;
import sync.elralor.download.AppComponentHolder;
import velrato.android.virtuagym.pro.exerk.R;
import velrato.android.virtuagym.structure.domain.db.fcm.deviceregistration.DeviceRegistrationDataMapper;

/**
 * Notification settings: the push switch and the push types it covers (the user's settings on the
 * server, each change sent at once), the workout, daily summary and booked-class reminders with
 * their times (kept on the device, rescheduled on change), and vibration.
 * <p>
 * What the presenter's view calls show here: clearOptions hides the loader and showLoader shows the
 * settings; showRetry/showSavedMessage turn the push switch on/off and showDone/hideLoader show/hide
 * the push types; showEmptyState/showDiscardDialog show/hide the booked-class reminder (schedule
 * clubs only); hideOptionsLoading tells that the push types could not be loaded; showErrorMessage,
 * showToast and setViewProfile show the workout time, the daily summary time and the booked-class
 * offset. The other members of the contract are not called on this screen.
 */
public class NotificationSettingsActivity extends FitnessBaseActivity implements PrivacySettingsView {

    /**
     * Both are created in onCreate; the listeners and view calls assume they exist.
     */
    public NotificationSettingsPresenter presenter;
    public NotificationSettingsModel model;
    /** Each push type's checkbox. */
    public final Map<NotificationType, CompoundButton> pushBoxes = new EnumMap<>(NotificationType.class);

    public static Intent createIntent(Context context) {
        return new Intent(context, NotificationSettingsActivity.class);
    }

    /**
     * The presenter and model must be wired before the listeners and load() below, which all use
     * them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_settings);
        Toolbar toolbar = findViewById(ViewIds.toolbar);
        toolbar.setTitle(R.string.notification_settings_title);
        setSupportActionBar(toolbar);
        displayBackArrow(toolbar);

        // reminderNotificationController is inherited from the base activity and shared by the
        // presenter and the model.
        ApplicationComponent component = DependencyFactory.getApplicationComponent(this);
        presenter = new NotificationSettingsPresenter();
        presenter.view = this;
        presenter.analyticsTracker = component.getFirebaseAnalyticsInteractor();
        presenter.reminderNotificationController = reminderNotificationController;
        presenter.clubFeatureFlags = component.clubFeatureFlags();
        model = new NotificationSettingsModel();
        model.reminderNotificationController = reminderNotificationController;
        // appGraph must be a ComponentImpl, or this cast throws ClassCastException.
        model.userSettingsRepository = ((ComponentImpl) component.appGraph).getUserSettingsRepository();
        model.deviceRegistrationDataMapper = new DeviceRegistrationDataMapper();
        // The mapper's API client is set here, before anything can use the mapper.
        model.deviceRegistrationDataMapper.mApiClient = component.createApiClient();
        presenter.model = model;

        // Binds each push type to its checkbox. Any type the presenter reports through
        // setPushEnabled must be bound here, since that lookup has no fallback.
        pushBox(NotificationType.PUSH_SCHEDULE_EVENT_BOOKING, ViewIds.checkbox_schedule_event);
        pushBox(NotificationType.PUSH_SOCIAL_LIKES, ViewIds.checkbox_like);
        pushBox(NotificationType.PUSH_SOCIAL_COMMENT_AFTER_GROUP_MSG, ViewIds.checkbox_social_comments_group_messages);
        pushBox(NotificationType.PUSH_SOCIAL_COMMENT_AFTER_BLOG, ViewIds.checkbox_social_comments_blog);
        pushBox(NotificationType.PUSH_SOCIAL_COMMENT_AFTER_GROUP_COMMENT, ViewIds.checkbox_social_comments_group_messages_comment);
        pushBox(NotificationType.PUSH_SOCIAL_COMMENT_AFTER_BLOG_COMMENT, ViewIds.checkbox_social_comments_blog_comment);
        pushBox(NotificationType.PUSH_SOCIAL_PRIVATE_MESSAGE, ViewIds.checkbox_social_private_message);
        pushBox(NotificationType.PUSH_SOCIAL_NEW_GROUP_MSG, ViewIds.checkbox_social_new_group_message);
        pushBox(NotificationType.PUSH_SOCIAL_NEW_FOLLOWER, ViewIds.checkbox_social_follower);
        pushBox(NotificationType.PUSH_SOCIAL_PROFILE_REACTION, ViewIds.checkbox_social_new_profile_message);
        pushBox(NotificationType.PUSH_SOCIAL_ACHIEVEMENT, ViewIds.checkbox_social_achievement);

        // Click listeners only: the loaded values set the controls without sending anything back.
        CompoundButton pushSwitch = findViewById(ViewIds.notifications_switch);
        // Sends the new master state and lets ScheduleToggleAction report to the presenter. The
        // reminder switches are refreshed from local state at once, not after the reply.
        pushSwitch.setOnClickListener(v -> {
            boolean on = pushSwitch.isChecked();
            presenter.subscriptions.add(AppComponentHolder.subscribe(AppComponentHolder.applySchedulers(model.setNotificationsEnabled(on)),
                    new ScheduleToggleAction(presenter, on)));
            showReminderSwitches();
        });
        CompoundButton workout = findViewById(ViewIds.settings_checkbox_reminder_workout);
        // Each reminder toggle writes its checked state straight to the model.
        workout.setOnClickListener(v -> model.setWorkoutReminderEnabled(workout.isChecked()));
        CompoundButton dailySummary = findViewById(ViewIds.settings_checkbox_reminder_daily_summary);
        dailySummary.setOnClickListener(v -> model.setDailySummaryEnabled(dailySummary.isChecked()));
        CompoundButton bookedEvents = findViewById(ViewIds.settings_checkbox_reminder_booked_events);
        // The booked-class toggle is stored first, so the model holds the new state when
        // rescheduling starts.
        bookedEvents.setOnClickListener(v -> {
            model.setJoinedEventsReminderEnabled(bookedEvents.isChecked());
            rescheduleBookedEventReminders();
        });
        CompoundButton vibrate = findViewById(ViewIds.vibrate_switch);
        vibrate.setOnClickListener(v -> model.setVibrateOnPush(vibrate.isChecked()));
        // Each time row opens a picker set to the stored time and hands the chosen time to that
        // reminder's presenter setter.
        findViewById(ViewIds.settings_reminder_workout_value).setOnClickListener(v -> pickTime(
                reminderNotificationController.getWorkoutReminderTime(), presenter::setWorkoutReminderTime));
        findViewById(ViewIds.settings_reminder_daily_summary).setOnClickListener(v -> pickTime(
                reminderNotificationController.getDailySummaryReminderTime(), presenter::setDailySummaryTime));
        // The offset row opens a single-choice list instead of a time picker.
        findViewById(ViewIds.settings_reminder_booked_events).setOnClickListener(v -> pickReminderInAdvance());

        // Local state shows at once; the server's push settings arrive later through load().
        showReminderSwitches();
        vibrate.setChecked(model.isVibrateOnPush());
        // The warning shows only while notifications are off at system level.
        findViewById(ViewIds.notifications_disabled_text).setVisibility(model.areSystemNotificationsEnabled() ? View.GONE : View.VISIBLE);
        load();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tracked on each resume, so coming back from another screen counts as a new view.
        presenter.analyticsTracker.trackScreen(AnalyticsScreen.SETTINGS_NOTFICATIONS);
    }

    @Override
    public void onDestroy() {
        // Drops every subscription this screen added, before the base class tears the activity
        // down.
        presenter.subscriptions.clear();
        super.onDestroy();
    }

    /** The user's settings and whether any club has the schedule, into the view by SettingsLoadedAction. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void load() {
        // SettingsCacheAction runs on the loaded settings before zipping. The raw Func1 cast skips
        // its generics, which the suppressed warnings cover.
        Single<NotificationSettings> settings = model.userSettingsRepository.get().map((Func1) new SettingsCacheAction(model));
        // zip waits for both the schedule flag and the settings; if either fails, only
        // SettingsLoadErrorHandler runs.
        Single<?> loaded = Single.zip(reminderNotificationController.isJoinedEventsRemindersFeatureEnabled(), settings, ScheduleEnabledZipper.INSTANCE);
        // The subscription is kept so onDestroy can end a load that is still running.
        presenter.subscriptions.add(AppComponentHolder.applySchedulers(loaded)
                .subscribe(new SettingsLoadedAction(presenter), new SettingsLoadErrorHandler(presenter)));
    }

    /**
     * Registers the box for setPushEnabled. Each click changes that one type, then sends the whole
     * settings object.
     */
    private void pushBox(NotificationType type, int id) {
        CompoundButton box = findViewById(id);
        pushBoxes.put(type, box);
        box.setOnClickListener(v -> {
            // Guards clicks made before any settings object is on the model.
            if (model.notificationSettings == null) {
                // Nothing loaded to change: the box goes back to unknown (off).
                box.setChecked(false);
                return;
            }
            // The model changes first, so the put carries the new value; SettingsSentLogger gets
            // the reply and DefaultErrorHandler gets any error.
            model.setSetting(type, box.isChecked());
            presenter.subscriptions.add(AppComponentHolder.wrap(model.userSettingsRepository.put(model.notificationSettings))
                    .subscribe(SettingsSentLogger.INSTANCE, new DefaultErrorHandler()));
        });
    }

    /**
     * The workout and daily summary states come from the reminder controller, and the booked-class
     * state from the model. Runs at start and after each master-switch click.
     */
    private void showReminderSwitches() {
        ((CompoundButton) findViewById(ViewIds.settings_checkbox_reminder_workout)).setChecked(reminderNotificationController.areWorkoutRemindersEnabled());
        ((CompoundButton) findViewById(ViewIds.settings_checkbox_reminder_daily_summary)).setChecked(reminderNotificationController.areDailySummaryRemindersEnabled());
        ((CompoundButton) findViewById(ViewIds.settings_checkbox_reminder_booked_events)).setChecked(model.isJoinedEventsReminderEnabled());
    }

    /**
     * Lets pickTime target either presenter setter through a method reference.
     */
    private interface TimeSetter {
        void set(int hourOfDay, int minute);
    }

    /**
     * The picker opens at the stored time, follows the device's 24-hour setting, and calls the
     * setter only when a time is set.
     */
    private void pickTime(ReminderNotificationController.ReminderTime current, TimeSetter setter) {
        new TimePickerDialog(this, (picker, hourOfDay, minute) -> setter.set(hourOfDay, minute),
                current.getHour(), current.getMinute(), android.text.format.DateFormat.is24HourFormat(this)).show();
    }

    private void pickReminderInAdvance() {
        // Lists every ReminderInAdvance constant in declaration order, so the stored value's
        // ordinal is its row: the third constant preselects row 2.
        ReminderInAdvance[] options = ReminderInAdvance.values();
        CharSequence[] labels = new CharSequence[options.length];
        for (int i = 0; i < options.length; i++) {
            labels[i] = options[i].toDisplayableString(this);
        }
        int selected = model.getReminderInAdvance().ordinal();
        // A tap applies the choice and closes the dialog, so no confirm button is needed.
        new AlertDialog.Builder(this).setSingleChoiceItems(labels, selected, (dialog, which) -> {
            setReminderInAdvance(options[which]);
            dialog.dismiss();
        }).show();
    }

    /** Stores the booked-class reminder offset, shows it and moves the next class's reminder. */
    public void setReminderInAdvance(ReminderInAdvance reminderInAdvance) {
        model.setReminderInAdvance(reminderInAdvance);
        // setViewProfile writes the offset's label; rescheduling runs after the model holds the
        // new offset.
        setViewProfile(reminderInAdvance);
        rescheduleBookedEventReminders();
    }

    private void rescheduleBookedEventReminders() {
        // Only the subscription is kept, so onDestroy can end a reschedule that is still running.
        presenter.subscriptions.add(AppComponentHolder.subscribe(AppComponentHolder.applySchedulers(
                reminderNotificationController.rescheduleBookedEventReminders())));
    }

    /**
     * Hidden views use GONE, so they take no layout space.
     */
    private void setVisible(int id, boolean visible) {
        findViewById(id).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }

    @Override public void clearOptions() { setVisible(ViewIds.loader, false); }
    @Override public void showLoader() { setVisible(ViewIds.notification_settings, true); }
    @Override public void showRetry() { ((CompoundButton) findViewById(ViewIds.notifications_switch)).setChecked(true); }
    @Override public void showSavedMessage() { ((CompoundButton) findViewById(ViewIds.notifications_switch)).setChecked(false); }
    @Override public void showDone() { setVisible(ViewIds.push_checkboxes, true); }
    @Override public void hideLoader() { setVisible(ViewIds.push_checkboxes, false); }
    @Override public void showEmptyState() { setVisible(ViewIds.joined_event_reminder_container, true); }
    @Override public void showDiscardDialog() { setVisible(ViewIds.joined_event_reminder_container, false); }
    @Override public void hideOptionsLoading() { Toast.makeText(this, R.string.error_something_wrong_try_again, Toast.LENGTH_LONG).show(); }
    @Override public void showErrorMessage(String time) { setText(ViewIds.settings_reminder_workout_value, time); }
    @Override public void showToast(String time) { setText(ViewIds.settings_reminder_daily_summary, time); }
    @Override public void setViewProfile(ReminderInAdvance offset) { setText(ViewIds.settings_reminder_booked_events, offset.toDisplayableString(this)); }
    /**
     * A type with no bound box gets null from the map and throws NullPointerException.
     */
    @Override public void setPushEnabled(NotificationType type, boolean enabled) { pushBoxes.get(type).setChecked(enabled); }

    @Override public void showContent() { }
    /**
     * Of the members from here on, only close does anything: it finishes the activity.
     */
    @Override public void close() { finish(); }
    @Override public void showSaveProgress() { }
    @Override public void showNoNetwork() { }
    @Override public void showSaveError() { }
    @Override public void setProgressVisible(boolean visible) { }
    @Override public void setPostAndFollowVisible(boolean visible) { }
    @Override public void setVisibleName(ReminderInAdvance reminderInAdvanceOption) { }
    @Override public void setCanMessage(boolean visible) { }
    @Override public void setProgressPicturesVisible(boolean visible) { }
    @Override public void setNutritionVisible(boolean visible) { }
    @Override public void setNutritionUpdatesVisible(boolean visible) { }
    @Override public void setAchievementsVisible(boolean visible) { }
    @Override public void setFollowersVisible(boolean visible) { }
    @Override public void setExercisesVisible(boolean visible) { }
    @Override public void setLeaderboardVisible(boolean visible) { }
    @Override public void setFitProfileVisible(boolean visible) { }
    @Override public void setChecked(boolean on) { }
    @Override public void setEnabled(boolean enabled) { }
    @Override public void setOptionCount(int optionCount, int selectedOption) { }
    @Override public void setOptionRange(int min, int max) { }
    @Override public void setPrivacyEnabled(boolean enabled) { }
    @Override public void setVisibleOnLeaderboard(boolean visibleOnLeaderboard) { }
    @Override public void setSaveEnabled(boolean enabled) { }
    @Override public void showOptionsLoading() { }
    @Override public void hideSaveButton() { }
    @Override public void showVisibilityOptions() { }
    @Override public void showFitProfileOptions() { }
}
