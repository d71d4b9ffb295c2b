/*
 * Holds one comment as the API sends it; the generated mapper fills and reads these public fields
 * by JSON keys spelled exactly like the field names, so renaming a field changes the JSON it
 * matches.
 */
package velrato.android.common.structure.domain.api.comment.jsonmodel;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.api.rx.JsonModel;

@JsonObject
public class CommentJsonModel implements JsonModel {
    @JsonField
    public long comment_id;
    @JsonField
    public String comment;
    @JsonField
    public int user_id;
    @JsonField
    public String user_displayname;
    @JsonField
    public String user_avatar;
    @JsonField
    public int nr_likes;
    @JsonField
    public int user_liked;
    @JsonField
    public int timestamp;
    @JsonField
    public boolean posted_by_employee;

    public CommentJsonModel() {
    }
}
