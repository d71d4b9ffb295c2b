/*
 * Holds a user's privacy choices as nine strings that LoganSquare fills from JSON keys of the same
 * names and that UserPrivacyJsonModel$$JsonObjectMapper writes back, leaving out any that are
 * null. Unlike the other models here it has a setter per field, so a caller can change single
 * options on a parsed object and send it out again; getters and setters read and write the public
 * fields directly, with no checks on the values.
 */
package velrato.android.common.structure.domain.api.userprivacy.jsonmodel;

import app.api.rx.JsonModel;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * Who may see or reach the user, one privacy option (technical value) per topic.
 */
@JsonObject
public class UserPrivacyJsonModel implements JsonModel {
    /**
     * Null until a JSON value or setVisible_name sets it; a null value is later left out of the
     * JSON.
     */
    @JsonField
    public String visible_name;
    @JsonField
    public String view_profile;
    @JsonField
    public String can_send_messages_and_buddy_invites;
    @JsonField
    public String view_progress_pictures;
    @JsonField
    public String view_nutrition;
    @JsonField
    public String view_progress_and_challenges;
    @JsonField
    public String view_followers_and_following;
    @JsonField
    public String view_exercises;
    @JsonField
    public String visible_on_leaderboard;

    /**
     * Returns the field as is, null when the key was absent.
     */
    public String getVisible_name() {
        return visible_name;
    }

    public String getView_profile() {
        return view_profile;
    }

    public String getCan_send_messages_and_buddy_invites() {
        return can_send_messages_and_buddy_invites;
    }

    public String getView_progress_pictures() {
        return view_progress_pictures;
    }

    public String getView_nutrition() {
        return view_nutrition;
    }

    public String getView_progress_and_challenges() {
        return view_progress_and_challenges;
    }

    public String getView_followers_and_following() {
        return view_followers_and_following;
    }

    public String getView_exercises() {
        return view_exercises;
    }

    public String getVisible_on_leaderboard() {
        return visible_on_leaderboard;
    }

    /**
     * Setters store any string, null included; passing null removes that key from the next
     * serialized output.
     */
    public void setVisible_name(String value) {
        this.visible_name = value;
    }

    public void setView_profile(String value) {
        this.view_profile = value;
    }

    public void setCan_send_messages_and_buddy_invites(String value) {
        this.can_send_messages_and_buddy_invites = value;
    }

    public void setView_progress_pictures(String value) {
        this.view_progress_pictures = value;
    }

    public void setView_nutrition(String value) {
        this.view_nutrition = value;
    }

    public void setView_progress_and_challenges(String value) {
        this.view_progress_and_challenges = value;
    }

    public void setView_followers_and_following(String value) {
        this.view_followers_and_following = value;
    }

    public void setView_exercises(String value) {
        this.view_exercises = value;
    }

    public void setVisible_on_leaderboard(String value) {
        this.visible_on_leaderboard = value;
    }
}
