/*
 * Converts HeartRateJsonModel to and from a JSON object with the integer key hr and the long key
 * ts. parse loops over the fields, delegates each to parseField and skips nested values it
 * ignores. serialize always writes both keys.
 */
package velrato.android.common.structure.domain.api.activityheartratesession.jsonmodel;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class HeartRateJsonModel$$JsonObjectMapper extends JsonMapper<HeartRateJsonModel> {
  @Override
  public HeartRateJsonModel parse(JsonParser jsonParser) throws IOException {
    HeartRateJsonModel instance = new HeartRateJsonModel();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value returns null rather than an empty model.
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
  public void parseField(HeartRateJsonModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("hr".equals(fieldName)) {
      // getValueAsInt truncates a float, so 72.9 becomes 72; a string such as "72" becomes 72, and
      // null becomes 0.
      instance.hr = jsonParser.getValueAsInt();
    } else if ("ts".equals(fieldName)) {
      instance.ts = jsonParser.getValueAsLong();
    }
  }

  @Override
  public void serialize(HeartRateJsonModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // Both primitives are written even when 0, since they have no null state.
    int lhr = object.hr;
    jsonGenerator.writeFieldName("hr");
    jsonGenerator.writeNumber(lhr);

    long lts = object.ts;
    jsonGenerator.writeFieldName("ts");
    jsonGenerator.writeNumber(lts);

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
