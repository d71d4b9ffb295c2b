/*
 * Converts Comment objects to and from JSON with the Jackson streaming API under LoganSquare's
 * JsonMapper contract. parse walks one JSON object field by field and hands each value to
 * parseField, which copies the six known keys into the instance and ignores the rest. serialize
 * writes the same six keys, leaving out string fields that are null.
 */
package velrato.android.virtuagym.db;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonToken;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;

public final class Comment$$JsonObjectMapper extends JsonMapper<Comment> {
  @Override
  public Comment parse(JsonParser jsonParser) throws IOException {
    Comment instance = new Comment();
    // A fresh parser has no current token yet, so it is advanced once; a parser already on the
    // opening brace is used as is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object, such as an array or null, is skipped whole and yields null
    // instead of an empty Comment.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any nested object or array the value started, such as an unknown key holding an
      // object, so the next nextToken lands on the next field name; for a scalar it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(Comment instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("comment".equals(fieldName)) {
      instance.comment = jsonParser.getValueAsString(null);
    } else if ("comment_id".equals(fieldName)) {
      // getValueAsInt coerces instead of failing: "comment_id": "42" gives 42, while null or
      // non-numeric text gives 0.
      instance.commentId = jsonParser.getValueAsInt();
    } else if ("timestamp".equals(fieldName)) {
      instance.timestamp = jsonParser.getValueAsInt();
    } else if ("user_avatar".equals(fieldName)) {
      instance.userAvatar = jsonParser.getValueAsString(null);
    } else if ("user_displayname".equals(fieldName)) {
      instance.userDisplayName = jsonParser.getValueAsString(null);
    } else if ("user_id".equals(fieldName)) {
      instance.userId = jsonParser.getValueAsInt();
    }
  }

  @Override
  public void serialize(Comment object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Passing false lets a caller write these fields into an object it has already opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.comment != null) {
      jsonGenerator.writeFieldName("comment");
      jsonGenerator.writeString(object.comment);
    }
    // Numbers are written even when zero, while null strings are omitted, so a parsed copy keeps
    // those strings at their default.
    jsonGenerator.writeFieldName("comment_id");
    jsonGenerator.writeNumber(object.commentId);
    jsonGenerator.writeFieldName("timestamp");
    jsonGenerator.writeNumber(object.timestamp);
    if (object.userAvatar != null) {
      jsonGenerator.writeFieldName("user_avatar");
      jsonGenerator.writeString(object.userAvatar);
    }
    if (object.userDisplayName != null) {
      jsonGenerator.writeFieldName("user_displayname");
      jsonGenerator.writeString(object.userDisplayName);
    }
    jsonGenerator.writeFieldName("user_id");
    jsonGenerator.writeNumber(object.userId);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
