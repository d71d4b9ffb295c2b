/*
 * Success callback that fills the notification settings screen from a Pair holding the
 * schedule-enabled flag and the loaded NotificationSettings. It first shows the stored workout and
 * daily-summary reminder times, formatted by the presenter for the device's 12/24-hour setting,
 * then the joined-event lead time from the model. Next it sets a switch state for each push
 * notification type. Last it picks option and schedule states from the model's device registration
 * and the flag. A null controller or model throws UninitializedPropertyAccessException after any
 * view updates already made.
 */
package notifications.settings.presenter;

import android.app.Application;
import android.content.Context;
import android.text.format.DateFormat;

import app.android.common.AppBase;
import app.model.settings.NotificationSettings;
import app.reminder.ReminderNotificationController;
import notifications.settings.model.NotificationSettingsModel;
import app.privacy.settings.view.PrivacySettingsView;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import rx.functions.Action1;

public final class SettingsLoadedAction<T> implements Action1<Pair<? extends Boolean, ? extends NotificationSettings>> {
    public final NotificationSettingsPresenter presenter;

    public SettingsLoadedAction(NotificationSettingsPresenter notificationSettingsPresenter) {
        this.presenter = notificationSettingsPresenter;
    }

    @Override
    public void call(Pair<? extends Boolean, ? extends NotificationSettings> result) {
        Pair<? extends Boolean, ? extends NotificationSettings> pair = result;
        NotificationSettingsPresenter notificationSettingsPresenter = this.presenter;
        // The settings half has no null check here because ScheduleEnabledZipper never emits a
        // null second element; the flag half is read only at the end.
        NotificationSettings notificationSettings = (NotificationSettings) pair.getSecond();
        PrivacySettingsView workoutTimeView = NotificationSettingsPresenter.requireView(notificationSettingsPresenter);
        Application application = AppBase.instance;
        Intrinsics.checkExpressionValueIsNotNull(application, "VelratoAppBase.instance");
        Context applicationContext = application.getApplicationContext();
        ReminderNotificationController reminderNotificationController = notificationSettingsPresenter.reminderNotificationController;
        if (reminderNotificationController != null) {
            ReminderNotificationController.ReminderTime workoutReminderTime = reminderNotificationController.getWorkoutReminderTime();
            // The workout label goes through showErrorMessage, the same view method
            // setWorkoutReminderTime uses, e.g. a stored 18:30 shows as 6:30pm on a 12-hour
            // device.
            workoutTimeView.showErrorMessage(notificationSettingsPresenter.formatTime(workoutReminderTime.getHour(), workoutReminderTime.getMinute(), DateFormat.is24HourFormat(applicationContext)));
            PrivacySettingsView dailySummaryTimeView = NotificationSettingsPresenter.requireView(notificationSettingsPresenter);
            Application application2 = AppBase.instance;
            Intrinsics.checkExpressionValueIsNotNull(application2, "VelratoAppBase.instance");
            Context applicationContext2 = application2.getApplicationContext();
            ReminderNotificationController reminderNotificationController2 = notificationSettingsPresenter.reminderNotificationController;
            if (reminderNotificationController2 != null) {
                ReminderNotificationController.ReminderTime dailySummaryReminderTime = reminderNotificationController2.getDailySummaryReminderTime();
                // The daily-summary label goes through showToast, matching setDailySummaryTime.
                dailySummaryTimeView.showToast(notificationSettingsPresenter.formatTime(dailySummaryReminderTime.getHour(), dailySummaryReminderTime.getMinute(), DateFormat.is24HourFormat(applicationContext2)));
                PrivacySettingsView reminderView = NotificationSettingsPresenter.requireView(notificationSettingsPresenter);
                NotificationSettingsModel notificationSettingsModel = notificationSettingsPresenter.model;
                if (notificationSettingsModel != null) {
                    // The lead time comes through the model, which reads it from the controller's
                    // joined-event setting.
                    reminderView.setViewProfile(notificationSettingsModel.getReminderInAdvance());
                    PrivacySettingsView eventBookingView = NotificationSettingsPresenter.requireView(notificationSettingsPresenter);
                    // A type shows as on only when its stored value is exactly 1; a missing entry
                    // (null) or any other number, such as 0, shows it off, and the same test
                    // repeats for every type below.
                    Integer eventBookingValue = notificationSettings.getValue(NotificationSettings.NotificationType.PUSH_SCHEDULE_EVENT_BOOKING);
                    // Starts true and is cleared below only for the achievement type; the other
                    // types compute their state inline.
                    boolean achievementsEnabled = true;
                    eventBookingView.setPushEnabled(NotificationSettings.NotificationType.PUSH_SCHEDULE_EVENT_BOOKING, eventBookingValue != null && eventBookingValue.intValue() == 1);
                    PrivacySettingsView likesView = NotificationSettingsPresenter.requireView(notificationSettingsPresenter);
                    Integer likesValue = notificationSettings.getValue(NotificationSettings.NotificationType.PUSH_SOCIAL_LIKES);
                    likesView.setPushEnabled(NotificationSettings.NotificationType.PUSH_SOCIAL_LIKES, likesValue != null && likesValue.intValue() == 1);
                    PrivacySettingsView groupMessageCommentView = NotificationSettingsPresenter.requireView(notificationSettingsPresenter);
                    Integer groupMessageCommentValue = notificationSettings.getValue(NotificationSettings.NotificationType.PUSH_SOCIAL_COMMENT_AFTER_GROUP_MSG);
                    groupMessageCommentView.setPushEnabled(NotificationSettings.NotificationType.PUSH_SOCIAL_COMMENT_AFTER_GROUP_MSG, groupMessageCommentValue != null && groupMessageCommentValue.intValue() == 1);
                    PrivacySettingsView blogCommentView = NotificationSettingsPresenter.requireView(notificationSettingsPresenter);
                    Integer blogCommentValue = notificationSettings.getValue(NotificationSettings.NotificationType.PUSH_SOCIAL_COMMENT_AFTER_BLOG);
                    blogCommentView.setPushEnabled(NotificationSettings.NotificationType.PUSH_SOCIAL_COMMENT_AFTER_BLOG, blogCommentValue != null && blogCommentValue.intValue() == 1);
                    PrivacySettingsView groupCommentReplyView = NotificationSettingsPresenter.requireView(notificationSettingsPresenter);
                    Integer groupCommentReplyValue = notificationSettings.getValue(NotificationSettings.NotificationType.PUSH_SOCIAL_COMMENT_AFTER_GROUP_COMMENT);
                    groupCommentReplyView.setPushEnabled(NotificationSettings.NotificationType.PUSH_SOCIAL_COMMENT_AFTER_GROUP_COMMENT, groupCommentReplyValue != null && groupCommentReplyValue.intValue() == 1);
                    PrivacySettingsView blogCommentReplyView = NotificationSettingsPresenter.requireView(notificationSettingsPresenter);
                    Integer blogCommentReplyValue = notificationSettings.getValue(NotificationSettings.NotificationType.PUSH_SOCIAL_COMMENT_AFTER_BLOG_COMMENT);
                    blogCommentReplyView.setPushEnabled(NotificationSettings.NotificationType.PUSH_SOCIAL_COMMENT_AFTER_BLOG_COMMENT, blogCommentReplyValue != null && blogCommentReplyValue.intValue() == 1);
                    PrivacySettingsView privateMessageView = NotificationSettingsPresenter.requireView(notificationSettingsPresenter);
                    Integer privateMessageValue = notificationSettings.getValue(NotificationSettings.NotificationType.PUSH_SOCIAL_PRIVATE_MESSAGE);
                    privateMessageView.setPushEnabled(NotificationSettings.NotificationType.PUSH_SOCIAL_PRIVATE_MESSAGE, privateMessageValue != null && privateMessageValue.intValue() == 1);
                    PrivacySettingsView groupMessageView = NotificationSettingsPresenter.requireView(notificationSettingsPresenter);
                    Integer groupMessageValue = notificationSettings.getValue(NotificationSettings.NotificationType.PUSH_SOCIAL_NEW_GROUP_MSG);
                    groupMessageView.setPushEnabled(NotificationSettings.NotificationType.PUSH_SOCIAL_NEW_GROUP_MSG, groupMessageValue != null && groupMessageValue.intValue() == 1);
                    PrivacySettingsView followerView = NotificationSettingsPresenter.requireView(notificationSettingsPresenter);
                    Integer followerValue = notificationSettings.getValue(NotificationSettings.NotificationType.PUSH_SOCIAL_NEW_FOLLOWER);
                    followerView.setPushEnabled(NotificationSettings.NotificationType.PUSH_SOCIAL_NEW_FOLLOWER, followerValue != null && followerValue.intValue() == 1);
                    PrivacySettingsView profileReactionView = NotificationSettingsPresenter.requireView(notificationSettingsPresenter);
                    Integer profileReactionValue = notificationSettings.getValue(NotificationSettings.NotificationType.PUSH_SOCIAL_PROFILE_REACTION);
                    profileReactionView.setPushEnabled(NotificationSettings.NotificationType.PUSH_SOCIAL_PROFILE_REACTION, profileReactionValue != null && profileReactionValue.intValue() == 1);
                    PrivacySettingsView achievementView = NotificationSettingsPresenter.requireView(notificationSettingsPresenter);
                    Integer achievementValue = notificationSettings.getValue(NotificationSettings.NotificationType.PUSH_SOCIAL_ACHIEVEMENT);
                    // The same rule written as a negation: null or any value other than 1 clears
                    // the flag.
                    if (achievementValue == null || achievementValue.intValue() != 1) {
                        achievementsEnabled = false;
                    }
                    achievementView.setPushEnabled(NotificationSettings.NotificationType.PUSH_SOCIAL_ACHIEVEMENT, achievementsEnabled);
                    // Options are cleared and the loader shown before the two registration checks
                    // pick the follow-up calls.
                    NotificationSettingsPresenter.requireView(this.presenter).clearOptions();
                    NotificationSettingsPresenter.requireView(this.presenter).showLoader();
                    NotificationSettingsPresenter notificationSettingsPresenter2 = this.presenter;
                    NotificationSettingsModel notificationSettingsModel2 = notificationSettingsPresenter2.model;
                    if (notificationSettingsModel2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("model");
                        throw null;
                    } else if (notificationSettingsModel2.hasDeviceRegistration()) {
                        NotificationSettingsPresenter.requireView(notificationSettingsPresenter2).showRetry();
                    } else {
                        NotificationSettingsPresenter.requireView(notificationSettingsPresenter2).showSavedMessage();
                    }
                    NotificationSettingsPresenter notificationSettingsPresenter3 = this.presenter;
                    NotificationSettingsModel notificationSettingsModel3 = notificationSettingsPresenter3.model;
                    if (notificationSettingsModel3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("model");
                        throw null;
                    } else if (notificationSettingsModel3.hasDeviceRegistration()) {
                        NotificationSettingsPresenter.requireView(notificationSettingsPresenter3).showDone();
                    } else {
                        NotificationSettingsPresenter.requireView(notificationSettingsPresenter3).hideLoader();
                    }
                    // The first pair element picks the final call: true leads to showEmptyState,
                    // false to showDiscardDialog.
                    if (((Boolean) pair.getFirst()).booleanValue()) {
                        NotificationSettingsPresenter.requireView(this.presenter).showEmptyState();
                    } else {
                        NotificationSettingsPresenter.requireView(this.presenter).showDiscardDialog();
                    }
                } else {
                    // Reached when the model field is null, after both reminder times have already
                    // been shown.
                    Intrinsics.throwUninitializedPropertyAccessException("model");
                    throw null;
                }
            } else {
                // Second read of the controller field; if it is null here, the workout time has
                // already been shown.
                Intrinsics.throwUninitializedPropertyAccessException("reminderNotificationController");
                throw null;
            }
        } else {
            // Reached when the controller field is null at the first read, before any view update.
            Intrinsics.throwUninitializedPropertyAccessException("reminderNotificationController");
            throw null;
        }
    }
}
