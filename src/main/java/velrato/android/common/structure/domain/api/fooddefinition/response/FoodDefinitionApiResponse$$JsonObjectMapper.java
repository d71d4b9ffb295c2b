/*
 * Reads and writes a FoodDefinitionApiResponse as a JSON object through LoganSquare. parse walks
 * the object's keys and hands each value to parseField. parseField builds the result list itself,
 * parsing each element with the shared FoodDefinitionJsonModel mapper, and passes every other key
 * to the mapper for the BaseApiResponse parent. serialize writes result first, then lets the
 * parent mapper add its own fields to the same object.
 */
package velrato.android.common.structure.domain.api.fooddefinition.response;

import generated.outline.json.helper.DialogHelper;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import velrato.android.common.structure.data.api.response.BaseApiResponse;
import velrato.android.common.structure.domain.api.fooddefinition.jsonmodel.FoodDefinitionJsonModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

public final class FoodDefinitionApiResponse$$JsonObjectMapper extends JsonMapper<FoodDefinitionApiResponse> {
  public static final JsonMapper<FoodDefinitionJsonModel> VELRATO_ANDROID_COMMON_STRUCTURE_DOMAIN_API_FOODDEFINITION_JSONMODEL_FOODDEFINITIONJSONMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(FoodDefinitionJsonModel.class);
  /**
   * Built from a ParameterizedType subclass, so the parent mapper is looked up for the full
   * generic type rather than the raw BaseApiResponse.
   */
  public JsonMapper<BaseApiResponse<FoodDefinitionJsonModel>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<BaseApiResponse<FoodDefinitionJsonModel>>() {});

  @Override
  public FoodDefinitionApiResponse parse(JsonParser jsonParser) throws IOException {
    FoodDefinitionApiResponse instance = new FoodDefinitionApiResponse();
    // A parser that has not been advanced has no current token yet, so one step is needed to reach
    // the opening brace.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any other value, such as a JSON null or an array, is stepped over and yields null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Steps past any nested value the field handler left unread, so the next nextToken lands on
      // a field name or the closing brace.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(FoodDefinitionApiResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("result".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<FoodDefinitionJsonModel> collection1 = new ArrayList<FoodDefinitionJsonModel>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // A JSON null element makes the element mapper return null, and that null is added to
          // the list as is.
          velrato.android.common.structure.domain.api.fooddefinition.jsonmodel.FoodDefinitionJsonModel mapped1 = VELRATO_ANDROID_COMMON_STRUCTURE_DOMAIN_API_FOODDEFINITION_JSONMODEL_FOODDEFINITIONJSONMODEL__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(mapped1);
        }
        instance.result = collection1;
      } else {
        // Any non-array value, for example null, sets result to null rather than to an empty list.
        instance.result = null;
      }
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(FoodDefinitionApiResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    java.util.List<velrato.android.common.structure.domain.api.fooddefinition.jsonmodel.FoodDefinitionJsonModel> list = object.result;
    if (list != null) {
      // writes the field name, opens the array and returns the list's iterator
      Iterator iterator = DialogHelper.startArrayField(jsonGenerator, "result", list);
      while (iterator.hasNext()) {
        FoodDefinitionJsonModel object1 = (FoodDefinitionJsonModel) iterator.next();
        // Null entries are dropped on output, so a list parsed from [null, {...}] is written back
        // with one element.
        if (object1 != null) {
          VELRATO_ANDROID_COMMON_STRUCTURE_DOMAIN_API_FOODDEFINITION_JSONMODEL_FOODDEFINITIONJSONMODEL__JSONOBJECTMAPPER.serialize(object1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // Passing false stops the parent from writing its own braces, so its fields join this object
    // after result.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
