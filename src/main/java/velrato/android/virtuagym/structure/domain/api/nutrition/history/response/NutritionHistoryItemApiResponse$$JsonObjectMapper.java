/*
 * Reads and writes the nutrition history response envelope. The result key becomes a list of
 * NutritionHistoryItemJsonModel items, each parsed by ITEM_MAPPER, and any other key is passed to
 * the generic base response's mapper, which owns those fields. serialize writes the result array
 * first, then has the base mapper add its fields to the same open object.
 */
package velrato.android.virtuagym.structure.domain.api.nutrition.history.response;

import generated.outline.json.helper.DialogHelper;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import velrato.android.common.structure.data.api.response.BaseApiResponse;
import velrato.android.virtuagym.structure.presentation.widget.card.nutrition.history.model.NutritionHistoryItemJsonModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class NutritionHistoryItemApiResponse$$JsonObjectMapper extends JsonMapper<NutritionHistoryItemApiResponse> {
  public static final JsonMapper<NutritionHistoryItemJsonModel> ITEM_MAPPER = LoganSquare.mapperFor(NutritionHistoryItemJsonModel.class);
  /**
   * ParameterizedType names the generic base class together with its item type argument, which a
   * plain class literal cannot do.
   */
  public JsonMapper<BaseApiResponse<NutritionHistoryItemJsonModel>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<BaseApiResponse<NutritionHistoryItemJsonModel>>() {});

  @Override
  public NutritionHistoryItemApiResponse parse(JsonParser jsonParser) throws IOException {
    NutritionHistoryItemApiResponse instance = new NutritionHistoryItemApiResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(NutritionHistoryItemApiResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("result".equals(fieldName)) {
      // A result that is not an array, such as JSON null, leaves the list null instead of failing.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<NutritionHistoryItemJsonModel> collection = new ArrayList<NutritionHistoryItemJsonModel>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // A non-object item parses to null and is still added, so the list can hold nulls.
          NutritionHistoryItemJsonModel mappedValue = ITEM_MAPPER.parse(jsonParser);
          collection.add(mappedValue);
        }
        instance.result = collection;
      }
      else {
        instance.result = null;
      }
    }
    else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(NutritionHistoryItemApiResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<NutritionHistoryItemJsonModel> lslist = object.result;
    if (lslist != null) {
      // Returns the iterator walked below; writeEndArray closes the array afterwards.
      Iterator iterator = DialogHelper.startArrayField(jsonGenerator, "result", lslist);
      while (iterator.hasNext()) {
        // The cast is needed because the iterator is declared raw.
        NutritionHistoryItemJsonModel lsElement = (NutritionHistoryItemJsonModel) iterator.next();
        // Null items are not written, so three items with one null come back as two after a round
        // trip.
        if (lsElement != null) {
          ITEM_MAPPER.serialize(lsElement, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
