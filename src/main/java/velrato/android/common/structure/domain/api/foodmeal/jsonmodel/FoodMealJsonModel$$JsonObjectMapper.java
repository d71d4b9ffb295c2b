package velrato.android.common.structure.domain.api.foodmeal.jsonmodel;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class FoodMealJsonModel$$JsonObjectMapper extends JsonMapper<FoodMealJsonModel> {

  /**
   * Returns null instead of a model when the check against START_OBJECT fails, so callers must
   * handle a null result.
   */
  @Override
  public FoodMealJsonModel parse(JsonParser jsonParser) throws IOException {
    FoodMealJsonModel instance = new FoodMealJsonModel();
    if (jsonParser.e() == null) {
      jsonParser.y();
    }
    if (jsonParser.e() != JsonToken.START_OBJECT) {
      jsonParser.z();
      return null;
    }
    while (jsonParser.y() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.d();
      jsonParser.y();
      parseField(instance, fieldName, jsonParser);
      jsonParser.z();
    }
    return instance;
  }

  @Override
  public void parseField(FoodMealJsonModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("amount".equals(fieldName)) {
      instance.amount = jsonParser.c(null);
    }
    else if ("portion_id".equals(fieldName)) {
      instance.portion_id = jsonParser.w();
    }
    else if ("weight".equals(fieldName)) {
      instance.weight = jsonParser.c(null);
    }
  }

  @Override
  public void serialize(FoodMealJsonModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.e();
    }
    // Null strings are left out, but portion_id is always written. A meal parsed without
    // portion_id is therefore sent back with "portion_id": 0.
    if (object.amount != null) {
      jsonGenerator.b("amount");
      jsonGenerator.c(object.amount);
    }
    jsonGenerator.b("portion_id");
    jsonGenerator.a(object.portion_id);
    if (object.weight != null) {
      jsonGenerator.b("weight");
      jsonGenerator.c(object.weight);
    }
    if (writeStartAndEnd) {
      jsonGenerator.b();
    }
  }
}
