/*
 * Holds the user's settings as plain int fields, each filled by the mapper from the JSON key of
 * the same name.
 */
package velrato.android.common.structure.domain.api.usersettings.jsonmodel;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.api.rx.JsonModel;

/**
 * Every field is a primitive int, so a field whose key is missing from the input stays 0. The
 * mapper still writes it out as 0 rather than omitting it.
 */
@JsonObject
public class UserSettingsJsonModel implements JsonModel {

    // Exercise calories
    @JsonField
    public int add_nutrition_exercise_calories;

    // User avatar
    @JsonField
    public int avatar_type;

    // Push notification preferences
    @JsonField
    public int push_schedule_event_booking;
    @JsonField
    public int push_social_achievement;
    @JsonField
    public int push_social_comment_after_blog;
    @JsonField
    public int push_social_comment_after_blog_comment;
    @JsonField
    public int push_social_comment_after_group_comment;
    @JsonField
    public int push_social_comment_after_group_msg;
    @JsonField
    public int push_social_likes;
    @JsonField
    public int push_social_new_follower;
    @JsonField
    public int push_social_new_group_msg;
    @JsonField
    public int push_social_private_message;
    @JsonField
    public int push_social_profile_reaction;
}
