/*
 * Converts between JSON objects and SyveVioDefinitionApiResponse, handling the "result" key here
 * and passing every other key to the mapper for BaseApiResponse<SyveVioDefinitionJsonModel>. A
 * "result" array is read element by element with the SyveVioDefinitionJsonModel mapper. serialize
 * writes that array first and then lets the parent mapper append its own fields inside the same
 * object.
 */
package velrato.android.common.structure.domain.api.bodymetricdefinition.response;

import generated.outline.json.helper.DialogHelper;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import velrato.android.common.structure.data.api.response.BaseApiResponse;
import velrato.android.common.structure.domain.api.bodymetricdefinition.jsonmodel.SyveVioDefinitionJsonModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SyveVioDefinitionApiResponse$$JsonObjectMapper extends JsonMapper<SyveVioDefinitionApiResponse> {
  /**
   * Looked up once per class and used for each list element, both when parsing and when
   * serializing.
   */
  public static final JsonMapper<SyveVioDefinitionJsonModel> VELRATO_ANDROID_COMMON_STRUCTURE_DOMAIN_API_BODYMETRICDEFINITION_JSONMODEL_BODYMETRICDEFINITIONJSONMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(SyveVioDefinitionJsonModel.class);
  /**
   * The anonymous ParameterizedType subclass keeps the generic argument, so LoganSquare can return
   * the mapper for the parameterized base type.
   */
  public JsonMapper<BaseApiResponse<SyveVioDefinitionJsonModel>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<BaseApiResponse<SyveVioDefinitionJsonModel>>() {
    });
  @Override
  public SyveVioDefinitionApiResponse parse(JsonParser jsonParser) throws IOException {
    SyveVioDefinitionApiResponse instance = new SyveVioDefinitionApiResponse();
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
  public void parseField(SyveVioDefinitionApiResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("result".equals(fieldName)) {
      // Only an array fills the list, and an empty array gives an empty list. JSON null or any
      // other value sets result to null, and parse's skipChildren then skips an object value.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<SyveVioDefinitionJsonModel> collection1 = new ArrayList<SyveVioDefinitionJsonModel>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // The element's first token is already current, so the model mapper starts from it. A
          // non-object element such as null returns null and is still added.
          SyveVioDefinitionJsonModel item1 = VELRATO_ANDROID_COMMON_STRUCTURE_DOMAIN_API_BODYMETRICDEFINITION_JSONMODEL_BODYMETRICDEFINITIONJSONMODEL__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(item1);
        }
        instance.result = collection1;
      } else {
        instance.result = null;
      }
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(SyveVioDefinitionApiResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<SyveVioDefinitionJsonModel> lslocalresult = object.result;
    if (lslocalresult != null) {
      Iterator<SyveVioDefinitionJsonModel> lselementresult = DialogHelper.startArrayField(jsonGenerator, "result", lslocalresult);
       while (lselementresult.hasNext()) {
        SyveVioDefinitionJsonModel lslocaladded = lselementresult.next();
        // Null elements are skipped, so a list of [a, null] is written with one object.
        if(lslocaladded!=null){
          VELRATO_ANDROID_COMMON_STRUCTURE_DOMAIN_API_BODYMETRICDEFINITION_JSONMODEL_BODYMETRICDEFINITIONJSONMODEL__JSONOBJECTMAPPER.serialize(lslocaladded, jsonGenerator, true);
        }
    }
    jsonGenerator.writeEndArray();
    }
    // Passing false stops the parent from opening a second object, so its fields follow the array
    // inside the same braces.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
