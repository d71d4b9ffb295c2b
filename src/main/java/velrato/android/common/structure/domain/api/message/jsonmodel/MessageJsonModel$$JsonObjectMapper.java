package velrato.android.common.structure.domain.api.message.jsonmodel;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

/**
 * Keys are matched in their underscored form; a key with no matching branch is dropped silently.
 */
public final class MessageJsonModel$$JsonObjectMapper extends JsonMapper<MessageJsonModel> {

  @Override
  public MessageJsonModel parse(JsonParser jsonParser) {
    MessageJsonModel instance = new MessageJsonModel();
    if (jsonParser.e() == null) {
      jsonParser.y();
    }
    // Anything other than a JSON object returns null, and MessageApiResponse keeps that null as a
    // list entry.
    if (jsonParser.e() != JsonToken.START_OBJECT) {
      jsonParser.z();
      return null;
    }
    while (jsonParser.y() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.d();
      jsonParser.y();
      parseField(instance, fieldName, jsonParser);
      jsonParser.z();
    }
    return instance;
  }

  @Override
  public void parseField(MessageJsonModel instance, String fieldName, JsonParser jsonParser) {
    // A renamed or unknown server key leaves its member at its default: null, 0 or false.
    if ("image".equals(fieldName)) {
      instance.image = jsonParser.c(null);
    } else if ("image_height".equals(fieldName)) {
      // An explicit null replaces the 0 default with null; a missing key keeps 0.
      instance.imageHeight = (Integer)(jsonParser.e() != JsonToken.VALUE_NULL ? jsonParser.w() : null);
    } else if ("image_width".equals(fieldName)) {
      instance.imageWidth = (Integer)(jsonParser.e() != JsonToken.VALUE_NULL ? jsonParser.w() : null);
    } else if ("message".equals(fieldName)) {
      instance.message = jsonParser.c(null);
    } else if ("message_id".equals(fieldName)) {
      instance.messageId = jsonParser.w();
    } else if ("nr_comments".equals(fieldName)) {
      instance.nrComments = jsonParser.w();
    } else if ("nr_likes".equals(fieldName)) {
      instance.nrLikes = jsonParser.w();
    } else if ("posted_by_employee".equals(fieldName)) {
      // An absent key leaves postedByEmployee false.
      instance.postedByEmployee = jsonParser.l();
    } else if ("timestamp".equals(fieldName)) {
      instance.timestamp = jsonParser.w();
    } else if ("user_avatar".equals(fieldName)) {
      instance.userAvatar = jsonParser.c(null);
    } else if ("user_displayname".equals(fieldName)) {
      instance.userDisplayname = jsonParser.c(null);
    } else if ("user_id".equals(fieldName)) {
      instance.userId = jsonParser.w();
    } else if ("user_liked".equals(fieldName)) {
      instance.userLiked = jsonParser.w();
    } else if ("video_url".equals(fieldName)) {
      instance.videoUrl = jsonParser.c(null);
    }
  }

  @Override
  public void serialize(MessageJsonModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) {
    if (writeStartAndEnd) {
      jsonGenerator.e();
    }
    // Null strings and null image sizes are omitted entirely, so parsing the output again gives
    // null strings but 0 sizes.
    if (object.image != null) {
      jsonGenerator.b("image");
      jsonGenerator.c(object.image);
    }
    if (object.imageHeight != null) {
      jsonGenerator.b("image_height");
      jsonGenerator.a(object.imageHeight);
    }
    if (object.imageWidth != null) {
      jsonGenerator.b("image_width");
      jsonGenerator.a(object.imageWidth);
    }
    if (object.message != null) {
      jsonGenerator.b("message");
      jsonGenerator.c(object.message);
    }
    // Primitive fields are always written, even when 0, because they cannot be null.
    jsonGenerator.b("message_id");
    jsonGenerator.a(object.messageId);
    jsonGenerator.b("nr_comments");
    jsonGenerator.a(object.nrComments);
    jsonGenerator.b("nr_likes");
    jsonGenerator.a(object.nrLikes);
    jsonGenerator.b("posted_by_employee");
    jsonGenerator.a(object.postedByEmployee);
    jsonGenerator.b("timestamp");
    jsonGenerator.a(object.timestamp);
    if (object.userAvatar != null) {
      jsonGenerator.b("user_avatar");
      jsonGenerator.c(object.userAvatar);
    }
    if (object.userDisplayname != null) {
      jsonGenerator.b("user_displayname");
      jsonGenerator.c(object.userDisplayname);
    }
    jsonGenerator.b("user_id");
    jsonGenerator.a(object.userId);
    jsonGenerator.b("user_liked");
    jsonGenerator.a(object.userLiked);
    if (object.videoUrl != null) {
      jsonGenerator.b("video_url");
      jsonGenerator.c(object.videoUrl);
    }
    if (writeStartAndEnd) {
      jsonGenerator.b();
    }
  }
}
