/*
 * Reads and writes a FoodMealJsonModel as one flat JSON object. parse steps through the object's
 * keys and passes each value to parseField, which sets the matching field and ignores unknown
 * keys. serialize writes the fields back, and wraps them in braces only when asked.
 */
package velrato.android.common.structure.domain.api.foodmeal.jsonmodel;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class FoodMealJsonModel$$JsonObjectMapper extends JsonMapper<FoodMealJsonModel> {

  @Override
  public FoodMealJsonModel parse(JsonParser jsonParser) throws IOException {
    FoodMealJsonModel instance = new FoodMealJsonModel();
    // A fresh parser has no current token yet, so it is advanced once; a parser that an outer
    // mapper has already positioned is left where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any non-object value, such as JSON null, yields null; skipChildren steps over an array so
    // the outer stream stays in step.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips a nested object or array under a key parseField does not know; for scalar values
      // this does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(FoodMealJsonModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("amount".equals(fieldName)) {
      instance.amount = jsonParser.getValueAsString(null);
    }
    else if ("portion_id".equals(fieldName)) {
      instance.portion_id = jsonParser.getValueAsInt();
    }
    else if ("weight".equals(fieldName)) {
      instance.weight = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(FoodMealJsonModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.amount != null) {
      jsonGenerator.writeFieldName("amount");
      jsonGenerator.writeString(object.amount);
    }
    // portion_id is always written, as 0 when it was never set, while null strings are left out.
    jsonGenerator.writeFieldName("portion_id");
    jsonGenerator.writeNumber(object.portion_id);
    if (object.weight != null) {
      jsonGenerator.writeFieldName("weight");
      jsonGenerator.writeString(object.weight);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
