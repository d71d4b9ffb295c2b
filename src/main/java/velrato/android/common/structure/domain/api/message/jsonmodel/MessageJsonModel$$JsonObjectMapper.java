/*
 * Reads and writes MessageJsonModel as a flat JSON object with snake_case keys, one key per field.
 * parse checks for an opening object, then loops over the fields and lets parseField assign each
 * known key. Unknown keys match no branch, and the loop skips their values. serialize writes the
 * same keys back, leaving out null strings and null Integers but always writing the primitive
 * fields.
 */
package velrato.android.common.structure.domain.api.message.jsonmodel;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class MessageJsonModel$$JsonObjectMapper extends JsonMapper<MessageJsonModel> {

  @Override
  public MessageJsonModel parse(JsonParser jsonParser) throws IOException {
    MessageJsonModel instance = new MessageJsonModel();
    // A fresh parser has no current token yet, so it is advanced once. When called for a nested
    // value, the parser already sits on the value's first token.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Non-object input, such as JSON null, returns null. skipChildren steps over a whole array.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Steps past an object or array value that parseField left unread, which keeps the loop on
      // field boundaries.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(MessageJsonModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("image".equals(fieldName)) {
      // getValueAsString(null) gives null for a JSON null, an object or an array.
      instance.image = jsonParser.getValueAsString(null);
    } else if ("image_height".equals(fieldName)) {
      // The dimensions tell a JSON null, which is stored as null, apart from a number.
      // getValueAsInt alone would turn a null into 0. A missing key leaves the model's default of
      // 0.
      instance.imageHeight = (Integer)(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("image_width".equals(fieldName)) {
      instance.imageWidth = (Integer)(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("message".equals(fieldName)) {
      instance.message = jsonParser.getValueAsString(null);
    } else if ("message_id".equals(fieldName)) {
      // Primitive fields use getValueAsInt, which returns 0 for null or for text that is not a
      // number, so a null message_id becomes 0.
      instance.messageId = jsonParser.getValueAsInt();
    } else if ("nr_comments".equals(fieldName)) {
      instance.nrComments = jsonParser.getValueAsInt();
    } else if ("nr_likes".equals(fieldName)) {
      instance.nrLikes = jsonParser.getValueAsInt();
    } else if ("posted_by_employee".equals(fieldName)) {
      // In the same way, getValueAsBoolean falls back to false.
      instance.postedByEmployee = jsonParser.getValueAsBoolean();
    } else if ("timestamp".equals(fieldName)) {
      instance.timestamp = jsonParser.getValueAsInt();
    } else if ("user_avatar".equals(fieldName)) {
      instance.userAvatar = jsonParser.getValueAsString(null);
    } else if ("user_displayname".equals(fieldName)) {
      instance.userDisplayname = jsonParser.getValueAsString(null);
    } else if ("user_id".equals(fieldName)) {
      instance.userId = jsonParser.getValueAsInt();
    } else if ("user_liked".equals(fieldName)) {
      instance.userLiked = jsonParser.getValueAsInt();
    } else if ("video_url".equals(fieldName)) {
      instance.videoUrl = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(MessageJsonModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.image != null) {
      jsonGenerator.writeFieldName("image");
      jsonGenerator.writeString(object.image);
    }
    // A null dimension is left out, so parsing the output again gives 0, the field default, and
    // not null.
    if (object.imageHeight != null) {
      jsonGenerator.writeFieldName("image_height");
      jsonGenerator.writeNumber(object.imageHeight);
    }
    if (object.imageWidth != null) {
      jsonGenerator.writeFieldName("image_width");
      jsonGenerator.writeNumber(object.imageWidth);
    }
    if (object.message != null) {
      jsonGenerator.writeFieldName("message");
      jsonGenerator.writeString(object.message);
    }
    // The int and boolean fields are written unconditionally, so a zero or false value still
    // appears in the output.
    jsonGenerator.writeFieldName("message_id");
    jsonGenerator.writeNumber(object.messageId);
    jsonGenerator.writeFieldName("nr_comments");
    jsonGenerator.writeNumber(object.nrComments);
    jsonGenerator.writeFieldName("nr_likes");
    jsonGenerator.writeNumber(object.nrLikes);
    jsonGenerator.writeFieldName("posted_by_employee");
    jsonGenerator.writeBoolean(object.postedByEmployee);
    jsonGenerator.writeFieldName("timestamp");
    jsonGenerator.writeNumber(object.timestamp);
    if (object.userAvatar != null) {
      jsonGenerator.writeFieldName("user_avatar");
      jsonGenerator.writeString(object.userAvatar);
    }
    if (object.userDisplayname != null) {
      jsonGenerator.writeFieldName("user_displayname");
      jsonGenerator.writeString(object.userDisplayname);
    }
    jsonGenerator.writeFieldName("user_id");
    jsonGenerator.writeNumber(object.userId);
    jsonGenerator.writeFieldName("user_liked");
    jsonGenerator.writeNumber(object.userLiked);
    if (object.videoUrl != null) {
      jsonGenerator.writeFieldName("video_url");
      jsonGenerator.writeString(object.videoUrl);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
