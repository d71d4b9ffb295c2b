/*
 * Converts between JSON objects and NavigationItemJsonModel instances by streaming tokens through
 * Jackson's JsonParser and JsonGenerator, as a LoganSquare JsonMapper. parse walks the keys of one
 * object and hands each key and its value to parseField, which matches the key against a fixed set
 * of names and assigns the matching field; keys it does not recognise are dropped. serialize
 * writes the same keys in a fixed order, leaving out null strings but always writing the number
 * and boolean fields. The writeStartAndEnd flag lets a caller write these fields into an object it
 * has already opened.
 */
package velrato.android.common.structure.domain.api.clubsettings.jsonmodel;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonToken;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;

public final class NavigationItemJsonModel$$JsonObjectMapper extends JsonMapper<NavigationItemJsonModel> {

  /**
   * Returns null when the current value is not an object; for an array such as [1,2], skipChildren
   * consumes it up to its END_ARRAY, so the caller continues after the whole value.
   */
  @Override
  public NavigationItemJsonModel parse(JsonParser jp) throws IOException {
    NavigationItemJsonModel instance = new NavigationItemJsonModel();
    // A parser that has not been advanced yet has no current token, so it is moved onto the first
    // one before the object check.
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    // Each pass lands on a FIELD_NAME token, and the nextToken call below moves onto that key's
    // value before it is dispatched.
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(instance, fieldName, jp);
      // For an unrecognised object or array value, this skips to its closing token so that the
      // loop's next nextToken reaches the following key; for scalar values it does nothing.
      jp.skipChildren();
    }
    return instance;
  }

  /**
   * The parser must be positioned on the value; when no key matches, the instance is left
   * unchanged and primitive fields keep 0 or false.
   */
  @Override
  public void parseField(NavigationItemJsonModel instance, String fieldName, JsonParser jp) throws IOException {
    if ("android_link".equals(fieldName)) {
      instance.android_link = jp.getValueAsString(null);
    }
    else if ("deleted".equals(fieldName)) {
      // getValueAsInt also converts a numeric string such as "1" to 1 and true to 1, and yields 0
      // for null or values it cannot convert.
      instance.deleted = jp.getValueAsInt();
    }
    else if ("home_screen_label".equals(fieldName)) {
      instance.home_screen_label = jp.getValueAsString(null);
    }
    else if ("home_screen_order".equals(fieldName)) {
      instance.home_screen_order = jp.getValueAsInt();
    }
    else if ("home_screen_picture_android".equals(fieldName)) {
      instance.home_screen_picture_android = jp.getValueAsString(null);
    }
    else if ("home_screen_picture_ios".equals(fieldName)) {
      instance.home_screen_picture_ios = jp.getValueAsString(null);
    }
    else if ("home_screen_visible".equals(fieldName)) {
      // getValueAsBoolean yields false for null or unconvertible values, and treats a non-zero
      // integer as true.
      instance.home_screen_visible = jp.getValueAsBoolean();
    }
    else if ("ios_link".equals(fieldName)) {
      instance.ios_link = jp.getValueAsString(null);
    }
    else if ("item_background_color".equals(fieldName)) {
      instance.item_background_color = jp.getValueAsString(null);
    }
    else if ("menu_item_bottom_divider".equals(fieldName)) {
      instance.menu_item_bottom_divider = jp.getValueAsBoolean();
    }
    else if ("menu_item_icon_android".equals(fieldName)) {
      instance.menu_item_icon_android = jp.getValueAsString(null);
    }
    else if ("menu_item_label".equals(fieldName)) {
      instance.menu_item_label = jp.getValueAsString(null);
    }
    else if ("menu_item_order".equals(fieldName)) {
      instance.menu_item_order = jp.getValueAsInt();
    }
    else if ("menu_item_visible".equals(fieldName)) {
      instance.menu_item_visible = jp.getValueAsBoolean();
    }
    else if ("navigation_item_id".equals(fieldName)) {
      // Read as a long, so ids above the int range are kept whole.
      instance.navigation_item_id = jp.getValueAsLong();
    }
    else if ("pro_only".equals(fieldName)) {
      instance.pro_only = jp.getValueAsInt();
    }
    else if ("web_link_authentication_method".equals(fieldName)) {
      instance.web_link_authentication_method = jp.getValueAsString(null);
    }
  }

  /**
   * Because a missing primitive key parses to 0 or false and is then always written, a round trip
   * turns an absent "deleted" into "deleted":0, while absent strings stay absent.
   */
  @Override
  public void serialize(NavigationItemJsonModel object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    // Pass false when the surrounding object's braces are written by the caller, as a subclass
    // mapper does when delegating.
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }
    if (object.android_link != null) {
      jgen.writeFieldName("android_link");
      jgen.writeString(object.android_link);
    }
    jgen.writeFieldName("deleted");
    jgen.writeNumber(object.deleted);
    if (object.home_screen_label != null) {
      jgen.writeFieldName("home_screen_label");
      jgen.writeString(object.home_screen_label);
    }
    jgen.writeFieldName("home_screen_order");
    jgen.writeNumber(object.home_screen_order);
    if (object.home_screen_picture_android != null) {
      jgen.writeFieldName("home_screen_picture_android");
      jgen.writeString(object.home_screen_picture_android);
    }
    if (object.home_screen_picture_ios != null) {
      jgen.writeFieldName("home_screen_picture_ios");
      jgen.writeString(object.home_screen_picture_ios);
    }
    jgen.writeFieldName("home_screen_visible");
    jgen.writeBoolean(object.home_screen_visible);
    if (object.ios_link != null) {
      jgen.writeFieldName("ios_link");
      jgen.writeString(object.ios_link);
    }
    if (object.item_background_color != null) {
      jgen.writeFieldName("item_background_color");
      jgen.writeString(object.item_background_color);
    }
    jgen.writeFieldName("menu_item_bottom_divider");
    jgen.writeBoolean(object.menu_item_bottom_divider);
    if (object.menu_item_icon_android != null) {
      jgen.writeFieldName("menu_item_icon_android");
      jgen.writeString(object.menu_item_icon_android);
    }
    if (object.menu_item_label != null) {
      jgen.writeFieldName("menu_item_label");
      jgen.writeString(object.menu_item_label);
    }
    jgen.writeFieldName("menu_item_order");
    jgen.writeNumber(object.menu_item_order);
    jgen.writeFieldName("menu_item_visible");
    jgen.writeBoolean(object.menu_item_visible);
    jgen.writeFieldName("navigation_item_id");
    jgen.writeNumber(object.navigation_item_id);
    jgen.writeFieldName("pro_only");
    jgen.writeNumber(object.pro_only);
    if (object.web_link_authentication_method != null) {
      jgen.writeFieldName("web_link_authentication_method");
      jgen.writeString(object.web_link_authentication_method);
    }
    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }

}
