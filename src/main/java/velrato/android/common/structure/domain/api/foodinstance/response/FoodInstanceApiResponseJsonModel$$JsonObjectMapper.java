/*
 * Reads and writes a FoodInstanceApiResponseJsonModel as a JSON object through LoganSquare. parse
 * loops over the object's keys and calls parseField for each value. That method fills result from
 * a JSON array, using the shared FoodInstanceJsonModel mapper for every element, and forwards all
 * other keys to the BaseApiResponse mapper. serialize emits result and then the parent's fields
 * inside one object.
 */
package velrato.android.common.structure.domain.api.foodinstance.response;

import generated.outline.json.helper.DialogHelper;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import velrato.android.common.structure.data.api.response.BaseApiResponse;
import velrato.android.common.structure.domain.api.foodinstance.jsonmodel.FoodInstanceJsonModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

public final class FoodInstanceApiResponseJsonModel$$JsonObjectMapper extends JsonMapper<FoodInstanceApiResponseJsonModel> {
  public static final JsonMapper<FoodInstanceJsonModel> VELRATO_ANDROID_COMMON_STRUCTURE_DOMAIN_API_FOODINSTANCE_JSONMODEL_FOODINSTANCEJSONMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(FoodInstanceJsonModel.class);
  /**
   * The anonymous ParameterizedType subclass keeps the type argument, so the mapper returned
   * matches BaseApiResponse of FoodInstanceJsonModel.
   */
  public JsonMapper<BaseApiResponse<FoodInstanceJsonModel>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<BaseApiResponse<FoodInstanceJsonModel>>() {});

  @Override
  public FoodInstanceApiResponseJsonModel parse(JsonParser jsonParser) throws IOException {
    FoodInstanceApiResponseJsonModel instance = new FoodInstanceApiResponseJsonModel();
    // One step is needed to reach the first token when the parser has not been advanced yet.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A JSON null, array or scalar here is stepped over and yields null instead of a response
    // object.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips a nested value that parseField did not consume, keeping the loop on field-name
      // tokens until the closing brace.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(FoodInstanceApiResponseJsonModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("result".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<FoodInstanceJsonModel> collection1 = new ArrayList<FoodInstanceJsonModel>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // An element that is not an object, such as null, parses to null and is still added, so
          // the list can hold nulls.
          velrato.android.common.structure.domain.api.foodinstance.jsonmodel.FoodInstanceJsonModel mapped1 = VELRATO_ANDROID_COMMON_STRUCTURE_DOMAIN_API_FOODINSTANCE_JSONMODEL_FOODINSTANCEJSONMODEL__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(mapped1);
        }
        instance.result = collection1;
      } else {
        // Any non-array value for result, including null, leaves the list null rather than empty.
        instance.result = null;
      }
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(FoodInstanceApiResponseJsonModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    java.util.List<velrato.android.common.structure.domain.api.foodinstance.jsonmodel.FoodInstanceJsonModel> list = object.result;
    if (list != null) {
      // writes the field name, opens the array and returns the list's iterator
      Iterator iterator = DialogHelper.startArrayField(jsonGenerator, "result", list);
      while (iterator.hasNext()) {
        FoodInstanceJsonModel object1 = (FoodInstanceJsonModel) iterator.next();
        // Null entries are skipped on output, so a list with nulls is written back shorter than it
        // was parsed.
        if (object1 != null) {
          VELRATO_ANDROID_COMMON_STRUCTURE_DOMAIN_API_FOODINSTANCE_JSONMODEL_FOODINSTANCEJSONMODEL__JSONOBJECTMAPPER.serialize(object1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // Passing false makes the parent append its fields without opening or closing a new object.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
