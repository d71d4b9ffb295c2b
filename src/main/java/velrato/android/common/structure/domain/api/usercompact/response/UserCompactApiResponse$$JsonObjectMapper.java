/*
 * Maps UserCompactApiResponse, whose "result" is a JSON array of compact users, to and from JSON.
 * parse loops over the top-level fields. parseField builds the list element by element through the
 * UserCompactJsonModel mapper and sends every other key to the BaseApiResponse mapper. serialize
 * mirrors this by writing the array, then the parent's fields, into the same object.
 */
package velrato.android.common.structure.domain.api.usercompact.response;

import generated.outline.json.helper.DialogHelper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonToken;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.fasterxml.jackson.core.JsonParser;

import velrato.android.common.structure.data.api.response.BaseApiResponse;
import velrato.android.common.structure.domain.api.usercompact.jsonmodel.UserCompactJsonModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class UserCompactApiResponse$$JsonObjectMapper extends JsonMapper<UserCompactApiResponse> {
  public static final JsonMapper<UserCompactJsonModel> VELRATO_ANDROID_COMMON_STRUCTURE_DOMAIN_API_USERCOMPACT_JSONMODEL_USERCOMPACTJSONMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(UserCompactJsonModel.class);
  public JsonMapper<BaseApiResponse<UserCompactJsonModel>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<BaseApiResponse<UserCompactJsonModel>>(){});

  @Override
  public UserCompactApiResponse parse(JsonParser jsonParser) throws IOException {
    UserCompactApiResponse instance = new UserCompactApiResponse();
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
  public void parseField(UserCompactApiResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("result".equals(fieldName)) {
      // Only an array fills the list; a JSON null or an object under "result" sets it to null. An
      // empty array gives an empty list, so [] yields size 0 while null yields null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<UserCompactJsonModel> collection1 = new ArrayList<UserCompactJsonModel>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          UserCompactJsonModel item1;
          // A null element comes back as null from the item mapper and is still added, so [{...},
          // null] gives a list of size 2.
          item1 = VELRATO_ANDROID_COMMON_STRUCTURE_DOMAIN_API_USERCOMPACT_JSONMODEL_USERCOMPACTJSONMODEL__JSONOBJECTMAPPER.parse(jsonParser);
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
  public void serialize(UserCompactApiResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<UserCompactJsonModel> lresult = object.result;
    if (lresult != null) {
      // opens the "result" array field and iterates over its items
      Iterator<UserCompactJsonModel> iterator1 = DialogHelper.startArrayField(jsonGenerator, "result", lresult);
      while (iterator1.hasNext()) {
        UserCompactJsonModel item1 = iterator1.next();
        
        // Null items are skipped, so that two-item list is written back as a one-element array.
        if (item1 != null) {
          VELRATO_ANDROID_COMMON_STRUCTURE_DOMAIN_API_USERCOMPACT_JSONMODEL_USERCOMPACTJSONMODEL__JSONOBJECTMAPPER.serialize(item1, jsonGenerator, true);
        }
      }
      // Closes the array the helper opened; it must come before the parent's fields, or those
      // would land inside the array.
      jsonGenerator.writeEndArray();
    }
    // Passing false keeps the parent from writing its own braces, so its fields join this object
    // after "result".
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
