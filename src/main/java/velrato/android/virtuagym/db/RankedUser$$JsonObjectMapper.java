package velrato.android.virtuagym.db;

import a2.c.a.a.c;
import a2.c.a.a.f;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;

/**
 * Maps RankedUser to and from a JSON object whose keys are the snake_case names below.
 */
public final class RankedUser$$JsonObjectMapper extends JsonMapper<RankedUser> {
  @Override
  public RankedUser parse(JsonParser jsonParser) throws IOException {
    RankedUser instance = new RankedUser();
    if (jsonParser.e() == null) {
      jsonParser.y();
    }
    // Anything other than a JSON object (START_OBJECT) gives null instead of a partly filled
    // RankedUser.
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
  public void parseField(RankedUser instance, String fieldName, JsonParser jsonParser) throws IOException {
    // dif_since_start is kept as a string, not a number. Unknown keys are ignored.
    if ("dif_since_start".equals(fieldName)) {
      instance.difSinceStart = jsonParser.c(null);
    } else if ("in_progress".equals(fieldName)) {
      instance.inProgress = jsonParser.l();
    } else if ("ranking".equals(fieldName)) {
      instance.ranking = jsonParser.w();
    } else if ("unit".equals(fieldName)) {
      instance.unit = jsonParser.c(null);
    } else if ("user_avatar".equals(fieldName)) {
      instance.userAvatar = jsonParser.c(null);
    } else if ("user_displayname".equals(fieldName)) {
      instance.userDisplayName = jsonParser.c(null);
    } else if ("user_id".equals(fieldName)) {
      instance.userId = jsonParser.w();
    }
  }

  @Override
  public void serialize(RankedUser object, c jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // When writeStartAndEnd is false, the fields go into an object the caller has opened and will
    // close.
    if (writeStartAndEnd) {
      jsonGenerator.e();
    }
    // Null strings (dif_since_start, unit, avatar, display name) are omitted. in_progress, ranking
    // and user_id are always written.
    if (object.difSinceStart != null) {
      ((a2.c.a.a.m.c) jsonGenerator).b("dif_since_start");
      ((a2.c.a.a.m.c) jsonGenerator).c(object.difSinceStart);
    }
    jsonGenerator.b("in_progress");
    jsonGenerator.a(object.inProgress);
    jsonGenerator.b("ranking");
    jsonGenerator.a(object.ranking);
    if (object.unit != null) {
      ((a2.c.a.a.m.c) jsonGenerator).b("unit");
      ((a2.c.a.a.m.c) jsonGenerator).c(object.unit);
    }
    if (object.userAvatar != null) {
      ((a2.c.a.a.m.c) jsonGenerator).b("user_avatar");
      ((a2.c.a.a.m.c) jsonGenerator).c(object.userAvatar);
    }
    if (object.userDisplayName != null) {
      ((a2.c.a.a.m.c) jsonGenerator).b("user_displayname");
      ((a2.c.a.a.m.c) jsonGenerator).c(object.userDisplayName);
    }
    jsonGenerator.b("user_id");
    jsonGenerator.a(object.userId);
    if (writeStartAndEnd) {
      jsonGenerator.b();
    }
  }
}
