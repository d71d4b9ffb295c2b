/*
 * Converts FoodInstanceJsonModel to and from a flat JSON object whose keys match its field names.
 * parse checks for an opening brace and then loops over the keys. parseField fills the matching
 * field, and parse skips whatever value it leaves unread. serialize writes every numeric field
 * unconditionally and each string field only when it is non-null, in alphabetical key order.
 */
package velrato.android.common.structure.domain.api.foodinstance.jsonmodel;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class FoodInstanceJsonModel$$JsonObjectMapper extends JsonMapper<FoodInstanceJsonModel> {
  @Override
  public FoodInstanceJsonModel parse(JsonParser jsonParser) throws IOException {
    FoodInstanceJsonModel instance = new FoodInstanceJsonModel();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value, such as a JSON null inside a result array, returns null instead of an
    // empty model.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Unknown keys pass through parseField untouched, and this call steps over their nested
      // objects or arrays so the loop stays aligned on field names.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(FoodInstanceJsonModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Keys not matched below are ignored, so the model keeps its default values for them.
    if ("amount".equals(fieldName)) {
      instance.amount = (double) jsonParser.getValueAsDouble();
    } else if ("client_id".equals(fieldName)) {
      // getValueAsString returns the supplied null for a JSON null, so a null client_id stays
      // null, while a number is kept as its text, e.g. 42 becomes "42".
      instance.client_id = jsonParser.getValueAsString((String) null);
    } else if ("date".equals(fieldName)) {
      // Integer fields use Jackson's lenient conversion: a JSON null gives 0, and a fractional
      // number such as 12.9 is truncated to 12.
      instance.date = jsonParser.getValueAsInt();
    } else if ("deleted".equals(fieldName)) {
      instance.deleted = jsonParser.getValueAsInt();
    } else if ("eaten".equals(fieldName)) {
      instance.eaten = jsonParser.getValueAsInt();
    } else if ("eattime".equals(fieldName)) {
      instance.eattime = jsonParser.getValueAsInt();
    } else if ("food_id".equals(fieldName)) {
      instance.food_id = jsonParser.getValueAsString((String) null);
    } else if ("inst_id".equals(fieldName)) {
      instance.inst_id = jsonParser.getValueAsInt();
    } else if ("portion_id".equals(fieldName)) {
      instance.portion_id = jsonParser.getValueAsInt();
    } else if ("timestamp_edit".equals(fieldName)) {
      instance.timestamp_edit = jsonParser.getValueAsInt();
    } else if ("weight".equals(fieldName)) {
      instance.weight = (double) jsonParser.getValueAsDouble();
    }
  }

  @Override
  public void serialize(FoodInstanceJsonModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Primitive fields are always written, so a key that was missing from the parsed input comes
    // back out as 0.
    double ldigit = object.amount;
    jsonGenerator.writeFieldName("amount"); jsonGenerator.writeNumber(ldigit);
    // Null strings are left out entirely rather than written as JSON null.
    if (object.client_id != null) {
      jsonGenerator.writeFieldName("client_id");
      jsonGenerator.writeString(object.client_id);
    }
    int ldigit1 = object.date;
    jsonGenerator.writeFieldName("date"); jsonGenerator.writeNumber(ldigit1);
    int ldigit2 = object.deleted;
    jsonGenerator.writeFieldName("deleted"); jsonGenerator.writeNumber(ldigit2);
    int ldigit3 = object.eaten;
    jsonGenerator.writeFieldName("eaten"); jsonGenerator.writeNumber(ldigit3);
    int ldigit4 = object.eattime;
    jsonGenerator.writeFieldName("eattime"); jsonGenerator.writeNumber(ldigit4);
    if (object.food_id != null) {
      jsonGenerator.writeFieldName("food_id");
      jsonGenerator.writeString(object.food_id);
    }
    int ldigit5 = object.inst_id;
    jsonGenerator.writeFieldName("inst_id"); jsonGenerator.writeNumber(ldigit5);
    int ldigit6 = object.portion_id;
    jsonGenerator.writeFieldName("portion_id"); jsonGenerator.writeNumber(ldigit6);
    int ldigit7 = object.timestamp_edit;
    jsonGenerator.writeFieldName("timestamp_edit"); jsonGenerator.writeNumber(ldigit7);
    double ldigit8 = object.weight;
    jsonGenerator.writeFieldName("weight"); jsonGenerator.writeNumber(ldigit8);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
