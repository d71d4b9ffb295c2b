/*
 * Holds a user's per-notification setting values keyed by NotificationType, where each type
 * carries the key string used for it in settings data. Values live in a map supplied by the
 * caller, so a type absent from it reads back as null.
 */
package app.model.settings;

import java.util.Map;

public class NotificationSettings {

    public enum NotificationType {

        ADD_NUTRITION_EXERCISE_CALORIES("add_nutrition_exercise_calories"),
        PUSH_SOCIAL_PROFILE_REACTION("push_social_profile_reaction"),
        PUSH_SOCIAL_NEW_FOLLOWER("push_social_new_follower"),
        PUSH_SOCIAL_PRIVATE_MESSAGE("push_social_private_message"),
        PUSH_SOCIAL_ACHIEVEMENT("push_social_achievement"),
        PUSH_SOCIAL_COMMENT_AFTER_GROUP_COMMENT("push_social_comment_after_group_comment"),
        PUSH_SOCIAL_COMMENT_AFTER_BLOG_COMMENT("push_social_comment_after_blog_comment"),
        PUSH_SOCIAL_COMMENT_AFTER_GROUP_MSG("push_social_comment_after_group_msg"),
        PUSH_SOCIAL_COMMENT_AFTER_BLOG("push_social_comment_after_blog"),
        PUSH_SOCIAL_NEW_GROUP_MSG("push_social_new_group_msg"),
        PUSH_SOCIAL_LIKES("push_social_likes"),
        PUSH_SCHEDULE_EVENT_BOOKING("push_schedule_event_booking"),
        AVATAR_TYPE("avatar_type"),
        GOAL("goal");


        /**
         * Snake-case key returned by toString, so string conversion yields this key rather than
         * the constant name.
         */
        public final String mName;

        NotificationType(String name) {
            mName = name;
        }

        @Override
        public String toString() {
            return mName;
        }
    }

    public Map<NotificationType, Integer> values;

    public NotificationSettings(Map<NotificationType, Integer> values) {
        this.values = values;
    }

    /**
     * Returns null when the map has no entry for type.
     */
    public Integer getValue(NotificationType type) {
        return values.get(type);
    }
}
