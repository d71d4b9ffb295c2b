/*
 * Converts the public profile model to and from JSON using a Jackson streaming parser and
 * generator. parse walks one JSON object key by key and hands each value to parseField. parseField
 * stores a value only when its key matches one of the model's field names and ignores any other
 * key. serialize writes the same keys back. It leaves out null strings but always writes every
 * number and boolean, so a parsed-then-serialized profile can gain keys the input never had, as 0
 * or false.
 */
package velrato.android.common.structure.domain.api.userprofile.jsonmodel;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

public final class UserProfileJsonModel$$JsonObjectMapper extends JsonMapper<UserProfileJsonModel> {
  @Override
  public UserProfileJsonModel parse(JsonParser jsonParser) throws IOException {
    UserProfileJsonModel instance = new UserProfileJsonModel();
    // A parser that has read nothing yet has no current token, so it is advanced once. On empty
    // input the token stays null and the check below returns null.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value other than an object start yields null. skipChildren first moves past an array
    // value so that an enclosing parse can continue from the next token.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass reads a key, steps onto its value and lets parseField consume it. skipChildren
    // then jumps past any object or array that parseField left unread, such as an unknown nested
    // key, so the next token is a key or the closing brace.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(UserProfileJsonModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("city".equals(fieldName)) {
      // getValueAsString(null) gives null for a JSON null or for an object or array value. So an
      // explicit "city": null replaces the model's empty-string default with null, while an absent
      // key keeps the default.
      instance.city = jsonParser.getValueAsString(null);
    }
    else if ("country".equals(fieldName)) {
      instance.country = jsonParser.getValueAsString(null);
    }
    else if ("cover_photo".equals(fieldName)) {
      instance.cover_photo = jsonParser.getValueAsString(null);
    }
    else if ("fitness_points".equals(fieldName)) {
      // getValueAsLong converts numeric strings, so "42" becomes 42, and it returns 0 for values
      // it cannot convert.
      instance.fitness_points = jsonParser.getValueAsLong();
    }
    else if ("gender".equals(fieldName)) {
      instance.gender = jsonParser.getValueAsString(null);
    }
    else if ("is_online".equals(fieldName)) {
      // Unlike the numeric getters, getBooleanValue accepts only a true or false token. It throws
      // a parse error for anything else, including the string "true" or a JSON null, and that
      // aborts the whole parse.
      instance.is_online = jsonParser.getBooleanValue();
    }
    else if ("nr_likes".equals(fieldName)) {
      instance.nr_likes = jsonParser.getValueAsInt();
    }
    else if ("privacy_contact".equals(fieldName)) {
      instance.privacy_contact = jsonParser.getBooleanValue();
    }
    else if ("pro".equals(fieldName)) {
      instance.pro = jsonParser.getValueAsInt();
    }
    else if ("total_kcal".equals(fieldName)) {
      instance.total_kcal = jsonParser.getValueAsLong();
    }
    else if ("total_km".equals(fieldName)) {
      instance.total_km = jsonParser.getValueAsLong();
    }
    else if ("total_min".equals(fieldName)) {
      instance.total_min = jsonParser.getValueAsLong();
    }
    else if ("user_avatar".equals(fieldName)) {
      instance.user_avatar = jsonParser.getValueAsString(null);
    }
    else if ("user_displayname".equals(fieldName)) {
      instance.user_displayname = jsonParser.getValueAsString(null);
    }
    else if ("user_following".equals(fieldName)) {
      instance.user_following = jsonParser.getBooleanValue();
    }
    else if ("user_id".equals(fieldName)) {
      instance.user_id = jsonParser.getValueAsInt();
    }
    else if ("user_liked".equals(fieldName)) {
      instance.user_liked = jsonParser.getBooleanValue();
    }
  }

  @Override
  public void serialize(UserProfileJsonModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // With writeStartAndEnd false only the fields are written, so a caller can place them inside
    // an object it opened itself.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null string is omitted rather than written as JSON null.
    if (object.city != null) {
      jsonGenerator.writeFieldName("city");
      jsonGenerator.writeString(object.city);
    }
    if (object.country != null) {
      jsonGenerator.writeFieldName("country");
      jsonGenerator.writeString(object.country);
    }
    if (object.cover_photo != null) {
      jsonGenerator.writeFieldName("cover_photo");
      jsonGenerator.writeString(object.cover_photo);
    }
    jsonGenerator.writeFieldName("fitness_points");
    jsonGenerator.writeNumber(object.fitness_points);
    if (object.gender != null) {
      jsonGenerator.writeFieldName("gender");
      jsonGenerator.writeString(object.gender);
    }
    jsonGenerator.writeFieldName("is_online");
    jsonGenerator.writeBoolean(object.is_online);
    jsonGenerator.writeFieldName("nr_likes");
    jsonGenerator.writeNumber(object.nr_likes);
    jsonGenerator.writeFieldName("privacy_contact");
    jsonGenerator.writeBoolean(object.privacy_contact);
    jsonGenerator.writeFieldName("pro");
    jsonGenerator.writeNumber(object.pro);
    jsonGenerator.writeFieldName("total_kcal");
    jsonGenerator.writeNumber(object.total_kcal);
    jsonGenerator.writeFieldName("total_km");
    jsonGenerator.writeNumber(object.total_km);
    jsonGenerator.writeFieldName("total_min");
    jsonGenerator.writeNumber(object.total_min);
    if (object.user_avatar != null) {
      jsonGenerator.writeFieldName("user_avatar");
      jsonGenerator.writeString(object.user_avatar);
    }
    if (object.user_displayname != null) {
      jsonGenerator.writeFieldName("user_displayname");
      jsonGenerator.writeString(object.user_displayname);
    }
    jsonGenerator.writeFieldName("user_following");
    jsonGenerator.writeBoolean(object.user_following);
    jsonGenerator.writeFieldName("user_id");
    jsonGenerator.writeNumber(object.user_id);
    jsonGenerator.writeFieldName("user_liked");
    jsonGenerator.writeBoolean(object.user_liked);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
