/*
 * Turns one JSON club goal object into a ClubGoalJsonModel and back. parse walks the object's keys
 * and passes each one to parseField, which fills id, technical_name, enabled, name and order and
 * ignores any other key. serialize always writes id, enabled and order, and writes the two strings
 * only when they are non-null.
 */
package velrato.android.common.structure.domain.api.clubgoal;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import java.io.IOException;

/**
 * Reads and writes ClubGoalJsonModel one key at a time, matching keys by exact name.
 */
public final class ClubGoalJsonModel$$JsonObjectMapper extends JsonMapper<ClubGoalJsonModel> {

  @Override
  public ClubGoalJsonModel parse(JsonParser jsonParser) throws IOException {
    ClubGoalJsonModel instance = new ClubGoalJsonModel();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      // A value that is not an object, such as null, yields null instead of a goal.
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ClubGoalJsonModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("id".equals(fieldName)) {
      // id is read as a long; a missing, null or non-numeric value leaves 0, and a numeric string
      // such as "12" gives 12.
      instance.id = jsonParser.getValueAsLong();
    } else if ("technical_name".equals(fieldName)) {
      instance.technical_name = jsonParser.getValueAsString(null);
    } else if ("enabled".equals(fieldName)) {
      // true only for JSON true, a non-zero integer or the string "true"; anything else, including
      // null, gives false.
      instance.enabled = jsonParser.getValueAsBoolean();
    } else if ("name".equals(fieldName)) {
      instance.name = jsonParser.getValueAsString(null);
    } else if ("order".equals(fieldName)) {
      // order uses the same long conversion as id, so a missing order reads as 0.
      instance.order = jsonParser.getValueAsLong();
    }
  }

  @Override
  public void serialize(ClubGoalJsonModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // id, enabled and order have no null state, so they are always written, as 0 or false when
    // they were missing on read.
    jsonGenerator.writeFieldName("id");
    jsonGenerator.writeNumber(object.id);
    if (object.technical_name != null) {
      jsonGenerator.writeFieldName("technical_name");
      jsonGenerator.writeString(object.technical_name);
    }
    jsonGenerator.writeFieldName("enabled");
    jsonGenerator.writeBoolean(object.enabled);
    if (object.name != null) {
      jsonGenerator.writeFieldName("name");
      jsonGenerator.writeString(object.name);
    }
    jsonGenerator.writeFieldName("order");
    jsonGenerator.writeNumber(object.order);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
