package velrato.android.common.structure.domain.api.foodportion.jsonmodel;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class FoodPortionJsonModel$$JsonObjectMapper extends JsonMapper<FoodPortionJsonModel> {
  /**
   * Returns null instead of an instance when the current value is not a JSON object. Keys missing
   * from the object leave primitives at 0 or false and strings at null.
   */
  @Override
  public FoodPortionJsonModel parse(JsonParser jsonParser) throws IOException {
    FoodPortionJsonModel instance = new FoodPortionJsonModel();
    if (jsonParser.e() == null) {
      jsonParser.y();
    }
    // Anything other than an object, including a JSON null, yields null, so callers must check the
    // result.
    if (jsonParser.e() != JsonToken.START_OBJECT) {
      jsonParser.z();
      return null;
    }
    // One key per pass. The call after parseField runs for every key, known or not.
    while (jsonParser.y() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.d();
      jsonParser.y();
      parseField(instance, fieldName, jsonParser);
      jsonParser.z();
    }
    return instance;
  }

  /**
   * Keys not listed here are ignored, so new server fields do not break parsing.
   */
  @Override
  public void parseField(FoodPortionJsonModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("amount".equals(fieldName)) {
      instance.amount = jsonParser.m();
    } else if ("id".equals(fieldName)) {
      instance.id = jsonParser.w();
    } else if ("default".equals(fieldName)) {
      instance.is_default = jsonParser.l();
    } else if ("name".equals(fieldName)) {
      instance.name = jsonParser.c(null);
    } else if ("unit".equals(fieldName)) {
      instance.unit = jsonParser.c(null);
    } else if ("weight".equals(fieldName)) {
      instance.weight = jsonParser.w();
    }
  }

  /**
   * Passing false writes only the fields. That lets an enclosing mapper add them to an object it
   * has already opened.
   */
  @Override
  public void serialize(FoodPortionJsonModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.e();
    }
    double local_amount = object.amount;
    jsonGenerator.b("amount");
    jsonGenerator.a(local_amount);
    int local_id = object.id;
    jsonGenerator.b("id");
    jsonGenerator.a(local_id);
    boolean local_is_default = object.is_default;
    jsonGenerator.b("default");
    jsonGenerator.a(local_is_default);
    String local_name = object.name;
    // Null strings are left out rather than written as JSON null. Primitives are always written,
    // so a missing amount is written back as 0.0.
    if (local_name != null) {
      jsonGenerator.b("name");
      jsonGenerator.c(local_name);
    }
    String local_unit = object.unit;
    if (local_unit != null) {
      jsonGenerator.b("unit");
      jsonGenerator.c(local_unit);
    }
    int local_weight = object.weight;
    jsonGenerator.b("weight");
    jsonGenerator.a(local_weight);
    // This must pair with the opening call above, or the output object is left unclosed.
    if (writeStartAndEnd) {
      jsonGenerator.b();
    }
  }
}
