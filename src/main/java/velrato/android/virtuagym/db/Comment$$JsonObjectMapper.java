package velrato.android.virtuagym.db;

import a2.c.a.a.c;
import a2.c.a.a.f;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;

/**
 * Maps Comment to and from a JSON object whose keys are the snake_case names below.
 */
public final class Comment$$JsonObjectMapper extends JsonMapper<Comment> {
  @Override
  public Comment parse(JsonParser jsonParser) throws IOException {
    Comment instance = new Comment();
    if (jsonParser.e() == null) {
      jsonParser.y();
    }
    // Anything other than a JSON object (START_OBJECT) gives null, and the new Comment is
    // discarded.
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
  public void parseField(Comment instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Unknown keys are ignored, and a missing key leaves the field at its default.
    if ("comment".equals(fieldName)) {
      instance.comment = jsonParser.c(null);
    } else if ("comment_id".equals(fieldName)) {
      instance.commentId = jsonParser.w();
    } else if ("timestamp".equals(fieldName)) {
      instance.timestamp = jsonParser.w();
    } else if ("user_avatar".equals(fieldName)) {
      instance.userAvatar = jsonParser.c(null);
    } else if ("user_displayname".equals(fieldName)) {
      instance.userDisplayName = jsonParser.c(null);
    } else if ("user_id".equals(fieldName)) {
      instance.userId = jsonParser.w();
    }
  }

  @Override
  public void serialize(Comment object, c jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // When writeStartAndEnd is false, the caller has already opened the enclosing object and
    // closes it itself.
    if (writeStartAndEnd) {
      jsonGenerator.e();
    }
    // Null strings are left out of the output. Numeric fields are always written, so an unset id
    // is written as its default value.
    if (object.comment != null) {
      ((a2.c.a.a.m.c) jsonGenerator).b("comment");
      ((a2.c.a.a.m.c) jsonGenerator).c(object.comment);
    }
    jsonGenerator.b("comment_id");
    jsonGenerator.a(object.commentId);
    jsonGenerator.b("timestamp");
    jsonGenerator.a(object.timestamp);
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
