/*
 * Converts UserSettingsApiResponse to and from JSON with LoganSquare over Jackson's streaming API.
 * The result key is handled here through the UserSettingsJsonModel mapper, and every other key
 * goes to the mapper for BaseApiResponse<UserSettingsJsonModel>, which fills the inherited
 * response fields. Parsing walks the object key by key through parseField. Serializing writes
 * result first and then lets the parent mapper append its fields into the same JSON object.
 */
package velrato.android.common.structure.domain.api.usersettings.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

import velrato.android.common.structure.data.api.response.BaseApiResponse;
import velrato.android.common.structure.domain.api.usersettings.jsonmodel.UserSettingsJsonModel;

public final class UserSettingsApiResponse$$JsonObjectMapper extends JsonMapper<UserSettingsApiResponse> {
  /**
   * Static and shared by all instances; it reads and writes the nested result object.
   */
  public static final JsonMapper<velrato.android.common.structure.domain.api.usersettings.jsonmodel.UserSettingsJsonModel> VELRATO_ANDROID_COMMON_STRUCTURE_DOMAIN_API_USERSETTINGS_JSONMODEL_USERSETTINGSJSONMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(velrato.android.common.structure.domain.api.usersettings.jsonmodel.UserSettingsJsonModel.class);
  /**
   * Built from an anonymous ParameterizedType subclass so the generic argument of the base
   * response survives to runtime.
   */
  public JsonMapper<BaseApiResponse<UserSettingsJsonModel>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<BaseApiResponse<UserSettingsJsonModel>>() {});

  @Override
  public UserSettingsApiResponse parse(JsonParser jsonParser) throws IOException {
    UserSettingsApiResponse instance = new UserSettingsApiResponse();
    // A fresh parser has no current token yet, so it is advanced once; a parser already on the
    // object's opening brace is left where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not a JSON object, such as an array or a JSON null, is skipped whole and
    // yields null rather than an empty response.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any nested object or array the field handler left unread, so the next nextToken
      // lands on the following key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(UserSettingsApiResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("result".equals(fieldName)) {
      instance.result = VELRATO_ANDROID_COMMON_STRUCTURE_DOMAIN_API_USERSETTINGS_JSONMODEL_USERSETTINGSJSONMODEL__JSONOBJECTMAPPER.parse(jsonParser);
    } else {
      // Any key other than result is passed on, so keys the parent mapper does not know are
      // dropped there or not at all.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(UserSettingsApiResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.result != null) {
      jsonGenerator.writeFieldName("result");
      VELRATO_ANDROID_COMMON_STRUCTURE_DOMAIN_API_USERSETTINGS_JSONMODEL_USERSETTINGSJSONMODEL__JSONOBJECTMAPPER.serialize(object.result, jsonGenerator, true);
    }
    // Passing false stops the parent from opening or closing an object of its own, so its fields
    // join the object started above.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
