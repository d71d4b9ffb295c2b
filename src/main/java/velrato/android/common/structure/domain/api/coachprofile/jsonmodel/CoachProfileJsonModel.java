/*
 * Holds a coach profile as LoganSquare fills it from JSON, with each public field matched to the
 * key of the same name; the products are CoachProfileProductJsonModel objects read by their own
 * mapper. Getters return the stored fields, including the list instances themselves, so changing a
 * returned list changes the model.
 */
package velrato.android.common.structure.domain.api.coachprofile.jsonmodel;

import app.api.rx.JsonModel;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

/**
 * A coach's public profile: person, contact, skills (technical values) and products.
 */
@JsonObject
public class CoachProfileJsonModel implements JsonModel {
    @JsonField
    public long user_id;
    @JsonField
    public long member_id;
    @JsonField
    public String first_name;
    @JsonField
    public String last_name;
    @JsonField
    public String job_title;
    @JsonField
    public String image;
    @JsonField
    public String gender;
    @JsonField
    public String bio;
    @JsonField
    public String phone;
    @JsonField
    public String email;
    @JsonField
    public String link;
    /**
     * Null when the key was absent or not an array; an empty JSON array gives an empty list, and
     * entries may be null.
     */
    @JsonField
    public List<String> skills;
    /**
     * Same rules as skills: null unless the JSON value was an array, and a JSON null element stays
     * as a null entry.
     */
    @JsonField
    public List<CoachProfileProductJsonModel> products;

    public long getUser_id() {
        return user_id;
    }

    public long getMember_id() {
        return member_id;
    }

    public String getFirst_name() {
        return first_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public String getJob_title() {
        return job_title;
    }

    public String getImage() {
        return image;
    }

    public String getGender() {
        return gender;
    }

    public String getBio() {
        return bio;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getLink() {
        return link;
    }

    public List<String> getSkills() {
        return skills;
    }

    public List<CoachProfileProductJsonModel> getProducts() {
        return products;
    }
}
