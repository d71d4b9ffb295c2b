/*
 * Reads and writes the JSON answer of the club services list. Its own key, "result", becomes a
 * list of ClubServiceJsonModel through the shared element mapper; every other key is handed to the
 * mapper for BaseApiResponse<ClubServiceJsonModel>, so the fields of the base type are filled by
 * that mapper. serialize writes "result" first and then lets the base mapper add its keys inside
 * the same object.
 */
package velrato.android.common.structure.domain.api.club.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import velrato.android.common.structure.data.api.response.BaseApiResponse;
import velrato.android.common.structure.domain.api.club.jsonmodel.ClubServiceJsonModel;

/**
 * Reads and writes ClubServicesApiResponse one key at a time, matching keys by exact name.
 */
public final class ClubServicesApiResponse$$JsonObjectMapper extends JsonMapper<ClubServicesApiResponse> {
  /**
   * Static, so the element mapper is looked up once and shared; it handles each entry of the
   * result array.
   */
  public static final JsonMapper<ClubServiceJsonModel> CLUBSERVICEJSONMODEL_MAPPER = LoganSquare.mapperFor(ClubServiceJsonModel.class);
  /**
   * ParameterizedType carries the generic argument at runtime, so LoganSquare can find the mapper
   * for BaseApiResponse with ClubServiceJsonModel as its type; this one is held per mapper
   * instance.
   */
  public JsonMapper<BaseApiResponse<ClubServiceJsonModel>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<BaseApiResponse<ClubServiceJsonModel>>() {});

  @Override
  public ClubServicesApiResponse parse(JsonParser jsonParser) throws IOException {
    ClubServicesApiResponse instance = new ClubServicesApiResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A body that is not a JSON object, such as null, yields a null response instead of an empty
    // one.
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
  public void parseField(ClubServicesApiResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    // A result array gives a list, possibly empty; JSON null or an object gives null. A non-object
    // element is added as a null entry.
    if ("result".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<ClubServiceJsonModel> collection = new ArrayList<ClubServiceJsonModel>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection.add(CLUBSERVICEJSONMODEL_MAPPER.parse(jsonParser));
        }
        instance.result = collection;
      } else {
        instance.result = null;
      }
    } else {
      // Any key other than "result" goes to the base mapper, which decides whether it maps to a
      // base field.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ClubServicesApiResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.result != null) {
      jsonGenerator.writeArrayFieldStart("result");
      for (ClubServiceJsonModel element : object.result) {
        if (element != null) {
          CLUBSERVICEJSONMODEL_MAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // false tells the base mapper to write only its fields, since this call owns the enclosing
    // braces.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
