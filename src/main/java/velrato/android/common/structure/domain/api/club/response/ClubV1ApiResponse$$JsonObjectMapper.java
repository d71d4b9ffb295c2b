/*
 * Reads and writes the JSON answer of the v1 club search. The "result" key becomes a list of
 * ClubV1JsonModel through the shared element mapper; any other key is passed to the mapper for
 * BaseApiResponse<ClubV1JsonModel> so inherited fields are filled there. serialize emits the
 * result array and then asks the base mapper to add its fields to the same object.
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
import velrato.android.common.structure.domain.api.club.jsonmodel.ClubV1JsonModel;

/**
 * Reads and writes ClubV1ApiResponse one key at a time, matching keys by exact name.
 */
public final class ClubV1ApiResponse$$JsonObjectMapper extends JsonMapper<ClubV1ApiResponse> {
  /**
   * Looked up once and shared; parses and writes each club entry of the result array.
   */
  public static final JsonMapper<ClubV1JsonModel> CLUBV1JSONMODEL_MAPPER = LoganSquare.mapperFor(ClubV1JsonModel.class);
  /**
   * The ParameterizedType subclass keeps the generic argument so the base mapper matches
   * ClubV1JsonModel.
   */
  public JsonMapper<BaseApiResponse<ClubV1JsonModel>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<BaseApiResponse<ClubV1JsonModel>>() {});

  @Override
  public ClubV1ApiResponse parse(JsonParser jsonParser) throws IOException {
    ClubV1ApiResponse instance = new ClubV1ApiResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      // A non-object body, such as null, gives null rather than a response with empty fields.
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
  public void parseField(ClubV1ApiResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("result".equals(fieldName)) {
      // Only an array is read into a list; each element that is not an object is stored as null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<ClubV1JsonModel> collection = new ArrayList<ClubV1JsonModel>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection.add(CLUBV1JSONMODEL_MAPPER.parse(jsonParser));
        }
        instance.result = collection;
      } else {
        instance.result = null;
      }
    } else {
      // All keys other than "result" are left to the base mapper.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ClubV1ApiResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.result != null) {
      jsonGenerator.writeArrayFieldStart("result");
      for (ClubV1JsonModel element : object.result) {
        if (element != null) {
          CLUBV1JSONMODEL_MAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // false keeps the base mapper from opening a second object, so its keys land beside "result".
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
