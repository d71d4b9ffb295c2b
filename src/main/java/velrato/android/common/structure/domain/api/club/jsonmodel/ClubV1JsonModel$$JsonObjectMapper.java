/*
 * Turns one JSON object from the v1 club search into a ClubV1JsonModel and back. parse walks the
 * object's keys and passes each one to parseField, which fills club_id and the four strings and
 * ignores any other key; nested values under unknown keys are skipped. serialize always writes
 * club_id and writes each string only when it is non-null, so a missing club_id comes back out as
 * 0.
 */
package velrato.android.common.structure.domain.api.club.jsonmodel;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import java.io.IOException;

/**
 * Reads and writes ClubV1JsonModel one key at a time, matching keys by exact name.
 */
public final class ClubV1JsonModel$$JsonObjectMapper extends JsonMapper<ClubV1JsonModel> {

  /**
   * Returns null instead of a model when the current value is not an object, for example a null
   * entry in a result array.
   */
  @Override
  public ClubV1JsonModel parse(JsonParser jsonParser) throws IOException {
    ClubV1JsonModel instance = new ClubV1JsonModel();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips an unread nested object or array so the next key is found at the right depth.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ClubV1JsonModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("club_id".equals(fieldName)) {
      // club_id is a long, so ids above the int range are kept; a missing, null or non-numeric
      // value leaves 0.
      instance.club_id = jsonParser.getValueAsLong();
    } else if ("name".equals(fieldName)) {
      instance.name = jsonParser.getValueAsString(null);
    } else if ("city".equals(fieldName)) {
      instance.city = jsonParser.getValueAsString(null);
    } else if ("gps_location".equals(fieldName)) {
      instance.gps_location = jsonParser.getValueAsString(null);
    } else if ("logo".equals(fieldName)) {
      instance.logo = jsonParser.getValueAsString(null);
    }
  }

  /**
   * writeStartAndEnd false writes only the key–value pairs, for a caller that opens and closes the
   * object itself.
   */
  @Override
  public void serialize(ClubV1JsonModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    jsonGenerator.writeFieldName("club_id");
    jsonGenerator.writeNumber(object.club_id);
    if (object.name != null) {
      jsonGenerator.writeFieldName("name");
      jsonGenerator.writeString(object.name);
    }
    if (object.city != null) {
      jsonGenerator.writeFieldName("city");
      jsonGenerator.writeString(object.city);
    }
    if (object.gps_location != null) {
      jsonGenerator.writeFieldName("gps_location");
      jsonGenerator.writeString(object.gps_location);
    }
    if (object.logo != null) {
      jsonGenerator.writeFieldName("logo");
      jsonGenerator.writeString(object.logo);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
