/*
 * Reads and writes ActivityHeartRateJsonModel as a JSON object with the keys activity_instance_id
 * and tracked_device_json_data. parse walks the object's fields and hands each name and value to
 * parseField. serialize writes the fields back, and the braces around them are optional so another
 * mapper can embed these fields in its own object.
 */
package velrato.android.common.structure.domain.api.activityheartratesession.jsonmodel;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ActivityHeartRateJsonModel$$JsonObjectMapper extends JsonMapper<ActivityHeartRateJsonModel> {
  @Override
  public ActivityHeartRateJsonModel parse(JsonParser jsonParser) throws IOException {
    ActivityHeartRateJsonModel instance = new ActivityHeartRateJsonModel();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value that is not an object, such as JSON null or a number, yields null instead of a
    // model; skipChildren steps over it if it is an array.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips the rest of a nested object or array value that parseField did not read, so an
      // unknown key with an object value does not derail the loop; after a scalar value it does
      // nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ActivityHeartRateJsonModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("activity_instance_id".equals(fieldName)) {
      // A null or non-numeric value sets 0 because getValueAsLong falls back to 0, and a missing
      // key leaves the field's default of 0.
      instance.activity_instance_id = jsonParser.getValueAsLong();
    } else if ("tracked_device_json_data".equals(fieldName)) {
      instance.tracked_device_json_data = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(ActivityHeartRateJsonModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // The id is always written, so a model parsed from JSON without it is written back out with 0.
    long lactivity_instance_id = object.activity_instance_id;
    jsonGenerator.writeFieldName("activity_instance_id");
    jsonGenerator.writeNumber(lactivity_instance_id);

    if (object.tracked_device_json_data != null) {
      jsonGenerator.writeFieldName("tracked_device_json_data");
      jsonGenerator.writeString(object.tracked_device_json_data);
    }

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
