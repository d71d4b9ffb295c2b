/*
 * Reads and writes one comment as a flat JSON object. parse checks that the input is an object,
 * then loops over its keys and lets parseField store each known key in the public field of the
 * same name; unknown keys change nothing, and the loop skips their values. serialize writes every
 * primitive field on each call but writes the three string fields only when they are non-null. As
 * a result, a missing text key round-trips as a missing key, while a missing number comes back as
 * 0.
 */
package velrato.android.common.structure.domain.api.comment.jsonmodel;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class CommentJsonModel$$JsonObjectMapper extends JsonMapper<CommentJsonModel>{
    @Override
    public CommentJsonModel parse(JsonParser jsonParser) throws IOException {
        CommentJsonModel instance = new CommentJsonModel();
        // A fresh parser has no current token yet, so it is moved onto the first one. A nested
        // call already sits on the value.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // A non-object value, for example a JSON null inside an array of comments, is skipped and
        // turned into null.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Skips the body of any object or array value that parseField ignored, such as an
            // unknown key holding an object.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(CommentJsonModel instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("comment".equals(fieldName)) {
            // getValueAsString with a null default gives null for JSON null or a container value,
            // and gives the text of other scalars, so 5 becomes "5".
            instance.comment = jsonParser.getValueAsString((String) null);
        } else if ("comment_id".equals(fieldName)) {
            // Jackson's getValueAsLong and getValueAsInt coerce their input: numbers convert,
            // numeric text such as "12" parses to 12, true becomes 1, and false, null or
            // non-numeric text become 0.
            instance.comment_id = jsonParser.getValueAsLong();
        } else if ("nr_likes".equals(fieldName)) {
            instance.nr_likes = jsonParser.getValueAsInt();
        } else if ("posted_by_employee".equals(fieldName)) {
            // getValueAsBoolean reads true, any non-zero integer and the text "true" as true;
            // everything else is false, so 1 gives true and 0 or null gives false.
            instance.posted_by_employee = jsonParser.getValueAsBoolean();
        } else if ("timestamp".equals(fieldName)) {
            instance.timestamp = jsonParser.getValueAsInt();
        } else if ("user_avatar".equals(fieldName)) {
            instance.user_avatar = jsonParser.getValueAsString((String) null);
        } else if ("user_displayname".equals(fieldName)) {
            instance.user_displayname = jsonParser.getValueAsString((String) null);
        } else if ("user_id".equals(fieldName)) {
            instance.user_id = jsonParser.getValueAsInt();
        } else if ("user_liked".equals(fieldName)) {
            // Stored as an int, not a boolean, so the numeric value the server sends is kept as it
            // is.
            instance.user_liked = jsonParser.getValueAsInt();
        }
    }

    @Override
    public void serialize(CommentJsonModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // Null strings are left out, not written as JSON null.
        if (object.comment != null) {
            jsonGenerator.writeFieldName("comment");
            jsonGenerator.writeString(object.comment);
        }
        // Primitive fields are always written, so a key that was absent on input is written back
        // as 0 or false.
        jsonGenerator.writeFieldName("comment_id");
        jsonGenerator.writeNumber(object.comment_id);
        jsonGenerator.writeFieldName("nr_likes");
        jsonGenerator.writeNumber(object.nr_likes);
        jsonGenerator.writeFieldName("posted_by_employee");
        jsonGenerator.writeBoolean(object.posted_by_employee);
        jsonGenerator.writeFieldName("timestamp");
        jsonGenerator.writeNumber(object.timestamp);
        if (object.user_avatar != null) {
            jsonGenerator.writeFieldName("user_avatar");
            jsonGenerator.writeString(object.user_avatar);
        }
        if (object.user_displayname != null) {
            jsonGenerator.writeFieldName("user_displayname");
            jsonGenerator.writeString(object.user_displayname);
        }
        jsonGenerator.writeFieldName("user_id");
        jsonGenerator.writeNumber(object.user_id);
        jsonGenerator.writeFieldName("user_liked");
        jsonGenerator.writeNumber(object.user_liked);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
