/*
 * Converts between JSON objects and SyveVioJsonModel with Jackson's streaming API, matching keys
 * by exact name. parse loops over the object's keys and lets parseField set each known field.
 * serialize writes them back alphabetically, always including the numbers and including type and
 * unit only when non-null. A model that is parsed and written again therefore gains zeros for
 * absent numeric keys but no string keys.
 */
package velrato.android.common.structure.domain.api.syvevio.jsonmodel;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Reads and writes SyveVioJsonModel by exact key name. A field added to the model needs a
 * branch here in both parseField and serialize.
 */
public final class SyveVioJsonModel$$JsonObjectMapper extends JsonMapper<SyveVioJsonModel> {
  @Override
  public SyveVioJsonModel parse(JsonParser jsonParser) throws IOException {
    SyveVioJsonModel instance = new SyveVioJsonModel();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Non-object input returns null rather than an empty model, after skipping an array's
    // contents.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any nested value parseField left unread, so an unknown key holding an object or
      // array cannot derail the key loop.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SyveVioJsonModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("deleted".equals(fieldName)) {
      // Jackson's getValueAs methods coerce rather than throw: a numeric string such as "3"
      // becomes 3, and an object value becomes 0.
      instance.deleted = jsonParser.getValueAsInt();
    } else if ("id".equals(fieldName)) {
      // Only id is read as long; the other whole numbers are read as int.
      instance.id = jsonParser.getValueAsLong();
    } else if ("timestamp".equals(fieldName)) {
      instance.timestamp = jsonParser.getValueAsInt();
    } else if ("timestamp_edit".equals(fieldName)) {
      instance.timestamp_edit = jsonParser.getValueAsInt();
    } else if ("type".equals(fieldName)) {
      instance.type = jsonParser.getValueAsString(null);
    } else if ("unit".equals(fieldName)) {
      instance.unit = jsonParser.getValueAsString(null);
    } else if ("user_id".equals(fieldName)) {
      instance.user_id = jsonParser.getValueAsInt();
    } else if ("value".equals(fieldName)) {
      instance.value = (float) jsonParser.getValueAsDouble();
    }
  }

  @Override
  public void serialize(SyveVioJsonModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    jsonGenerator.writeFieldName("deleted");
    jsonGenerator.writeNumber(object.deleted);
    jsonGenerator.writeFieldName("id");
    jsonGenerator.writeNumber(object.id);
    jsonGenerator.writeFieldName("timestamp");
    jsonGenerator.writeNumber(object.timestamp);
    jsonGenerator.writeFieldName("timestamp_edit");
    jsonGenerator.writeNumber(object.timestamp_edit);
    if (object.type != null) {
      jsonGenerator.writeFieldName("type");
      jsonGenerator.writeString(object.type);
    }
    if (object.unit != null) {
      jsonGenerator.writeFieldName("unit");
      jsonGenerator.writeString(object.unit);
    }
    jsonGenerator.writeFieldName("user_id");
    jsonGenerator.writeNumber(object.user_id);
    jsonGenerator.writeFieldName("value");
    jsonGenerator.writeNumber(object.value);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
