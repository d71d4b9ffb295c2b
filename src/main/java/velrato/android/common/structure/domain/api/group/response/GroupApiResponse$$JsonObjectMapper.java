/*
 * Converts GroupApiResponse to and from JSON. Its own "result" key holds an array of groups, and
 * each element is handled by the GroupJsonModel mapper. Every other key is passed to the mapper
 * for BaseApiResponse<GroupJsonModel>, so fields declared on the base class are read and written
 * through that mapper.
 */
package velrato.android.common.structure.domain.api.group.response;

import generated.outline.json.helper.DialogHelper;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import velrato.android.common.structure.data.api.response.BaseApiResponse;
import velrato.android.common.structure.domain.api.group.jsonmodel.GroupJsonModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class GroupApiResponse$$JsonObjectMapper extends JsonMapper<GroupApiResponse> {
  /**
   * Mapper used for each group inside the "result" array.
   */
  public static final JsonMapper<GroupJsonModel> VELRATO_ANDROID_COMMON_STRUCTURE_DOMAIN_API_GROUP_JSONMODEL_GROUPJSONMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(GroupJsonModel.class);
  /**
   * Handles the keys and fields that belong to BaseApiResponse, looked up by its full generic
   * type.
   */
  public JsonMapper<BaseApiResponse<GroupJsonModel>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<BaseApiResponse<GroupJsonModel>>(){});

  @Override
  public GroupApiResponse parse(JsonParser jsonParser) throws IOException {
    GroupApiResponse instance = new GroupApiResponse();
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
  public void parseField(GroupApiResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("result".equals(fieldName)) {
      // Only an array fills result; any other value, including a JSON null, sets it to null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<GroupJsonModel> collection1 = new ArrayList<GroupJsonModel>();
        // Each element goes through the group mapper. A null element parses to null and is still
        // added, so [null] gives a one-item list.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          GroupJsonModel item1 = VELRATO_ANDROID_COMMON_STRUCTURE_DOMAIN_API_GROUP_JSONMODEL_GROUPJSONMODEL__JSONOBJECTMAPPER.parse(jsonParser);

          collection1.add(item1);
        }
        instance.result = collection1;
      } else {
        instance.result = null;
      }
    } else {
      // Keys other than "result" are handled by the base-class mapper.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(GroupApiResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    java.util.List<GroupJsonModel> list = object.result;
    if (list != null) {
      Iterator iterator = DialogHelper.startArrayField(jsonGenerator, "result", list);
      while (iterator.hasNext()) {
        GroupJsonModel item1 = (GroupJsonModel) iterator.next();
        // Null elements are not written, so a list [a, null] serializes as a one-element array.
        if (item1 != null) {
          VELRATO_ANDROID_COMMON_STRUCTURE_DOMAIN_API_GROUP_JSONMODEL_GROUPJSONMODEL__JSONOBJECTMAPPER.serialize(item1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // false makes the base-class fields land inside this same object instead of a nested one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
