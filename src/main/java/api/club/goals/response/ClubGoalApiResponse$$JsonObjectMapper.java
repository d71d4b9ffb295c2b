/*
 * Converts between JSON and ClubGoalApiResponse with LoganSquare's streaming Jackson parser. parse
 * walks the top-level object key by key and hands each value to parseField. parseField reads
 * "result" as a list of club goal models and passes every other key to the BaseApiResponse mapper.
 * serialize writes "result" and then lets that parent mapper add its own fields into the same
 * object.
 */
package api.club.goals.response;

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
import velrato.android.common.structure.domain.api.clubgoal.ClubGoalJsonModel;

/**
 * Reads and writes ClubGoalApiResponse one key at a time, matching keys by exact name.
 */
public final class ClubGoalApiResponse$$JsonObjectMapper extends JsonMapper<ClubGoalApiResponse> {
  public static final JsonMapper<ClubGoalJsonModel> CLUBGOALJSONMODEL_MAPPER = LoganSquare.mapperFor(ClubGoalJsonModel.class);
  /**
   * Built for the parameterized base type, so the fields BaseApiResponse declares are read and
   * written by its mapper, not here.
   */
  public JsonMapper<BaseApiResponse<ClubGoalJsonModel>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<BaseApiResponse<ClubGoalJsonModel>>() {});

  @Override
  public ClubGoalApiResponse parse(JsonParser jsonParser) throws IOException {
    ClubGoalApiResponse instance = new ClubGoalApiResponse();
    // A parser that has not been read yet has no current token, so it is advanced once to reach
    // the first one.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything but an object, such as a JSON null or an array, yields null rather than an empty
    // response; skipChildren passes over its contents.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves onto the key's value before parseField looks at it. Afterwards, skipChildren passes
      // over an object or array value that nobody consumed. After a fully read "result" array the
      // token is END_ARRAY, so that call does nothing.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ClubGoalApiResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("result".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<ClubGoalJsonModel> collection = new ArrayList<ClubGoalJsonModel>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection.add(CLUBGOALJSONMODEL_MAPPER.parse(jsonParser));
        }
        instance.result = collection;
      } else {
        // A "result" that is not an array, for example null, leaves the field null instead of an
        // empty list.
        instance.result = null;
      }
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ClubGoalApiResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.result != null) {
      jsonGenerator.writeArrayFieldStart("result");
      for (ClubGoalJsonModel element : object.result) {
        // Null entries are dropped on output, so a list of [a, null, b] writes two objects.
        if (element != null) {
          CLUBGOALJSONMODEL_MAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // false keeps the parent's fields inside this object instead of opening a nested one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
