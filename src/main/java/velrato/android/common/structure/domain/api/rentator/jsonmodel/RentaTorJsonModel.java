/*
 * Holds one update: ids for the update, message and user; display fields for the poster and for
 * one comment; image size and detail texts with links; like and comment counters; and a list of
 * ActivityPreview entries. Most string fields and the list start non-null, so an instance built
 * from JSON without those keys still holds "" or an empty list. userAvatar, userDisplayname and
 * message start null.
 */
package velrato.android.common.structure.domain.api.rentator.jsonmodel;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.api.rx.JsonModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The naming policy maps names such as nrComments to nr_comments, matching the keys used by its
 * mapper.
 */
@JsonObject(fieldNamingPolicy = JsonObject.FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
public class RentaTorJsonModel implements JsonModel {

    @JsonField
    public int updateId;

    @JsonField
    public int messageId;

    /**
     * userLiked is an int rather than a boolean.
     */
    @JsonField
    public int userLiked;

    @JsonField
    public int userId;

    @JsonField
    public String userAvatar;

    @JsonField
    public String userDisplayname;

    /**
     * timestamp and commentTimestamp are ints, read through getValueAsInt.
     */
    @JsonField
    public int timestamp;

    /**
     * These defaults apply only to keys missing from the JSON; an explicit null in the input still
     * sets the field to null.
     */
    @JsonField
    public String image = "";

    @JsonField
    public boolean commentsAllowed;

    @JsonField
    public int nrComments;

    @JsonField
    public int nrLikes;
    
    @JsonField
    public int order;

    @JsonField
    public String message;

    @JsonField
    public String detailTitle = "";

    @JsonField
    public String detailSubtitle = "";

    @JsonField
    public String detailText = "";

    @JsonField
    public String detailImage = "";

    @JsonField
    public String appLink = "";

    @JsonField
    public String highlightedMsgText = "";

    @JsonField
    public String highlightedMsgAppLink = "";

    /**
     * Becomes null if the JSON value for activity_previews is not an array.
     */
    @JsonField
    public List<ActivityPreview> activityPreviews = new ArrayList<>();

    @JsonField
    public String comment = "";

    @JsonField
    public int commentUserId = 0;

    @JsonField
    public String commentUserAvatar = "";

    @JsonField
    public String commentUserDisplayname = "";

    @JsonField
    public int commentTimestamp = 0;

    @JsonField
    public int imageWidth = 0;

    @JsonField
    public int imageHeight = 0;

    /**
     * Matches the Java default; a missing key reads as false.
     */
    @JsonField
    public boolean postedByEmployee = false;

}
