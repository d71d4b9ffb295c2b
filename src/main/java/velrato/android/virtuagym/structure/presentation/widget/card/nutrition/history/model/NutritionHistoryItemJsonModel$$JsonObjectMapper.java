/*
 * Reads and writes NutritionHistoryItemJsonModel with Jackson's streaming parser and generator.
 * parse walks the fields of one JSON object and hands each to parseField, which keeps date and
 * percentage and ignores any other name. serialize writes the fields, optionally wrapped in their
 * own object braces.
 */
package velrato.android.virtuagym.structure.presentation.widget.card.nutrition.history.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class NutritionHistoryItemJsonModel$$JsonObjectMapper extends JsonMapper<NutritionHistoryItemJsonModel> {

  @Override
  public NutritionHistoryItemJsonModel parse(JsonParser jsonParser) throws IOException {
    NutritionHistoryItemJsonModel instance = new NutritionHistoryItemJsonModel();
    // If the parser has not been advanced yet, move it to the first token.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object, such as an array or a number, is skipped whole and gives null
    // instead of a model.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass starts on a field name; the loop stops at the closing brace of this object.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Steps from the field name to its value before parseField reads it.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If the value was an object or an array, its contents are skipped so the next pass lands on
      // a field name; for a scalar this does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(NutritionHistoryItemJsonModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("date".equals(fieldName)) {
      // A JSON null leaves date null.
      instance.date = jsonParser.getValueAsString(null);
    } else if ("percentage".equals(fieldName)) {
      // A value Jackson cannot turn into an int, such as null or non-numeric text, gives 0.
      instance.percentage = jsonParser.getValueAsInt();
    }
  }

  @Override
  public void serialize(NutritionHistoryItemJsonModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // When this is false, the caller is writing inside an enclosing object and supplies the braces
    // itself.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.date != null) {
      jsonGenerator.writeStringField("date", object.date);
    }
    // A primitive field, so it is always written, including 0.
    jsonGenerator.writeNumberField("percentage", object.percentage);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
