/*
 * Reads and writes UserCompactJsonModel with Jackson's streaming API. parse checks that the input
 * is an object and loops over its fields, parseField copies the four known keys into the public
 * fields by exact name, and serialize writes them back. Unknown keys are dropped, because this
 * mapper has no parent to delegate them to.
 */
package velrato.android.common.structure.domain.api.usercompact.jsonmodel;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonToken;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;

public final class UserCompactJsonModel$$JsonObjectMapper extends JsonMapper<UserCompactJsonModel> {

  @Override
  public UserCompactJsonModel parse(JsonParser jsonParser) throws IOException {
    UserCompactJsonModel instance = new UserCompactJsonModel();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object, including JSON null, gives null; list parsing in
    // UserCompactApiResponse keeps that null as an element.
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
  public void parseField(UserCompactJsonModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("is_online".equals(fieldName)) {
      // A value Jackson can't convert to a boolean gives false, and a missing key also leaves the
      // field at false.
      instance.is_online = jsonParser.getValueAsBoolean();
    } else if ("user_avatar".equals(fieldName)) {
      // Passing null as the default means that a JSON null, or a value with no string form, stores
      // null rather than some placeholder text.
      instance.user_avatar = jsonParser.getValueAsString(null);
    } else if ("user_displayname".equals(fieldName)) {
      instance.user_displayname = jsonParser.getValueAsString(null);
    } else if ("user_id".equals(fieldName)) {
      // A value that can't be read as a number gives 0, the same as a missing key.
      instance.user_id = jsonParser.getValueAsInt();
    }
  }

  @Override
  public void serialize(UserCompactJsonModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // The primitives are always written, so a parsed object that had no is_online or user_id comes
    // back out as false and 0.
    boolean lis_online = object.is_online;
    jsonGenerator.writeFieldName("is_online");
    jsonGenerator.writeBoolean(lis_online);
    String luser_avatar = object.user_avatar;
    // A null string is left out rather than written as JSON null; parsing then restores null, so
    // the round trip holds.
    if (luser_avatar != null) {
      JsonGenerator concreteGenerator = jsonGenerator;
      concreteGenerator.writeFieldName("user_avatar");
      concreteGenerator.writeString(luser_avatar);
    }
    String luser_displayname = object.user_displayname;
    if (luser_displayname != null) {
      JsonGenerator concreteGenerator = jsonGenerator;
      concreteGenerator.writeFieldName("user_displayname");
      concreteGenerator.writeString(luser_displayname);
    }
    int luser_id = object.user_id;
    jsonGenerator.writeFieldName("user_id");
    jsonGenerator.writeNumber(luser_id);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
