/*
 * Holds one message as parsed from JSON. The LOWER_CASE_WITH_UNDERSCORES policy maps each
 * camelCase field to a key such as message_id or image_height.
 */
package velrato.android.common.structure.domain.api.message.jsonmodel;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.api.rx.JsonModel;

@JsonObject(fieldNamingPolicy = JsonObject.FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
public class MessageJsonModel implements JsonModel {

    @JsonField
    public int messageId;

    @JsonField
    public String message;

    @JsonField
    public int timestamp;

    @JsonField
    public int userId;

    @JsonField
    public String userDisplayname;

    @JsonField
    public String userAvatar;

    @JsonField
    public String image;

    @JsonField
    public int nrLikes;

    @JsonField
    public int nrComments;

    @JsonField
    public int userLiked;

    @JsonField
    public String videoUrl;

    /**
     * Boxed so that an explicit JSON null can be kept as null. A key absent from the input leaves
     * this default of 0.
     */
    @JsonField
    public Integer imageHeight = 0;

    @JsonField
    public Integer imageWidth = 0;

    @JsonField
    public boolean postedByEmployee = false;

}
