/*
 * Declares the calls a settings screen answers: loader, content and empty states; save progress,
 * success, network and error feedback; one setter per privacy row; option-list controls; and a
 * push switch per notification type.
 */
package app.privacy.settings.view;

import notifications.settings.model.ReminderInAdvance;

/**
 * Screen contract the notification settings presenter calls (NotificationSettingsActivity tells what
 * each call shows there); the privacy page uses UserPrivacySettingsPresenter's own view contract.
 */
public interface PrivacySettingsView {
    void showLoader();

    void hideLoader();

    void showContent();

    void showEmptyState();

    void showToast(String message);

    void close();

    void showDone();

    void showSaveProgress();

    void showNoNetwork();

    void showSaveError();

    void showErrorMessage(String errorMessage);

    /**
     * Most row setters from here take an on or off flag, but setVisibleName and setViewProfile
     * take a ReminderInAdvance value instead.
     */
    void setProgressVisible(boolean visible);

    void setPostAndFollowVisible(boolean visible);

    void setVisibleName(ReminderInAdvance reminderInAdvanceOption);

    void setCanMessage(boolean visible);

    void setViewProfile(ReminderInAdvance reminderInAdvanceOption);

    void setProgressPicturesVisible(boolean visible);

    void setNutritionVisible(boolean visible);

    void setNutritionUpdatesVisible(boolean visible);

    void setAchievementsVisible(boolean visible);

    void setFollowersVisible(boolean visible);

    void setExercisesVisible(boolean visible);

    void setLeaderboardVisible(boolean visible);

    void setFitProfileVisible(boolean visible);

    void setChecked(boolean on);

    /**
     * clearOptions, setEnabled, setOptionCount and setOptionRange shape the option list;
     * setOptionCount receives both how many entries there are and which one is selected.
     */
    void clearOptions();

    void setEnabled(boolean enabled);

    void setOptionCount(int optionCount, int selectedOption);

    void setOptionRange(int min, int max);

    void setPrivacyEnabled(boolean enabled);

    /**
     * Unlike setLeaderboardVisible above, this receives the leaderboard choice itself as its
     * argument.
     */
    void setVisibleOnLeaderboard(boolean visibleOnLeaderboard);

    void setSaveEnabled(boolean enabled);

    void showOptionsLoading();

    void hideOptionsLoading();

    void hideSaveButton();

    void showSavedMessage();

    void showVisibilityOptions();

    void showFitProfileOptions();

    /**
     * showRetry and showDiscardDialog, like showToast and close, are screen reactions and carry no
     * setting value.
     */
    void showRetry();

    void showDiscardDialog();

    /** Shows one push type's switch on or off. */
    void setPushEnabled(app.model.settings.NotificationSettings.NotificationType type, boolean enabled);
}
