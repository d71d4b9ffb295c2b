/*
 * Converts user settings between UserSettingsJsonModel, local preferences, NotificationSettings
 * and UserSettingsJsonBody. mapJsonModel copies each JSON field into the map under its matching
 * NotificationType, and toNotificationSettings and toJsonBody only delegate to mapJsonModel and
 * toRequestBody. The JSON source and the preference source fill different subsets of types, so a
 * caller reading a value must expect null for any type that the chosen source does not set.
 */
package app.model.settings;

import android.content.Context;
import app.android.common.core.domain.AppUtils;
import app.prefs.AppPrefs;
import app.data.common.JsonStringListConverter.JsonListMapper;
import app.data.common.JsonStringListConverter.JsonRequestMapper;
import app.settings.body.UserSettingsJsonBody;

import velrato.android.common.structure.domain.api.usersettings.jsonmodel.UserSettingsJsonModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Maps user settings from JSON models and preferences to the domain model, and from the domain model to a request body
 */
public class SettingsMapper implements JsonListMapper<UserSettingsJsonModel, NotificationSettings>, JsonRequestMapper<UserSettingsJsonBody, NotificationSettings> {
    public Context context;
    public AppUtils appUtils;

    public NotificationSettings mapJsonModel(UserSettingsJsonModel settings) {

        // Thirteen of the fourteen types are filled here; GOAL is not, so getValue(GOAL) on the
        // result returns null.
        Map<NotificationSettings.NotificationType, Integer> values = new HashMap<>();
        values.put(NotificationSettings.NotificationType.ADD_NUTRITION_EXERCISE_CALORIES, settings.add_nutrition_exercise_calories);
        values.put(NotificationSettings.NotificationType.PUSH_SOCIAL_PROFILE_REACTION, settings.push_social_profile_reaction);
        values.put(NotificationSettings.NotificationType.PUSH_SOCIAL_NEW_FOLLOWER, settings.push_social_new_follower);
        values.put(NotificationSettings.NotificationType.PUSH_SOCIAL_PRIVATE_MESSAGE, settings.push_social_private_message);
        values.put(NotificationSettings.NotificationType.PUSH_SOCIAL_ACHIEVEMENT, settings.push_social_achievement);
        values.put(NotificationSettings.NotificationType.PUSH_SOCIAL_COMMENT_AFTER_GROUP_COMMENT, settings.push_social_comment_after_group_comment);
        values.put(NotificationSettings.NotificationType.PUSH_SOCIAL_COMMENT_AFTER_BLOG_COMMENT, settings.push_social_comment_after_blog_comment);
        values.put(NotificationSettings.NotificationType.PUSH_SOCIAL_COMMENT_AFTER_GROUP_MSG, settings.push_social_comment_after_group_msg);
        values.put(NotificationSettings.NotificationType.PUSH_SOCIAL_COMMENT_AFTER_BLOG, settings.push_social_comment_after_blog);
        values.put(NotificationSettings.NotificationType.PUSH_SOCIAL_NEW_GROUP_MSG, settings.push_social_new_group_msg);
        values.put(NotificationSettings.NotificationType.PUSH_SOCIAL_LIKES, settings.push_social_likes);
        values.put(NotificationSettings.NotificationType.PUSH_SCHEDULE_EVENT_BOOKING, settings.push_schedule_event_booking);
        values.put(NotificationSettings.NotificationType.AVATAR_TYPE, settings.avatar_type);

        NotificationSettings mapped = new NotificationSettings(values);

        return mapped;
    }

    @Override
    public List<NotificationSettings> mapJsonList(List<UserSettingsJsonModel> usersettingsJsonResponse) {
        return null;
    }

    /**
     * Wraps the whole settings object; no per-type conversion happens in this class.
     */
    public UserSettingsJsonBody toRequestBody(NotificationSettings source) {
        return new UserSettingsJsonBody(source);
    }

    /** The repository's name for {@link #mapJsonModel}. */
    public NotificationSettings toNotificationSettings(UserSettingsJsonModel settings) {
        return mapJsonModel(settings);
    }

    /** The repository's name for {@link #toRequestBody}. */
    public UserSettingsJsonBody toJsonBody(NotificationSettings source) {
        return toRequestBody(source);
    }

    public NotificationSettings loadFromPreferences() {

        // The stored boolean becomes 1 when true and 0 when false or unset, matching the integer
        // values the map holds.
        int nutrition_calories = AppPrefs.getBoolean("usersettings.nutrition_add_calories_burned", false)?1:0;
        // avatar_type defaults to 0 when the preference is absent.
        int avatar_type = AppPrefs.getInt("usersettings.avatar_type", 0);

        // Only these two types are set, so every other type reads as null. For example, a stored
        // true flag and an avatar of 2 give {ADD_NUTRITION_EXERCISE_CALORIES=1, AVATAR_TYPE=2}.
        Map<NotificationSettings.NotificationType, Integer> values = new HashMap<>();
        values.put(NotificationSettings.NotificationType.ADD_NUTRITION_EXERCISE_CALORIES, nutrition_calories);
        values.put(NotificationSettings.NotificationType.AVATAR_TYPE, avatar_type);

        return new NotificationSettings(values);
    }
}
