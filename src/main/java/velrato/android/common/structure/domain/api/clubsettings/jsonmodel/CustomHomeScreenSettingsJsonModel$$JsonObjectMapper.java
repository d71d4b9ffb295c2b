/*
 * Maps CustomHomeScreenSettingsJsonModel to and from a flat JSON object of strings, one float, one
 * int and two booleans. parse moves over the keys, and parseField matches each name to one field,
 * converting with Jackson's getValueAs methods; unknown keys are ignored. serialize leaves out
 * every string field and the opacity when they are null. items_per_row and both flags are always
 * written, so their defaults show up in the output.
 */
package velrato.android.common.structure.domain.api.clubsettings.jsonmodel;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class CustomHomeScreenSettingsJsonModel$$JsonObjectMapper extends JsonMapper<CustomHomeScreenSettingsJsonModel> {

  @Override
  public CustomHomeScreenSettingsJsonModel parse(JsonParser jsonParser) throws IOException {
    CustomHomeScreenSettingsJsonModel instance = new CustomHomeScreenSettingsJsonModel();
    // A parser that has not been read yet has no current token, so it is moved onto the first one.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A JSON null or any non-object value gives null; skipChildren steps past an array.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips a nested object or array under a key this mapper does not handle, so the loop
      // resumes at the next field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(CustomHomeScreenSettingsJsonModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("background_color".equals(fieldName)) {
      // With a null default, a JSON null, object or array yields null, while a number or boolean
      // is turned into its text.
      instance.background_color = jsonParser.getValueAsString((String) null);
    } else if ("background_image".equals(fieldName)) {
      instance.background_image = jsonParser.getValueAsString((String) null);
    } else if ("background_overlay_color".equals(fieldName)) {
      instance.background_overlay_color = jsonParser.getValueAsString((String) null);
    } else if ("background_overlay_opacity".equals(fieldName)) {
      // JSON null gives a null Float, and a number such as 0.5 gives 0.5f, so an absent opacity
      // can be told apart from 0.
      instance.background_overlay_opacity = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? new Float(jsonParser.getFloatValue()) : null;
    } else if ("header_background_type".equals(fieldName)) {
      instance.header_background_type = jsonParser.getValueAsString((String) null);
    } else if ("homescreen_items_shape".equals(fieldName)) {
      instance.homescreen_items_shape = jsonParser.getValueAsString((String) null);
    } else if ("homescreen_tile_border_color".equals(fieldName)) {
      instance.homescreen_tile_border_color = jsonParser.getValueAsString((String) null);
    } else if ("horizontal_text_alignment".equals(fieldName)) {
      instance.horizontal_text_alignment = jsonParser.getValueAsString((String) null);
    } else if ("items_per_row".equals(fieldName)) {
      // A value that cannot be read as an int gives 0, the same as a missing key.
      instance.items_per_row = jsonParser.getValueAsInt();
    } else if ("text_shadow_enabled".equals(fieldName)) {
      // A JSON true gives true; a JSON null or a missing key leaves false.
      instance.text_shadow_enabled = jsonParser.getValueAsBoolean();
    } else if ("use_background_image".equals(fieldName)) {
      instance.use_background_image = jsonParser.getValueAsBoolean();
    }
  }

  @Override
  public void serialize(CustomHomeScreenSettingsJsonModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (object.background_color != null) {
      JsonGenerator m = jsonGenerator;
      m.writeFieldName("background_color");
      m.writeString(object.background_color);
    }

    if (object.background_image != null) {
      JsonGenerator m = jsonGenerator;
      m.writeFieldName("background_image");
      m.writeString(object.background_image);
    }

    if (object.background_overlay_color != null) {
      JsonGenerator m = jsonGenerator;
      m.writeFieldName("background_overlay_color");
      m.writeString(object.background_overlay_color);
    }

    // The opacity is boxed, and null here means it was never set, so the key is left out.
    Float overlayOpacity = object.background_overlay_opacity;
    if (overlayOpacity != null) {
      jsonGenerator.writeFieldName("background_overlay_opacity");
      jsonGenerator.writeNumber(overlayOpacity.floatValue());
    }

    if (object.header_background_type != null) {
      JsonGenerator m = jsonGenerator;
      m.writeFieldName("header_background_type");
      m.writeString(object.header_background_type);
    }

    if (object.homescreen_items_shape != null) {
      JsonGenerator m = jsonGenerator;
      m.writeFieldName("homescreen_items_shape");
      m.writeString(object.homescreen_items_shape);
    }

    if (object.homescreen_tile_border_color != null) {
      JsonGenerator m = jsonGenerator;
      m.writeFieldName("homescreen_tile_border_color");
      m.writeString(object.homescreen_tile_border_color);
    }

    if (object.horizontal_text_alignment != null) {
      JsonGenerator m = jsonGenerator;
      m.writeFieldName("horizontal_text_alignment");
      m.writeString(object.horizontal_text_alignment);
    }

    // Primitive fields have no null state, so they are always written; a missing items_per_row
    // reads back and is written out again as 0.
    jsonGenerator.writeFieldName("items_per_row");
    jsonGenerator.writeNumber(object.items_per_row);
    jsonGenerator.writeFieldName("text_shadow_enabled");
    jsonGenerator.writeBoolean(object.text_shadow_enabled);
    jsonGenerator.writeFieldName("use_background_image");
    jsonGenerator.writeBoolean(object.use_background_image);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
