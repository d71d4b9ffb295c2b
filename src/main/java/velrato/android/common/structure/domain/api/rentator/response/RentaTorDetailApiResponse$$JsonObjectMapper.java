/*
 * Converts RentaTorDetailApiResponse to and from JSON in the same way as the list response mapper,
 * but it treats "result" as a single RentaTorJsonModel object, not an array. parseField sends
 * "result" to the static element mapper and every other field to the BaseApiResponse mapper.
 * serialize writes "result" first, then lets the parent mapper add its fields to the same object.
 */
package velrato.android.common.structure.domain.api.rentator.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import velrato.android.common.structure.data.api.response.BaseApiResponse;
import velrato.android.common.structure.domain.api.rentator.jsonmodel.RentaTorJsonModel;

import java.io.IOException;

public final class RentaTorDetailApiResponse$$JsonObjectMapper extends JsonMapper<RentaTorDetailApiResponse> {
  public static final JsonMapper<RentaTorJsonModel> VELRATO_ANDROID_COMMON_STRUCTURE_DOMAIN_API_RENTATOR_JSONMODEL_SOCIALUPDATEJSONMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(RentaTorJsonModel.class);

  /**
   * Looked up for each mapper instance; it handles every field declared on the base response.
   */
  public JsonMapper<BaseApiResponse<RentaTorJsonModel>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<BaseApiResponse<RentaTorJsonModel>>(){});

  @Override
  public RentaTorDetailApiResponse parse(JsonParser jsonParser) throws IOException {
    RentaTorDetailApiResponse instance = new RentaTorDetailApiResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A JSON null or any other value that is not an object yields null instead of an instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Discards any nested object or array that parseField left unread, so the loop always
      // resumes at a field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void serialize(RentaTorDetailApiResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.result != null) {
      jsonGenerator.writeFieldName("result");
      // Passing true makes the element mapper open and close its own braces, so the model is
      // nested as the value of "result".
      VELRATO_ANDROID_COMMON_STRUCTURE_DOMAIN_API_RENTATOR_JSONMODEL_SOCIALUPDATEJSONMODEL__JSONOBJECTMAPPER.serialize(object.result, jsonGenerator, true);
    }

    // Passing false keeps the base fields inside this same object.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }

  @Override
  public void parseField(RentaTorDetailApiResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("result".equals(fieldName)) {
      // A null, scalar or array value yields null here, and the element mapper skips the contents
      // of an array by itself.
      instance.result = VELRATO_ANDROID_COMMON_STRUCTURE_DOMAIN_API_RENTATOR_JSONMODEL_SOCIALUPDATEJSONMODEL__JSONOBJECTMAPPER.parse(jsonParser);
    } else {
      // Fields not declared here belong to the base response
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }
}
