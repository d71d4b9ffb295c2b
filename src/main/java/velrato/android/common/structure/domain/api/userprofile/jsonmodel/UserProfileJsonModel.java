package velrato.android.common.structure.domain.api.userprofile.jsonmodel;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.api.rx.JsonModel;

/**
 * Data object for a user's public profile.
 */
@JsonObject
public class UserProfileJsonModel implements JsonModel {

    // Total stats
    @JsonField
    public long total_kcal;
    @JsonField
    public long total_km;
    @JsonField
    public long total_min;

    // Contact info
    @JsonField
    public String user_displayname;
    /**
     * Country and city default to empty strings, so a profile whose response omits them still
     * serializes both keys. An explicit JSON null in the response overwrites the default with
     * null.
     */
    @JsonField
    public String country = "";
    @JsonField
    public String city = "";
    @JsonField
    public String user_avatar;
    @JsonField
    public int user_id;

    // Fitness points
    @JsonField
    public long fitness_points;

    // Social
    @JsonField
    public boolean is_online;

    // Like count
    @JsonField
    public int nr_likes;

    // Generic private information
    @JsonField
    public String gender;
    @JsonField
    public int pro;
    @JsonField
    public String cover_photo;
    @JsonField
    public boolean privacy_contact;

    // Status of the logged-in user towards this profile
    @JsonField
    public boolean user_liked;
    @JsonField
    public boolean user_following;
}
