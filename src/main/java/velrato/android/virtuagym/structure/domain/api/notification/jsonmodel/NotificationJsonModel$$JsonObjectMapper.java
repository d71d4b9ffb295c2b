/*
 * Reads and writes a notification as a flat JSON object. parse walks the object's keys and hands
 * each value to parseField, which fills the seven known keys and ignores any other; serialize
 * writes them back in a fixed order. guid, text, image and deeplink are written only when
 * non-null, but viewed, clicked and timestamp are always written, so absent flags come back as
 * false and an absent timestamp as 0.
 */
package velrato.android.virtuagym.structure.domain.api.notification.jsonmodel;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class NotificationJsonModel$$JsonObjectMapper extends JsonMapper<NotificationJsonModel> {

  @Override
  public NotificationJsonModel parse(JsonParser jsonParser) throws IOException {
    NotificationJsonModel instance = new NotificationJsonModel();
    // Moves an unadvanced parser onto its first token so the object check below sees real input.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips a nested object or array value left unread so the next step lands on a key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(NotificationJsonModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("guid".equals(fieldName)) {
      instance.guid = jsonParser.getValueAsString(null);
    } else if ("text".equals(fieldName)) {
      instance.text = jsonParser.getValueAsString(null);
    } else if ("image".equals(fieldName)) {
      instance.image = jsonParser.getValueAsString(null);
    } else if ("deeplink".equals(fieldName)) {
      instance.deeplink = jsonParser.getValueAsString(null);
    } else if ("viewed".equals(fieldName)) {
      // Null or unreadable values leave viewed false; clicked below follows the same rule.
      instance.viewed = jsonParser.getValueAsBoolean();
    } else if ("clicked".equals(fieldName)) {
      instance.clicked = jsonParser.getValueAsBoolean();
    } else if ("timestamp".equals(fieldName)) {
      // A null timestamp reads as 0.
      instance.timestamp = jsonParser.getValueAsLong();
    }
  }

  @Override
  public void serialize(NotificationJsonModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.guid != null) {
      jsonGenerator.writeStringField("guid", object.guid);
    }
    if (object.text != null) {
      jsonGenerator.writeStringField("text", object.text);
    }
    if (object.image != null) {
      jsonGenerator.writeStringField("image", object.image);
    }
    if (object.deeplink != null) {
      jsonGenerator.writeStringField("deeplink", object.deeplink);
    }
    jsonGenerator.writeBooleanField("viewed", object.viewed);
    jsonGenerator.writeBooleanField("clicked", object.clicked);
    jsonGenerator.writeNumberField("timestamp", object.timestamp);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
