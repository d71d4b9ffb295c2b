/*
 * Converts between JSON objects and RentaTorJsonModel instances, including a nested list of
 * ActivityPreview objects. parse walks one object key by key and hands each value to parseField,
 * which matches each known key to its field and ignores the rest. The activity_previews array is
 * read element by element through the ActivityPreview mapper. serialize writes the same keys in
 * the same alphabetical order: ints and booleans always, and strings and the list only when they
 * are non-null.
 */
package velrato.android.common.structure.domain.api.rentator.jsonmodel;

import generated.outline.json.helper.DialogHelper;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class RentaTorJsonModel$$JsonObjectMapper extends JsonMapper<RentaTorJsonModel> {

    /**
     * Shared ActivityPreview mapper, resolved once at class load and used for each element of
     * activity_previews when reading and when writing.
     */
    public static final JsonMapper<ActivityPreview> VELRATO_ANDROID_COMMON_STRUCTURE_DOMAIN_API_RENTATOR_JSONMODEL_ACTIVITYPREVIEW__JSONOBJECTMAPPER = LoganSquare.mapperFor(ActivityPreview.class);

    @Override
    public RentaTorJsonModel parse(JsonParser jsonParser) throws IOException {
        RentaTorJsonModel instance = new RentaTorJsonModel();
        // A fresh parser has no current token, so it is moved once onto the first token; a nested
        // call already sits on START_OBJECT.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Input that is not an object returns null. An array is skipped as a whole, so the
        // caller's stream stays in step.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        // Each pass starts on a key; nextToken moves onto its value before parseField reads it.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Consumes any object or array value that parseField did not read, such as an unknown
            // key holding a nested object, so its contents are not mistaken for keys of this
            // object.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(RentaTorJsonModel objectInstance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("activity_previews".equals(fieldName)) {
            // Only an array value builds a new list. If the key is missing, the field keeps the
            // empty list from its initializer.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<ActivityPreview> collection1 = new ArrayList<ActivityPreview>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    // Each element is read from its own START_OBJECT. A null element yields a null
                    // entry, so [{...}, null] gives a list of size 2.
                    ActivityPreview item1 = VELRATO_ANDROID_COMMON_STRUCTURE_DOMAIN_API_RENTATOR_JSONMODEL_ACTIVITYPREVIEW__JSONOBJECTMAPPER.parse(jsonParser);
                    collection1.add(item1);
                }
                objectInstance.activityPreviews = collection1;
            } else {
                // Any value that is not an array, including an explicit null, replaces the
                // empty-list default with null. After parsing, the list can therefore be null.
                objectInstance.activityPreviews = null;
            }
        } else if ("app_link".equals(fieldName)) {
            // String keys overwrite the "" defaults. "app_link": null sets appLink to null, while
            // a missing key keeps "". A number or boolean is stored as its text.
            objectInstance.appLink = jsonParser.getValueAsString(null);
        } else if ("comment".equals(fieldName)) {
            objectInstance.comment = jsonParser.getValueAsString(null);
        } else if ("comment_timestamp".equals(fieldName)) {
            // Read through getValueAsInt: a numeric string such as "12" gives 12, and a JSON null
            // or a value that cannot be converted gives 0.
            objectInstance.commentTimestamp = jsonParser.getValueAsInt();
        } else if ("comment_user_avatar".equals(fieldName)) {
            objectInstance.commentUserAvatar = jsonParser.getValueAsString(null);
        } else if ("comment_user_displayname".equals(fieldName)) {
            objectInstance.commentUserDisplayname = jsonParser.getValueAsString(null);
        } else if ("comment_user_id".equals(fieldName)) {
            objectInstance.commentUserId = jsonParser.getValueAsInt();
        } else if ("comments_allowed".equals(fieldName)) {
            // getValueAsBoolean accepts true and false and also ints, where any non-zero value
            // counts as true (1 gives true, 0 gives false). A JSON null gives false.
            objectInstance.commentsAllowed = jsonParser.getValueAsBoolean();
        } else if ("detail_image".equals(fieldName)) {
            objectInstance.detailImage = jsonParser.getValueAsString(null);
        } else if ("detail_subtitle".equals(fieldName)) {
            objectInstance.detailSubtitle = jsonParser.getValueAsString(null);
        } else if ("detail_text".equals(fieldName)) {
            objectInstance.detailText = jsonParser.getValueAsString(null);
        } else if ("detail_title".equals(fieldName)) {
            objectInstance.detailTitle = jsonParser.getValueAsString(null);
        } else if ("highlighted_msg_app_link".equals(fieldName)) {
            objectInstance.highlightedMsgAppLink = jsonParser.getValueAsString(null);
        } else if ("highlighted_msg_text".equals(fieldName)) {
            objectInstance.highlightedMsgText = jsonParser.getValueAsString(null);
        } else if ("image".equals(fieldName)) {
            objectInstance.image = jsonParser.getValueAsString(null);
        } else if ("image_height".equals(fieldName)) {
            // Width and height are read independently, so one can be set while the other stays 0.
            objectInstance.imageHeight = jsonParser.getValueAsInt();
        } else if ("image_width".equals(fieldName)) {
            objectInstance.imageWidth = jsonParser.getValueAsInt();
        } else if ("message".equals(fieldName)) {
            objectInstance.message = jsonParser.getValueAsString(null);
        } else if ("message_id".equals(fieldName)) {
            objectInstance.messageId = jsonParser.getValueAsInt();
        } else if ("nr_comments".equals(fieldName)) {
            objectInstance.nrComments = jsonParser.getValueAsInt();
        } else if ("nr_likes".equals(fieldName)) {
            objectInstance.nrLikes = jsonParser.getValueAsInt();
        } else if ("order".equals(fieldName)) {
            objectInstance.order = jsonParser.getValueAsInt();
        } else if ("posted_by_employee".equals(fieldName)) {
            // Uses the same boolean coercion as comments_allowed.
            objectInstance.postedByEmployee = jsonParser.getValueAsBoolean();
        } else if ("timestamp".equals(fieldName)) {
            objectInstance.timestamp = jsonParser.getValueAsInt();
        } else if ("update_id".equals(fieldName)) {
            objectInstance.updateId = jsonParser.getValueAsInt();
        } else if ("user_avatar".equals(fieldName)) {
            objectInstance.userAvatar = jsonParser.getValueAsString(null);
        } else if ("user_displayname".equals(fieldName)) {
            objectInstance.userDisplayname = jsonParser.getValueAsString(null);
        } else if ("user_id".equals(fieldName)) {
            objectInstance.userId = jsonParser.getValueAsInt();
        } else if ("user_liked".equals(fieldName)) {
            // userLiked is read as an int, not a boolean, so any value other than 0 or 1 is kept
            // and written back unchanged.
            objectInstance.userLiked = jsonParser.getValueAsInt();
        }
    }

    @Override
    public void serialize(RentaTorJsonModel objectInstance, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        // Passing false lets a caller write these fields into an object it has already opened.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        
        List<ActivityPreview> lparamactivityPreviews = objectInstance.activityPreviews;
        // A null list writes no activity_previews key. An empty list writes an empty array,
        // because the field name and array brackets are always emitted once the list is non-null.
        if (lparamactivityPreviews != null) {
            // Writes the field name, opens the array and iterates the list
            Iterator iterator = DialogHelper.startArrayField(jsonGenerator, "activity_previews", lparamactivityPreviews);
            while (iterator.hasNext()) {
                ActivityPreview cacheactivityPreviews = (ActivityPreview) iterator.next();
                // Null elements are dropped on output, so [a, null] writes one element and parses
                // back to a list of size 1.
                if (cacheactivityPreviews != null) {
                    VELRATO_ANDROID_COMMON_STRUCTURE_DOMAIN_API_RENTATOR_JSONMODEL_ACTIVITYPREVIEW__JSONOBJECTMAPPER.serialize(cacheactivityPreviews, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        
        String lparamappLink = objectInstance.appLink;
        // A null string omits its key. Because of the "" default, a fresh instance still writes
        // "app_link":"".
        if (lparamappLink != null) {
            jsonGenerator.writeFieldName("app_link");
            jsonGenerator.writeString(lparamappLink);
        }
        
        String lparamcomment = objectInstance.comment;
        if (lparamcomment != null) {
            jsonGenerator.writeFieldName("comment");
            jsonGenerator.writeString(lparamcomment);
        }
        
        // Ints are written on every call, so a fresh instance writes "comment_timestamp":0.
        int lparamcommentTimestamp = objectInstance.commentTimestamp;
        jsonGenerator.writeFieldName("comment_timestamp");
        jsonGenerator.writeNumber(lparamcommentTimestamp);
        
        String lparamcommentUserAvatar = objectInstance.commentUserAvatar;
        if (lparamcommentUserAvatar != null) {
            jsonGenerator.writeFieldName("comment_user_avatar");
            jsonGenerator.writeString(lparamcommentUserAvatar);
        }
        
        String lparamcommentUserDisplayname = objectInstance.commentUserDisplayname;
        if (lparamcommentUserDisplayname != null) {
            jsonGenerator.writeFieldName("comment_user_displayname");
            jsonGenerator.writeString(lparamcommentUserDisplayname);
        }
        
        int lparamcommentUserId = objectInstance.commentUserId;
        jsonGenerator.writeFieldName("comment_user_id");
        jsonGenerator.writeNumber(lparamcommentUserId);
        
        boolean lparamcommentsAllowed = objectInstance.commentsAllowed;
        // Booleans are always written, so false appears explicitly rather than being omitted.
        jsonGenerator.writeFieldName("comments_allowed");
        jsonGenerator.writeBoolean(lparamcommentsAllowed);
        
        String lparamdetailImage = objectInstance.detailImage;
        if (lparamdetailImage != null) {
            jsonGenerator.writeFieldName("detail_image");
            jsonGenerator.writeString(lparamdetailImage);
        }
        
        String lparamdetailSubtitle = objectInstance.detailSubtitle;
        if (lparamdetailSubtitle != null) {
            jsonGenerator.writeFieldName("detail_subtitle");
            jsonGenerator.writeString(lparamdetailSubtitle);
        }
        
        String lparamdetailText = objectInstance.detailText;
        if (lparamdetailText != null) {
            jsonGenerator.writeFieldName("detail_text");
            jsonGenerator.writeString(lparamdetailText);
        }
        
        String lparamdetailTitle = objectInstance.detailTitle;
        if (lparamdetailTitle != null) {
            jsonGenerator.writeFieldName("detail_title");
            jsonGenerator.writeString(lparamdetailTitle);
        }
        
        String lparamhighlightedMsgAppLink = objectInstance.highlightedMsgAppLink;
        if (lparamhighlightedMsgAppLink != null) {
            jsonGenerator.writeFieldName("highlighted_msg_app_link");
            jsonGenerator.writeString(lparamhighlightedMsgAppLink);
        }
        
        String lparamhighlightedMsgText = objectInstance.highlightedMsgText;
        if (lparamhighlightedMsgText != null) {
            jsonGenerator.writeFieldName("highlighted_msg_text");
            jsonGenerator.writeString(lparamhighlightedMsgText);
        }
        
        String lparamimage = objectInstance.image;
        if (lparamimage != null) {
            jsonGenerator.writeFieldName("image");
            jsonGenerator.writeString(lparamimage);
        }
        
        int lparamimageHeight = objectInstance.imageHeight;
        jsonGenerator.writeFieldName("image_height");
        jsonGenerator.writeNumber(lparamimageHeight);
        
        int lparamimageWidth = objectInstance.imageWidth;
        jsonGenerator.writeFieldName("image_width");
        jsonGenerator.writeNumber(lparamimageWidth);
        
        String lparammessage = objectInstance.message;
        // message has no default, so a fresh instance writes no message key; userAvatar and
        // userDisplayname behave the same way.
        if (lparammessage != null) {
            jsonGenerator.writeFieldName("message");
            jsonGenerator.writeString(lparammessage);
        }
        
        int lparammessageId = objectInstance.messageId;
        jsonGenerator.writeFieldName("message_id");
        jsonGenerator.writeNumber(lparammessageId);
        
        int lparamnrComments = objectInstance.nrComments;
        jsonGenerator.writeFieldName("nr_comments");
        jsonGenerator.writeNumber(lparamnrComments);
        
        int lparamnrLikes = objectInstance.nrLikes;
        jsonGenerator.writeFieldName("nr_likes");
        jsonGenerator.writeNumber(lparamnrLikes);
        
        // The key "order" is written as an ordinary field name, like the others.
        int lparamorder = objectInstance.order;
        jsonGenerator.writeFieldName("order");
        jsonGenerator.writeNumber(lparamorder);
        
        boolean lparampostedByEmployee = objectInstance.postedByEmployee;
        jsonGenerator.writeFieldName("posted_by_employee");
        jsonGenerator.writeBoolean(lparampostedByEmployee);
        
        int lparamtimestamp = objectInstance.timestamp;
        jsonGenerator.writeFieldName("timestamp");
        jsonGenerator.writeNumber(lparamtimestamp);
        
        int lparamupdateId = objectInstance.updateId;
        jsonGenerator.writeFieldName("update_id");
        jsonGenerator.writeNumber(lparamupdateId);
        
        String lparamuserAvatar = objectInstance.userAvatar;
        if (lparamuserAvatar != null) {
            jsonGenerator.writeFieldName("user_avatar");
            jsonGenerator.writeString(lparamuserAvatar);
        }
        
        String lparamuserDisplayname = objectInstance.userDisplayname;
        if (lparamuserDisplayname != null) {
            jsonGenerator.writeFieldName("user_displayname");
            jsonGenerator.writeString(lparamuserDisplayname);
        }
        
        int lparamuserId = objectInstance.userId;
        jsonGenerator.writeFieldName("user_id");
        jsonGenerator.writeNumber(lparamuserId);
        
        int lparamuserLiked = objectInstance.userLiked;
        jsonGenerator.writeFieldName("user_liked");
        jsonGenerator.writeNumber(lparamuserLiked);
        
        // Closes the object only if this call opened it.
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
