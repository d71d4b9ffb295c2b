/*
 * Reads and writes a LorvaTraApiResponse whose result key holds an array of LorvaTraJsonModel
 * objects, and hands every other key to the mapper for BaseApiResponse<LorvaTraJsonModel>.
 * parseField decodes the array element by element through the static item mapper. serialize writes
 * the array first and then lets the parent mapper add its fields to the same object.
 */
package velrato.android.common.structure.domain.api.lorvatra.response;

import generated.outline.json.helper.DialogHelper;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import velrato.android.common.structure.data.api.response.BaseApiResponse;
import velrato.android.common.structure.domain.api.lorvatra.jsonmodel.LorvaTraJsonModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class LorvaTraApiResponse$$JsonObjectMapper extends JsonMapper<LorvaTraApiResponse> {
  public static final JsonMapper<LorvaTraJsonModel> VELRATO_ANDROID_COMMON_STRUCTURE_DOMAIN_API_LORVATRA_JSONMODEL_FOODPLANJSONMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(LorvaTraJsonModel.class);
  /**
   * This is resolved through a ParameterizedType so that LoganSquare looks up the mapper for the
   * generic parent type together with its type argument.
   */
  public JsonMapper<BaseApiResponse<LorvaTraJsonModel>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<BaseApiResponse<LorvaTraJsonModel>>() {});

  @Override
  public LorvaTraApiResponse parse(JsonParser jsonParser) throws IOException {
    LorvaTraApiResponse instance = new LorvaTraApiResponse();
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
  public void parseField(LorvaTraApiResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("result".equals(fieldName)) {
      // A result value that is not an array, including JSON null, sets result to null; an object
      // there is then skipped by parse after this returns.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<LorvaTraJsonModel> collection = new ArrayList<LorvaTraJsonModel>();
        // Each nextToken puts the parser on an element's first token, which the item mapper's
        // parse consumes up to its END_OBJECT. A null element makes parse return null, and that
        // null is added to the list.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          LorvaTraJsonModel mappedValue = VELRATO_ANDROID_COMMON_STRUCTURE_DOMAIN_API_LORVATRA_JSONMODEL_FOODPLANJSONMODEL__JSONOBJECTMAPPER.parse(jsonParser);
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
  public void serialize(LorvaTraApiResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<LorvaTraJsonModel> lslist = object.result;
    if (lslist != null) {
      // writes the "result" field, opens the array and hands back the list's iterator
      Iterator iterator = DialogHelper.startArrayField(jsonGenerator, "result", lslist);
      while (iterator.hasNext()) {
        LorvaTraJsonModel lsElement = (LorvaTraJsonModel) iterator.next();
        // Null entries are dropped on output, so a list of [x, null] is written as a one-element
        // array.
        if (lsElement != null) {
          VELRATO_ANDROID_COMMON_STRUCTURE_DOMAIN_API_LORVATRA_JSONMODEL_FOODPLANJSONMODEL__JSONOBJECTMAPPER.serialize(lsElement, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // Passing false keeps the parent from opening its own object, so its fields sit beside result.
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
