/*
 * Converts FoodPortionJsonModel to and from JSON objects by reading and writing its public fields
 * directly through a Jackson streaming parser and generator. parse walks the object's keys and
 * hands each value to parseField, which sets the matching field. serialize writes the same keys
 * back. The JSON key "default" is tied to the is_default field in both directions.
 */
package velrato.android.common.structure.domain.api.foodportion.jsonmodel;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class FoodPortionJsonModel$$JsonObjectMapper extends JsonMapper<FoodPortionJsonModel> {
  @Override
  public FoodPortionJsonModel parse(JsonParser jsonParser) throws IOException {
    FoodPortionJsonModel instance = new FoodPortionJsonModel();
    // A fresh parser has no current token yet, so it is moved onto the first one before the type
    // check.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object, such as a JSON null or an array, is skipped whole and yields
    // null instead of an empty instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // parseField only consumes scalars, so any nested object or array under a key is skipped
      // here, leaving the loop on the next field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(FoodPortionJsonModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Keys not listed here are ignored. Values that cannot be converted leave the primitive at
    // Jackson's default, for example 0 for "id":"abc".
    if ("amount".equals(fieldName)) {
      instance.amount = jsonParser.getValueAsDouble();
    } else if ("id".equals(fieldName)) {
      instance.id = jsonParser.getValueAsInt();
    } else if ("default".equals(fieldName)) {
      instance.is_default = jsonParser.getValueAsBoolean();
    } else if ("name".equals(fieldName)) {
      instance.name = jsonParser.getValueAsString(null);
    } else if ("unit".equals(fieldName)) {
      instance.unit = jsonParser.getValueAsString(null);
    } else if ("weight".equals(fieldName)) {
      instance.weight = jsonParser.getValueAsInt();
    }
  }

  @Override
  public void serialize(FoodPortionJsonModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // The number and boolean fields are always written, while name and unit are left out when
    // null. A null name therefore round-trips as an absent key, not a JSON null.
    double local_amount = object.amount;
    jsonGenerator.writeFieldName("amount");
    jsonGenerator.writeNumber(local_amount);
    int local_id = object.id;
    jsonGenerator.writeFieldName("id");
    jsonGenerator.writeNumber(local_id);
    boolean local_is_default = object.is_default;
    jsonGenerator.writeFieldName("default");
    jsonGenerator.writeBoolean(local_is_default);
    String local_name = object.name;
    if (local_name != null) {
      jsonGenerator.writeFieldName("name");
      jsonGenerator.writeString(local_name);
    }
    String local_unit = object.unit;
    if (local_unit != null) {
      jsonGenerator.writeFieldName("unit");
      jsonGenerator.writeString(local_unit);
    }
    int local_weight = object.weight;
    jsonGenerator.writeFieldName("weight");
    jsonGenerator.writeNumber(local_weight);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
