/*
 * Maps RankedUser to and from JSON with a streaming parser and generator. parse reads one object,
 * passing each key and value to parseField, which fills the seven known fields and passes over
 * unknown keys. serialize writes those keys back, dropping null strings but always writing the
 * boolean and the two ints.
 */
package velrato.android.virtuagym.db;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonToken;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;

public final class RankedUser$$JsonObjectMapper extends JsonMapper<RankedUser> {
  @Override
  public RankedUser parse(JsonParser jsonParser) throws IOException {
    RankedUser instance = new RankedUser();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object top-level value is skipped and gives null, not an empty RankedUser.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // After each field, any object or array value left unread is skipped so the loop stays on
      // this object's field names.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(RankedUser instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("dif_since_start".equals(fieldName)) {
      // dif_since_start is stored as text; a JSON number here is kept as its text, for example 5
      // becomes "5".
      instance.difSinceStart = jsonParser.getValueAsString(null);
    } else if ("in_progress".equals(fieldName)) {
      // getValueAsBoolean maps a nonzero integer or the string "true" to true, so "in_progress": 1
      // is read as true and later written as true, not 1; null and other values give false.
      instance.inProgress = jsonParser.getValueAsBoolean();
    } else if ("ranking".equals(fieldName)) {
      // A numeric string such as "3" is read as 3; null or unparseable values give 0.
      instance.ranking = jsonParser.getValueAsInt();
    } else if ("unit".equals(fieldName)) {
      instance.unit = jsonParser.getValueAsString(null);
    } else if ("user_avatar".equals(fieldName)) {
      instance.userAvatar = jsonParser.getValueAsString(null);
    } else if ("user_displayname".equals(fieldName)) {
      instance.userDisplayName = jsonParser.getValueAsString(null);
    } else if ("user_id".equals(fieldName)) {
      instance.userId = jsonParser.getValueAsInt();
    }
  }

  @Override
  public void serialize(RankedUser object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.difSinceStart != null) {
      jsonGenerator.writeFieldName("dif_since_start");
      jsonGenerator.writeString(object.difSinceStart);
    }
    // in_progress, ranking and user_id are written every time, so defaults of false and 0 appear
    // in the output.
    jsonGenerator.writeFieldName("in_progress");
    jsonGenerator.writeBoolean(object.inProgress);
    jsonGenerator.writeFieldName("ranking");
    jsonGenerator.writeNumber(object.ranking);
    if (object.unit != null) {
      jsonGenerator.writeFieldName("unit");
      jsonGenerator.writeString(object.unit);
    }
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
