package velrato.android.common.structure.domain.api.foodinstance.jsonmodel;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * There is no parent mapper, so a field name not listed in parseField has no effect on the
 * instance.
 */
public final class FoodInstanceJsonModel$$JsonObjectMapper extends JsonMapper<FoodInstanceJsonModel> {
  @Override
  public FoodInstanceJsonModel parse(JsonParser jsonParser) throws IOException {
    FoodInstanceJsonModel instance = new FoodInstanceJsonModel();
    if (jsonParser.e() == null) {
      jsonParser.y();
    }
    // Returns null instead of an instance when the value is not an object, for example a JSON
    // array or null.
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
  public void parseField(FoodInstanceJsonModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("amount".equals(fieldName)) {
      // amount and weight are the only fractional fields; every other number is stored in an int.
      instance.amount = (double) jsonParser.m();
    } else if ("client_id".equals(fieldName)) {
      instance.client_id = jsonParser.c((String) null);
    } else if ("date".equals(fieldName)) {
      instance.date = jsonParser.w();
    } else if ("deleted".equals(fieldName)) {
      instance.deleted = jsonParser.w();
    } else if ("eaten".equals(fieldName)) {
      instance.eaten = jsonParser.w();
    } else if ("eattime".equals(fieldName)) {
      instance.eattime = jsonParser.w();
    } else if ("food_id".equals(fieldName)) {
      instance.food_id = jsonParser.c((String) null);
    } else if ("inst_id".equals(fieldName)) {
      instance.inst_id = jsonParser.w();
    } else if ("portion_id".equals(fieldName)) {
      instance.portion_id = jsonParser.w();
    } else if ("timestamp_edit".equals(fieldName)) {
      instance.timestamp_edit = jsonParser.w();
    } else if ("weight".equals(fieldName)) {
      instance.weight = (double) jsonParser.m();
    }
  }

  @Override
  public void serialize(FoodInstanceJsonModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // With writeStartAndEnd false the fields go into an object the caller has already opened and
    // will close.
    if (writeStartAndEnd) {
      jsonGenerator.e();
    }
    // Primitive fields are always written, so a field missing on input comes back out as 0.
    double ldigit = object.amount;
    jsonGenerator.b("amount"); jsonGenerator.a(ldigit);
    // The two string fields are written only when non-null, so a null never appears as JSON null.
    if (object.client_id != null) {
      jsonGenerator.b("client_id");
      jsonGenerator.c(object.client_id);
    }
    int ldigit1 = object.date;
    jsonGenerator.b("date"); jsonGenerator.a(ldigit1);
    int ldigit2 = object.deleted;
    jsonGenerator.b("deleted"); jsonGenerator.a(ldigit2);
    int ldigit3 = object.eaten;
    jsonGenerator.b("eaten"); jsonGenerator.a(ldigit3);
    int ldigit4 = object.eattime;
    jsonGenerator.b("eattime"); jsonGenerator.a(ldigit4);
    if (object.food_id != null) {
      jsonGenerator.b("food_id");
      jsonGenerator.c(object.food_id);
    }
    int ldigit5 = object.inst_id;
    jsonGenerator.b("inst_id"); jsonGenerator.a(ldigit5);
    int ldigit6 = object.portion_id;
    jsonGenerator.b("portion_id"); jsonGenerator.a(ldigit6);
    int ldigit7 = object.timestamp_edit;
    jsonGenerator.b("timestamp_edit"); jsonGenerator.a(ldigit7);
    double ldigit8 = object.weight;
    jsonGenerator.b("weight"); jsonGenerator.a(ldigit8);
    if (writeStartAndEnd) {
      jsonGenerator.b();
    }
  }
}
