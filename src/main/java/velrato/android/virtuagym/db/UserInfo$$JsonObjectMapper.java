/*
 * Maps UserInfo to and from JSON. parse checks that the input is an object, then walks its keys,
 * letting parseField copy each of the seventeen known keys into the instance and skipping any
 * nested value left after each one; unknown keys are passed over. serialize writes the same keys
 * in the same order parseField checks them, omitting only null strings and always writing the
 * numbers and booleans.
 */
package velrato.android.virtuagym.db;


import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class UserInfo$$JsonObjectMapper extends JsonMapper<UserInfo> {
  @Override
  public UserInfo parse(JsonParser jsonParser) throws IOException {
    UserInfo instance = new UserInfo();
    // Advances a parser that has not read anything yet, so callers may pass either a fresh parser
    // or one already on the opening brace.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any non-object value is skipped and null is returned, so callers must handle a null
    // UserInfo.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Without this skip, an unknown key whose value is an object would leave the loop inside
      // that value, and its inner names would be read as fields of this object.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(UserInfo instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("city".equals(fieldName)) {
      // Text fields use getValueAsString(null), so a JSON null is stored as null and a number such
      // as 12 is kept as the text "12".
      instance.city = jsonParser.getValueAsString(null);
    } else if ("country".equals(fieldName)) {
      instance.country = jsonParser.getValueAsString(null);
    } else if ("cover_photo".equals(fieldName)) {
      instance.coverPhoto = jsonParser.getValueAsString(null);
    } else if ("fitness_points".equals(fieldName)) {
      // fitness_points and the three total_ fields are longs, unlike the other numbers. When a
      // field's type changes, keep its read and write calls matched.
      instance.fitnessPoints = jsonParser.getValueAsLong();
    } else if ("gender".equals(fieldName)) {
      instance.gender = jsonParser.getValueAsString(null);
    } else if ("is_online".equals(fieldName)) {
      instance.isOnline = jsonParser.getValueAsBoolean();
    } else if ("nr_likes".equals(fieldName)) {
      // Int fields coerce rather than fail: "nr_likes": "7" gives 7, and null or non-numeric text
      // gives 0.
      instance.nrLikes = jsonParser.getValueAsInt();
    } else if ("privacy_contact".equals(fieldName)) {
      instance.privacyContact = jsonParser.getValueAsInt();
    } else if ("pro".equals(fieldName)) {
      // pro is read as an int, and getValueAsInt turns JSON true into 1 and false into 0, so
      // "pro": true is stored and written back as 1.
      instance.pro = jsonParser.getValueAsInt();
    } else if ("total_kcal".equals(fieldName)) {
      instance.totalKcal = jsonParser.getValueAsLong();
    } else if ("total_km".equals(fieldName)) {
      // getValueAsLong truncates a fractional value, so "total_km": 12.7 is stored as 12; the long
      // type keeps totals past the int range intact.
      instance.totalKm = jsonParser.getValueAsLong();
    } else if ("total_min".equals(fieldName)) {
      instance.totalMin = jsonParser.getValueAsLong();
    } else if ("user_avatar".equals(fieldName)) {
      instance.userAvatar = jsonParser.getValueAsString(null);
    } else if ("user_displayname".equals(fieldName)) {
      instance.userDisplayName = jsonParser.getValueAsString(null);
    } else if ("user_following".equals(fieldName)) {
      // Like the other flags, a nonzero integer or the string "true" reads as true, and anything
      // else reads as false.
      instance.userFollowing = jsonParser.getValueAsBoolean();
    } else if ("user_id".equals(fieldName)) {
      instance.userId = jsonParser.getValueAsInt();
    } else if ("user_liked".equals(fieldName)) {
      instance.userLiked = jsonParser.getValueAsBoolean();
    }
  }

  @Override
  public void serialize(UserInfo object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      // Passing false lets a caller place these fields inside an object it opened itself.
      jsonGenerator.writeStartObject();
    }
    if (object.city != null) {
      jsonGenerator.writeFieldName("city");
      jsonGenerator.writeString(object.city);
    }
    if (object.country != null) {
      jsonGenerator.writeFieldName("country");
      jsonGenerator.writeString(object.country);
    }
    if (object.coverPhoto != null) {
      jsonGenerator.writeFieldName("cover_photo");
      jsonGenerator.writeString(object.coverPhoto);
    }
    // fitness_points is written even when it is 0, unlike the string fields above it, which are
    // dropped when null.
    jsonGenerator.writeFieldName("fitness_points");
    jsonGenerator.writeNumber(object.fitnessPoints);
    if (object.gender != null) {
      jsonGenerator.writeFieldName("gender");
      jsonGenerator.writeString(object.gender);
    }
    // The boolean flags is_online, user_following and user_liked are read and written as booleans.
    jsonGenerator.writeFieldName("is_online");
    jsonGenerator.writeBoolean(object.isOnline);
    jsonGenerator.writeFieldName("nr_likes");
    jsonGenerator.writeNumber(object.nrLikes);
    jsonGenerator.writeFieldName("privacy_contact");
    jsonGenerator.writeNumber(object.privacyContact);
    jsonGenerator.writeFieldName("pro");
    jsonGenerator.writeNumber(object.pro);
    jsonGenerator.writeFieldName("total_kcal");
    jsonGenerator.writeNumber(object.totalKcal);
    jsonGenerator.writeFieldName("total_km");
    jsonGenerator.writeNumber(object.totalKm);
    jsonGenerator.writeFieldName("total_min");
    jsonGenerator.writeNumber(object.totalMin);
    if (object.userAvatar != null) {
      jsonGenerator.writeFieldName("user_avatar");
      jsonGenerator.writeString(object.userAvatar);
    }
    if (object.userDisplayName != null) {
      jsonGenerator.writeFieldName("user_displayname");
      jsonGenerator.writeString(object.userDisplayName);
    }
    // The flags are written as JSON true or false, so an input of 1 comes back out as true.
    jsonGenerator.writeFieldName("user_following");
    jsonGenerator.writeBoolean(object.userFollowing);
    jsonGenerator.writeFieldName("user_id");
    jsonGenerator.writeNumber(object.userId);
    // user_liked is the last key written, matching the last branch in parseField, so both methods
    // keep the same key order.
    jsonGenerator.writeFieldName("user_liked");
    jsonGenerator.writeBoolean(object.userLiked);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
