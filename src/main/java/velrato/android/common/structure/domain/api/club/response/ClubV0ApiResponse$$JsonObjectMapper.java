/*
 * Reads and writes the JSON answer of the v0 club list. "result" is read as a list of
 * ClubV0JsonModel, each element parsed by the shared club mapper, while all other keys go to the
 * mapper for BaseApiResponse<ClubV0JsonModel>. Writing mirrors that split: the result array first,
 * then the base mapper's keys inside the same object.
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
import velrato.android.common.structure.domain.api.club.jsonmodel.ClubV0JsonModel;

/**
 * Reads and writes ClubV0ApiResponse one key at a time, matching keys by exact name.
 */
public final class ClubV0ApiResponse$$JsonObjectMapper extends JsonMapper<ClubV0ApiResponse> {
  /**
   * Shared static mapper for each club in the result array; it returns null for an element that is
   * not an object.
   */
  public static final JsonMapper<ClubV0JsonModel> CLUBV0JSONMODEL_MAPPER = LoganSquare.mapperFor(ClubV0JsonModel.class);
  /**
   * Built with a ParameterizedType so LoganSquare resolves the mapper for the generic base type
   * with its ClubV0JsonModel argument.
   */
  public JsonMapper<BaseApiResponse<ClubV0JsonModel>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<BaseApiResponse<ClubV0JsonModel>>() {});

  @Override
  public ClubV0ApiResponse parse(JsonParser jsonParser) throws IOException {
    ClubV0ApiResponse instance = new ClubV0ApiResponse();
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
      // Skips any nested value left unread, such as an object under a key neither mapper uses.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ClubV0ApiResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    // An empty array gives an empty list, not null; only a missing key, JSON null or a non-array
    // value leaves result null.
    if ("result".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<ClubV0JsonModel> collection = new ArrayList<ClubV0JsonModel>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection.add(CLUBV0JSONMODEL_MAPPER.parse(jsonParser));
        }
        instance.result = collection;
      } else {
        instance.result = null;
      }
    } else {
      // Lets the base mapper fill the inherited fields from every key except "result".
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ClubV0ApiResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.result != null) {
      jsonGenerator.writeArrayFieldStart("result");
      for (ClubV0JsonModel element : object.result) {
        if (element != null) {
          // Null entries in result are left out of the written array.
          CLUBV0JSONMODEL_MAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // Writes the inherited fields into the object already opened here, without a second pair of
    // braces.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
