/*
 * Converts UserPrivacyApiResponse to and from JSON. parse reads the fields of one object and
 * routes "user_privacy_settings" to the UserPrivacyJsonModel mapper, leaving every other key to
 * the BaseApiResponse mapper. serialize writes that nested object, when present, before the
 * parent's fields.
 */
package velrato.android.common.structure.domain.api.userprivacy.response;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonToken;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.fasterxml.jackson.core.JsonParser;

import velrato.android.common.structure.data.api.response.BaseApiResponse;
import velrato.android.common.structure.domain.api.userprivacy.jsonmodel.UserPrivacyJsonModel;

import java.io.IOException;

public final class UserPrivacyApiResponse$$JsonObjectMapper extends JsonMapper<UserPrivacyApiResponse> {
  public static final JsonMapper<UserPrivacyJsonModel> VELRATO_ANDROID_COMMON_STRUCTURE_DOMAIN_API_USERPRIVACY_JSONMODEL_USERPRIVACYJSONMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(UserPrivacyJsonModel.class);
  public JsonMapper<BaseApiResponse<UserPrivacyJsonModel>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<BaseApiResponse<UserPrivacyJsonModel>>(){});

  @Override
  public UserPrivacyApiResponse parse(JsonParser jsonParser) throws IOException {
    UserPrivacyApiResponse instance = new UserPrivacyApiResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Non-object input such as JSON null makes the whole response null rather than an empty
    // instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Steps over a nested value left unread, so the loop's next token is the following field
      // name or the closing brace.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(UserPrivacyApiResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("user_privacy_settings".equals(fieldName)) {
      // A JSON null here makes the nested parse return null, so the field ends up null.
      instance.user_privacy_settings = VELRATO_ANDROID_COMMON_STRUCTURE_DOMAIN_API_USERPRIVACY_JSONMODEL_USERPRIVACYJSONMODEL__JSONOBJECTMAPPER.parse(jsonParser);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(UserPrivacyApiResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null setting is omitted rather than written as JSON null, and parsing then gives back the
    // same null.
    if (object.user_privacy_settings != null) {
      jsonGenerator.writeFieldName("user_privacy_settings");
      VELRATO_ANDROID_COMMON_STRUCTURE_DOMAIN_API_USERPRIVACY_JSONMODEL_USERPRIVACYJSONMODEL__JSONOBJECTMAPPER.serialize(object.user_privacy_settings, jsonGenerator, true);
    }
    // Passing false makes the parent write only its fields, inside the object opened above.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
