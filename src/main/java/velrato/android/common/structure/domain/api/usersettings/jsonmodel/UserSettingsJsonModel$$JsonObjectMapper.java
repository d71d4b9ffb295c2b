/*
 * Converts the user settings model to and from JSON using a Jackson streaming parser and
 * generator. parse walks one JSON object and passes each key and value to parseField. parseField
 * stores the value in the int field of the same name and ignores keys it does not list. serialize
 * writes all thirteen fields unconditionally, so keys absent from the input come back out as 0.
 */
package velrato.android.common.structure.domain.api.usersettings.jsonmodel;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

public final class UserSettingsJsonModel$$JsonObjectMapper extends JsonMapper<UserSettingsJsonModel> {
  @Override
  public UserSettingsJsonModel parse(JsonParser jsonParser) throws IOException {
    UserSettingsJsonModel instance = new UserSettingsJsonModel();
    // Moves a fresh parser onto its first token. Empty input has no token, and the check below
    // then returns null.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value, such as a JSON null or an array, gives null. skipChildren moves past an
    // array so that an enclosing parse stays aligned.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Jumps over any object or array value that parseField left unread, such as an unknown
      // nested key, so the loop's next token is a key or the closing brace.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(UserSettingsJsonModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("add_nutrition_exercise_calories".equals(fieldName)) {
      // getValueAsInt accepts more than integers: true becomes 1, false and JSON null become 0,
      // and a numeric string such as "2" becomes 2. Flags sent as booleans therefore still fit
      // these int fields.
      instance.add_nutrition_exercise_calories = jsonParser.getValueAsInt();
    }
    else if ("avatar_type".equals(fieldName)) {
      instance.avatar_type = jsonParser.getValueAsInt();
    }
    else if ("push_schedule_event_booking".equals(fieldName)) {
      // A value that cannot be converted, such as an object or a non-numeric string, also gives 0,
      // the same as an absent key.
      instance.push_schedule_event_booking = jsonParser.getValueAsInt();
    }
    else if ("push_social_achievement".equals(fieldName)) {
      instance.push_social_achievement = jsonParser.getValueAsInt();
    }
    else if ("push_social_comment_after_blog".equals(fieldName)) {
      instance.push_social_comment_after_blog = jsonParser.getValueAsInt();
    }
    else if ("push_social_comment_after_blog_comment".equals(fieldName)) {
      instance.push_social_comment_after_blog_comment = jsonParser.getValueAsInt();
    }
    else if ("push_social_comment_after_group_comment".equals(fieldName)) {
      instance.push_social_comment_after_group_comment = jsonParser.getValueAsInt();
    }
    else if ("push_social_comment_after_group_msg".equals(fieldName)) {
      instance.push_social_comment_after_group_msg = jsonParser.getValueAsInt();
    }
    else if ("push_social_likes".equals(fieldName)) {
      instance.push_social_likes = jsonParser.getValueAsInt();
    }
    else if ("push_social_new_follower".equals(fieldName)) {
      instance.push_social_new_follower = jsonParser.getValueAsInt();
    }
    else if ("push_social_new_group_msg".equals(fieldName)) {
      instance.push_social_new_group_msg = jsonParser.getValueAsInt();
    }
    else if ("push_social_private_message".equals(fieldName)) {
      instance.push_social_private_message = jsonParser.getValueAsInt();
    }
    else if ("push_social_profile_reaction".equals(fieldName)) {
      instance.push_social_profile_reaction = jsonParser.getValueAsInt();
    }
  }

  @Override
  public void serialize(UserSettingsJsonModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Passing false writes only the fields, for a caller that has already opened the enclosing
    // object.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // No value is checked before writing because each field is a primitive int. The key order here
    // is fixed and does not follow the order in which keys were read.
    jsonGenerator.writeFieldName("add_nutrition_exercise_calories");
    jsonGenerator.writeNumber(object.add_nutrition_exercise_calories);
    jsonGenerator.writeFieldName("avatar_type");
    jsonGenerator.writeNumber(object.avatar_type);
    jsonGenerator.writeFieldName("push_schedule_event_booking");
    jsonGenerator.writeNumber(object.push_schedule_event_booking);
    jsonGenerator.writeFieldName("push_social_achievement");
    jsonGenerator.writeNumber(object.push_social_achievement);
    jsonGenerator.writeFieldName("push_social_comment_after_blog");
    jsonGenerator.writeNumber(object.push_social_comment_after_blog);
    jsonGenerator.writeFieldName("push_social_comment_after_blog_comment");
    jsonGenerator.writeNumber(object.push_social_comment_after_blog_comment);
    jsonGenerator.writeFieldName("push_social_comment_after_group_comment");
    jsonGenerator.writeNumber(object.push_social_comment_after_group_comment);
    jsonGenerator.writeFieldName("push_social_comment_after_group_msg");
    jsonGenerator.writeNumber(object.push_social_comment_after_group_msg);
    jsonGenerator.writeFieldName("push_social_likes");
    jsonGenerator.writeNumber(object.push_social_likes);
    jsonGenerator.writeFieldName("push_social_new_follower");
    jsonGenerator.writeNumber(object.push_social_new_follower);
    jsonGenerator.writeFieldName("push_social_new_group_msg");
    jsonGenerator.writeNumber(object.push_social_new_group_msg);
    jsonGenerator.writeFieldName("push_social_private_message");
    jsonGenerator.writeNumber(object.push_social_private_message);
    jsonGenerator.writeFieldName("push_social_profile_reaction");
    jsonGenerator.writeNumber(object.push_social_profile_reaction);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
