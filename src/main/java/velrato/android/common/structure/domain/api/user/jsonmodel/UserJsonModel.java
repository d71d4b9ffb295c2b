/*
 * Holds one user record as public fields that the JSON mapper reads and writes directly, each
 * field matching the JSON key of the same name.
 */
package velrato.android.common.structure.domain.api.user.jsonmodel;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.api.rx.JsonModel;

import java.util.List;

@JsonObject
public class UserJsonModel implements JsonModel {

    /**
     * Primitive fields cannot be null: a key missing from the input leaves them at 0 or false, and
     * they are always written on output.
     */
    @JsonField
    public int activated;

    /**
     * List and String fields stay null when their key is absent or its value has the wrong shape,
     * and they are then omitted from output.
     */
    @JsonField
    public List<Integer> admin_club_ids;

    @JsonField
    public String birthday;

    @JsonField
    public String city;

    @JsonField
    public List<Integer> club_ids;

    @JsonField
    public List<Integer> coach_club_ids;

    @JsonField
    public String content_language;

    @JsonField
    public String country;

    @JsonField
    public String cover_photo;

    @JsonField
    public String email;

    @JsonField
    public List<Integer> employee_club_ids;

    @JsonField
    public String firstname;

    @JsonField
    public long fitness_points;

    @JsonField
    public String gender;

    @JsonField
    public boolean has_coach;

    @JsonField
    public long id;

    @JsonField
    public String language;

    @JsonField
    public String lastname;

    /**
     * The length and weight fields are floats, so values read as doubles lose precision when
     * stored.
     */
    @JsonField
    public float length;

    @JsonField
    public String length_unit;

    @JsonField
    public List<UserClubMemberJsonModel> member_ids;

    @JsonField
    public int nr_followers;

    @JsonField
    public int nr_following;

    @JsonField
    public int nr_likes;

    @JsonField
    public int pro;

    @JsonField
    public List<String> selected_meltato;

    @JsonField
    public long timestamp_edit;

    @JsonField
    public String timezone;

    @JsonField
    public long total_kcal;

    @JsonField
    public long total_km;

    @JsonField
    public long total_min;

    @JsonField
    public String user_avatar;

    @JsonField
    public String username;

    @JsonField
    public String username_url;

    @JsonField
    public float weight;

    @JsonField
    public String weight_unit;

}
