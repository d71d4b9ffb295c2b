/*
 * Converts a club service entry, made of three string fields, to and from JSON. parse loops over
 * the object's keys and parseField stores each recognised one. serialize writes only the fields
 * that are not null.
 */
package velrato.android.common.structure.domain.api.club.jsonmodel;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import java.io.IOException;

/**
 * Reads and writes ClubServiceJsonModel one key at a time, matching keys by exact name.
 */
public final class ClubServiceJsonModel$$JsonObjectMapper extends JsonMapper<ClubServiceJsonModel> {

  @Override
  public ClubServiceJsonModel parse(JsonParser jsonParser) throws IOException {
    ClubServiceJsonModel instance = new ClubServiceJsonModel();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A top-level null or array produces null rather than an empty model.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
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
  public void parseField(ClubServiceJsonModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Unrecognised keys fall through untouched, and parse's skipChildren call then skips any
    // nested value they hold.
    if ("service_id".equals(fieldName)) {
      // getValueAsString(null) gives null for JSON null, an object or an array, and text for other
      // scalars, so "service_id": 12 is stored as "12".
      instance.service_id = jsonParser.getValueAsString(null);
    } else if ("text".equals(fieldName)) {
      instance.text = jsonParser.getValueAsString(null);
    } else if ("icon".equals(fieldName)) {
      instance.icon = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(ClubServiceJsonModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null field is left out rather than written as JSON null, so a model with all three fields
    // null serializes to {}.
    if (object.service_id != null) {
      jsonGenerator.writeFieldName("service_id");
      jsonGenerator.writeString(object.service_id);
    }
    if (object.text != null) {
      jsonGenerator.writeFieldName("text");
      jsonGenerator.writeString(object.text);
    }
    if (object.icon != null) {
      jsonGenerator.writeFieldName("icon");
      jsonGenerator.writeString(object.icon);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
