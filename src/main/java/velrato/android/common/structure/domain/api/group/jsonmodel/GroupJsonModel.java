/*
 * Describes a group as a plain data object whose public fields map directly onto JSON keys of the
 * same name, mixing numeric, boolean and text fields.
 */
package velrato.android.common.structure.domain.api.group.jsonmodel;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.api.rx.JsonModel;

@JsonObject
public class GroupJsonModel implements JsonModel {

    /**
     * Stored as an int, unlike the boolean allowed_to_post.
     */
    @JsonField
    public int allowed_to_comment;
    @JsonField
    public boolean allowed_to_post;
    @JsonField
    public String avatar;
    @JsonField
    public String club_id;
    @JsonField
    public String descr;
    @JsonField
    public int group_id;
    @JsonField
    public String header_image;
    @JsonField
    public boolean joinable;
    @JsonField
    public boolean joined;
    @JsonField
    public String language;
    @JsonField
    public String name;
    @JsonField
    public int nr_members;
    @JsonField
    public boolean pending_invitation;
}
