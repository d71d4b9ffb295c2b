/*
 * Converts between JSON objects and SyveVioDefinitionJsonModel using Jackson's streaming parser
 * and generator. parse steps through the object's keys and passes each value to parseField, which
 * sets the field of the same name. serialize writes the fields back in a fixed alphabetical order.
 * Numbers are always written but strings only when non-null, so after a round trip an absent
 * number reads as 0 while an absent string stays absent.
 */
package velrato.android.common.structure.domain.api.bodymetricdefinition.jsonmodel;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Maps SyveVioDefinitionJsonModel by exact key name. A field added to the model needs a branch
 * in both parseField and serialize.
 */
public final class SyveVioDefinitionJsonModel$$JsonObjectMapper extends JsonMapper<SyveVioDefinitionJsonModel> {
  @Override
  public SyveVioDefinitionJsonModel parse(JsonParser jsonParser) throws IOException {
    SyveVioDefinitionJsonModel instance = new SyveVioDefinitionJsonModel();
    // A new parser has no current token, so it is advanced once. A parser already on a token, as
    // for an array element, is left in place.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value gives null: skipChildren jumps past an array and does nothing for a
    // scalar such as null or 5.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves from the key to its value. After parseField, skipChildren steps over any object or
      // array value it did not read, such as an unknown key holding {"a":1}, so the loop resumes
      // at the next key.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SyveVioDefinitionJsonModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Unknown keys match no branch and change nothing; a repeated key keeps its last value.
    if ("increment".equals(fieldName)) {
      instance.increment = (float) jsonParser.getValueAsDouble();
    } else if ("max".equals(fieldName)) {
      instance.max = jsonParser.getValueAsInt();
    } else if ("name".equals(fieldName)) {
      instance.name = jsonParser.getValueAsString(null);
    } else if ("order".equals(fieldName)) {
      instance.order = jsonParser.getValueAsInt();
    } else if ("pro_only".equals(fieldName)) {
      instance.pro_only = jsonParser.getValueAsInt();
    } else if ("read_only".equals(fieldName)) {
      instance.read_only = jsonParser.getValueAsInt();
    } else if ("type".equals(fieldName)) {
      instance.type = jsonParser.getValueAsString(null);
    } else if ("unit_imperial".equals(fieldName)) {
      instance.unit_imperial = jsonParser.getValueAsString(null);
    } else if ("unit_metric".equals(fieldName)) {
      instance.unit_metric = jsonParser.getValueAsString(null);
    } else if ("unit_type".equals(fieldName)) {
      instance.unit_type = jsonParser.getValueAsInt();
    }
  }

  @Override
  public void serialize(SyveVioDefinitionJsonModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    jsonGenerator.writeFieldName("increment");
    jsonGenerator.writeNumber(object.increment);
    jsonGenerator.writeFieldName("max");
    jsonGenerator.writeNumber(object.max);
    if (object.name != null) {
      jsonGenerator.writeFieldName("name");
      jsonGenerator.writeString(object.name);
    }
    jsonGenerator.writeFieldName("order");
    jsonGenerator.writeNumber(object.order);
    jsonGenerator.writeFieldName("pro_only");
    jsonGenerator.writeNumber(object.pro_only);
    jsonGenerator.writeFieldName("read_only");
    jsonGenerator.writeNumber(object.read_only);
    if (object.type != null) {
      jsonGenerator.writeFieldName("type");
      jsonGenerator.writeString(object.type);
    }
    if (object.unit_imperial != null) {
      jsonGenerator.writeFieldName("unit_imperial");
      jsonGenerator.writeString(object.unit_imperial);
    }
    if (object.unit_metric != null) {
      jsonGenerator.writeFieldName("unit_metric");
      jsonGenerator.writeString(object.unit_metric);
    }
    jsonGenerator.writeFieldName("unit_type");
    jsonGenerator.writeNumber(object.unit_type);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
