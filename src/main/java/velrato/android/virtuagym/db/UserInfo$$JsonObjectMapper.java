package velrato.android.virtuagym.db;

import a2.c.a.a.c;
import a2.c.a.a.f;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;

/**
 * Maps UserInfo to and from a JSON object whose keys are the snake_case names below.
 */
public final class UserInfo$$JsonObjectMapper extends JsonMapper<UserInfo> {
  @Override
  public UserInfo parse(JsonParser jsonParser) throws IOException {
    UserInfo instance = new UserInfo();
    if (jsonParser.e() == null) {
      jsonParser.y();
    }
    // Anything other than a JSON object (START_OBJECT) gives null instead of a partly filled
    // UserInfo.
    if (jsonParser.e() != f.START_OBJECT) {
      jsonParser.z();
      return null;
    }
    // Reads key/value pairs until END_OBJECT. Every key goes through parseField, whether it is
    // known or not.
    while (jsonParser.y() != f.END_OBJECT) {
      String fieldName = jsonParser.d();
      jsonParser.y();
      parseField(instance, fieldName, jsonParser);
      jsonParser.z();
    }
    return instance;
  }

  @Override
  public void parseField(UserInfo instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Unknown keys are ignored, and a missing key leaves the field at its default.
    if ("city".equals(fieldName)) {
      instance.city = jsonParser.c(null);
    } else if ("country".equals(fieldName)) {
      instance.country = jsonParser.c(null);
    } else if ("cover_photo".equals(fieldName)) {
      instance.coverPhoto = jsonParser.c(null);
    } else if ("fitness_points".equals(fieldName)) {
      // fitness_points and the three total_ fields are read with x() and written with h(), unlike
      // the other numbers, which use w() and a(). When a field's type changes, keep its read and
      // write calls matched.
      instance.fitnessPoints = jsonParser.x();
    } else if ("gender".equals(fieldName)) {
      instance.gender = jsonParser.c(null);
    } else if ("is_online".equals(fieldName)) {
      instance.isOnline = jsonParser.l();
    } else if ("nr_likes".equals(fieldName)) {
      instance.nrLikes = jsonParser.w();
    } else if ("privacy_contact".equals(fieldName)) {
      instance.privacyContact = jsonParser.w();
    } else if ("pro".equals(fieldName)) {
      instance.pro = jsonParser.w();
    } else if ("total_kcal".equals(fieldName)) {
      instance.totalKcal = jsonParser.x();
    } else if ("total_km".equals(fieldName)) {
      instance.totalKm = jsonParser.x();
    } else if ("total_min".equals(fieldName)) {
      instance.totalMin = jsonParser.x();
    } else if ("user_avatar".equals(fieldName)) {
      instance.userAvatar = jsonParser.c(null);
    } else if ("user_displayname".equals(fieldName)) {
      instance.userDisplayName = jsonParser.c(null);
    } else if ("user_following".equals(fieldName)) {
      instance.userFollowing = jsonParser.l();
    } else if ("user_id".equals(fieldName)) {
      instance.userId = jsonParser.w();
    } else if ("user_liked".equals(fieldName)) {
      instance.userLiked = jsonParser.l();
    }
  }

  @Override
  public void serialize(UserInfo object, c jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // When writeStartAndEnd is false, the fields go into an object the caller has opened and will
    // close.
    if (writeStartAndEnd) {
      jsonGenerator.e();
    }
    // Null strings are left out of the output. Every numeric and boolean field is always written,
    // so a user built without them is written with default values.
    if (object.city != null) {
      ((a2.c.a.a.m.c) jsonGenerator).b("city");
      ((a2.c.a.a.m.c) jsonGenerator).c(object.city);
    }
    if (object.country != null) {
      ((a2.c.a.a.m.c) jsonGenerator).b("country");
      ((a2.c.a.a.m.c) jsonGenerator).c(object.country);
    }
    if (object.coverPhoto != null) {
      ((a2.c.a.a.m.c) jsonGenerator).b("cover_photo");
      ((a2.c.a.a.m.c) jsonGenerator).c(object.coverPhoto);
    }
    jsonGenerator.b("fitness_points");
    jsonGenerator.h(object.fitnessPoints);
    if (object.gender != null) {
      ((a2.c.a.a.m.c) jsonGenerator).b("gender");
      ((a2.c.a.a.m.c) jsonGenerator).c(object.gender);
    }
    // The boolean flags is_online, user_following and user_liked are read with l() and written
    // with a().
    jsonGenerator.b("is_online");
    jsonGenerator.a(object.isOnline);
    jsonGenerator.b("nr_likes");
    jsonGenerator.a(object.nrLikes);
    jsonGenerator.b("privacy_contact");
    jsonGenerator.a(object.privacyContact);
    jsonGenerator.b("pro");
    jsonGenerator.a(object.pro);
    jsonGenerator.b("total_kcal");
    jsonGenerator.h(object.totalKcal);
    jsonGenerator.b("total_km");
    jsonGenerator.h(object.totalKm);
    jsonGenerator.b("total_min");
    jsonGenerator.h(object.totalMin);
    if (object.userAvatar != null) {
      ((a2.c.a.a.m.c) jsonGenerator).b("user_avatar");
      ((a2.c.a.a.m.c) jsonGenerator).c(object.userAvatar);
    }
    if (object.userDisplayName != null) {
      ((a2.c.a.a.m.c) jsonGenerator).b("user_displayname");
      ((a2.c.a.a.m.c) jsonGenerator).c(object.userDisplayName);
    }
    jsonGenerator.b("user_following");
    jsonGenerator.a(object.userFollowing);
    jsonGenerator.b("user_id");
    jsonGenerator.a(object.userId);
    jsonGenerator.b("user_liked");
    jsonGenerator.a(object.userLiked);
    if (writeStartAndEnd) {
      jsonGenerator.b();
    }
  }
}
