/*
 * Maps one opening-period object. parse steps through its keys and parseField fills day, start and
 * end. serialize writes them back, always including day and leaving out a null start or end.
 */
package velrato.android.common.structure.domain.api.club.jsonmodel;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import java.io.IOException;

/**
 * Reads and writes ClubNordaRioJsonModel one key at a time, matching keys by exact name.
 */
public final class ClubNordaRioJsonModel$$JsonObjectMapper extends JsonMapper<ClubNordaRioJsonModel> {

  @Override
  public ClubNordaRioJsonModel parse(JsonParser jsonParser) throws IOException {
    ClubNordaRioJsonModel instance = new ClubNordaRioJsonModel();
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
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ClubNordaRioJsonModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("day".equals(fieldName)) {
      // getValueAsInt falls back to 0 for a value it cannot turn into an int. So "day": "Mon" or
      // null gives 0, while a numeric string like "3" gives 3.
      instance.day = jsonParser.getValueAsInt();
    } else if ("start".equals(fieldName)) {
      // JSON null, an object or an array yields null here. A number or boolean comes back as its
      // text, so 9 becomes "9".
      instance.start = jsonParser.getValueAsString(null);
    } else if ("end".equals(fieldName)) {
      instance.end = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(ClubNordaRioJsonModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // day is a primitive int and is always written, so an object parsed without day is written
    // back with "day": 0.
    jsonGenerator.writeFieldName("day");
    jsonGenerator.writeNumber(object.day);
    if (object.start != null) {
      jsonGenerator.writeFieldName("start");
      jsonGenerator.writeString(object.start);
    }
    if (object.end != null) {
      jsonGenerator.writeFieldName("end");
      jsonGenerator.writeString(object.end);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
