/*
 * Reads and writes ClubAppSettingsJsonModel. parse steps through the object's keys, and parseField
 * fills club_id, the nested home screen settings and the navigation item list, leaving the nested
 * types to their own LoganSquare mappers. There is no parent mapper, so unknown keys are dropped.
 * serialize writes club_id, then the settings object, then the navigation array, within a single
 * object.
 */
package velrato.android.common.structure.domain.api.clubsettings.jsonmodel;

import generated.outline.json.helper.DialogHelper;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ClubAppSettingsJsonModel$$JsonObjectMapper extends JsonMapper<ClubAppSettingsJsonModel> {
  public static final JsonMapper<CustomHomeScreenSettingsJsonModel> VELRATO_ANDROID_COMMON_STRUCTURE_DOMAIN_API_CLUBSETTINGS_JSONMODEL_CUSTOMHOMESCREENSETTINGSJSONMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(CustomHomeScreenSettingsJsonModel.class);
  public static final JsonMapper<NavigationItemJsonModel> VELRATO_ANDROID_COMMON_STRUCTURE_DOMAIN_API_CLUBSETTINGS_JSONMODEL_NAVIGATIONITEMJSONMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(NavigationItemJsonModel.class);

  @Override
  public ClubAppSettingsJsonModel parse(JsonParser jsonParser) throws IOException {
    ClubAppSettingsJsonModel instance = new ClubAppSettingsJsonModel();
    // An unread parser has no current token, so it is first moved onto one.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A JSON null or any non-object value yields null; skipChildren steps over an array so the
    // caller keeps its place.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Moves past a nested object or array left unread, such as one under an unknown key; after a
      // fully read value it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ClubAppSettingsJsonModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("club_id".equals(fieldName)) {
      // A value that cannot be read as a number gives 0, and a missing key leaves the default 0 as
      // well.
      instance.club_id = jsonParser.getValueAsLong();
    } else if ("custom_homescreen_settings".equals(fieldName)) {
      // A JSON null here makes the nested mapper return null, so the field stays null.
      instance.custom_homescreen_settings = VELRATO_ANDROID_COMMON_STRUCTURE_DOMAIN_API_CLUBSETTINGS_JSONMODEL_CUSTOMHOMESCREENSETTINGSJSONMODEL__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("navigation_items".equals(fieldName)) {
      // Any non-array value, JSON null included, sets the list to null rather than to an empty
      // list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<NavigationItemJsonModel> collection1 = new ArrayList<NavigationItemJsonModel>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // A null entry in the array comes back as null and is kept in the list.
          NavigationItemJsonModel mapped1 = VELRATO_ANDROID_COMMON_STRUCTURE_DOMAIN_API_CLUBSETTINGS_JSONMODEL_NAVIGATIONITEMJSONMODEL__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(mapped1);
        }
        instance.navigation_items = collection1;
      } else {
        instance.navigation_items = null;
      }
    }
  }

  @Override
  public void serialize(ClubAppSettingsJsonModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // Always written, so a missing id reads back and is written out again as 0.
    jsonGenerator.writeFieldName("club_id");
    jsonGenerator.writeNumber(object.club_id);
    // The key is left out entirely when there are no settings, rather than written as null.
    if (object.custom_homescreen_settings != null) {
      jsonGenerator.writeFieldName("custom_homescreen_settings");
      VELRATO_ANDROID_COMMON_STRUCTURE_DOMAIN_API_CLUBSETTINGS_JSONMODEL_CUSTOMHOMESCREENSETTINGSJSONMODEL__JSONOBJECTMAPPER.serialize(object.custom_homescreen_settings, jsonGenerator, true);
    }

    List<NavigationItemJsonModel> lelement = object.navigation_items;
    if (lelement != null) {
      Iterator<NavigationItemJsonModel> lelementIterator = DialogHelper.startArrayField(jsonGenerator, "navigation_items", lelement);
      while (lelementIterator.hasNext()) {
        NavigationItemJsonModel lobject = lelementIterator.next();
        // Null entries are skipped, so [a, null, b] is written back as a two-element array.
        if (lobject != null) {
          VELRATO_ANDROID_COMMON_STRUCTURE_DOMAIN_API_CLUBSETTINGS_JSONMODEL_NAVIGATIONITEMJSONMODEL__JSONOBJECTMAPPER.serialize(lobject, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
