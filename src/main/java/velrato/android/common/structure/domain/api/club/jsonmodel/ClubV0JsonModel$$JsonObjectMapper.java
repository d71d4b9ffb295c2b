/*
 * Turns one JSON club object into a ClubV0JsonModel and back, using Jackson's streaming parser and
 * generator under LoganSquare's JsonMapper contract. parse checks that the parser sits on an
 * object, then walks its keys and passes each key and its value to parseField, which fills the
 * matching public field. Nested lists and the features object go to the three shared element
 * mappers declared below. serialize writes the fields back in a fixed order: the int and boolean
 * fields it writes are always present, while strings, lists and features appear only when
 * non-null. ClubV0ApiResponse's mapper obtains this mapper through
 * LoganSquare.mapperFor(ClubV0JsonModel.class) and calls parse once per element of its result
 * array.
 */
package velrato.android.common.structure.domain.api.club.jsonmodel;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes ClubV0JsonModel one key at a time, matching keys by exact name.
 */
public final class ClubV0JsonModel$$JsonObjectMapper extends JsonMapper<ClubV0JsonModel> {
  /**
   * Element mappers are static, so they are looked up once when the class loads and shared by
   * every instance; this one reads and writes the single nested features object.
   */
  public static final JsonMapper<ClubFeatureJsonModel> CLUBFEATUREJSONMODEL_MAPPER = LoganSquare.mapperFor(ClubFeatureJsonModel.class);
  /**
   * Reads and writes each element of the opening_hours array.
   */
  public static final JsonMapper<ClubNordaRioJsonModel> CLUBNORDARIOJSONMODEL_MAPPER = LoganSquare.mapperFor(ClubNordaRioJsonModel.class);
  /**
   * Reads and writes each element of the services array.
   */
  public static final JsonMapper<ClubServiceJsonModel> CLUBSERVICEJSONMODEL_MAPPER = LoganSquare.mapperFor(ClubServiceJsonModel.class);

  /**
   * Returns a fresh ClubV0JsonModel, or null when the current value is not a JSON object; fields
   * whose keys are absent keep Java defaults (0, false or null).
   */
  @Override
  public ClubV0JsonModel parse(JsonParser jsonParser) throws IOException {
    ClubV0JsonModel instance = new ClubV0JsonModel();
    // A parser that has not been advanced yet has no current token, so it is moved onto the first
    // one; when called for an array element, the caller has already advanced it.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // For a value such as null or an array, skipChildren consumes any nested content so the
    // caller's loop stays aligned on the next token; the null return then becomes a null entry in
    // the caller's list.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass lands on a FIELD_NAME token; for {"id":5,"name":"A"} the loop runs twice and stops
    // at the closing brace.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves from the key onto its value, which is where parseField expects the parser to be.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If parseField left the parser on the start of an object or array it did not read (an
      // unknown key, or a non-array value under a list key), this skips to its end so the next
      // nextToken reaches the next key; after a consumed array or object the call does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  /**
   * Keys are compared case-sensitively and unknown keys are ignored; if a key repeats, the later
   * value overwrites the earlier one.
   */
  @Override
  public void parseField(ClubV0JsonModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("id".equals(fieldName)) {
      // getValueAsInt converts a numeric string too, so "id":"42" gives 42, while null, true-less
      // text or an object gives 0.
      instance.id = jsonParser.getValueAsInt();
    } else if ("url_id".equals(fieldName)) {
      // getValueAsString(null) returns null for JSON null and for objects or arrays, and the text
      // form for other scalars, so "url_id":7 gives "7".
      instance.url_id = jsonParser.getValueAsString(null);
    } else if ("name".equals(fieldName)) {
      instance.name = jsonParser.getValueAsString(null);
    } else if ("description".equals(fieldName)) {
      instance.description = jsonParser.getValueAsString(null);
    } else if ("logo".equals(fieldName)) {
      instance.logo = jsonParser.getValueAsString(null);
    } else if ("timezone".equals(fieldName)) {
      instance.timezone = jsonParser.getValueAsString(null);
    } else if ("city".equals(fieldName)) {
      instance.city = jsonParser.getValueAsString(null);
    } else if ("phone".equals(fieldName)) {
      instance.phone = jsonParser.getValueAsString(null);
    } else if ("domain".equals(fieldName)) {
      instance.domain = jsonParser.getValueAsString(null);
    } else if ("postal_code".equals(fieldName)) {
      instance.postal_code = jsonParser.getValueAsString(null);
    } else if ("max_members".equals(fieldName)) {
      // Like id, max_members, sort_order and radius become 0 both when the key is missing and when
      // the value cannot be read as a number.
      instance.max_members = jsonParser.getValueAsInt();
    } else if ("sort_order".equals(fieldName)) {
      instance.sort_order = jsonParser.getValueAsInt();
    } else if ("radius".equals(fieldName)) {
      instance.radius = jsonParser.getValueAsInt();
    } else if ("website".equals(fieldName)) {
      instance.website = jsonParser.getValueAsString(null);
    } else if ("android_app_id".equals(fieldName)) {
      instance.android_app_id = jsonParser.getValueAsString(null);
    } else if ("ios_app_id".equals(fieldName)) {
      instance.ios_app_id = jsonParser.getValueAsString(null);
    } else if ("opening_hours".equals(fieldName)) {
      // Only an array yields a list: [] gives an empty list, while null or an object gives null;
      // each element is handed to the element mapper, so [{...}, null] gives a two-entry list
      // whose second entry is null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<ClubNordaRioJsonModel> collection = new ArrayList<ClubNordaRioJsonModel>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection.add(CLUBNORDARIOJSONMODEL_MAPPER.parse(jsonParser));
        }
        instance.opening_hours = collection;
      } else {
        instance.opening_hours = null;
      }
    } else if ("bundle_key".equals(fieldName)) {
      instance.bundle_key = jsonParser.getValueAsString(null);
    } else if ("country".equals(fieldName)) {
      instance.country = jsonParser.getValueAsString(null);
    } else if ("region".equals(fieldName)) {
      instance.region = jsonParser.getValueAsString(null);
    } else if ("street_name".equals(fieldName)) {
      instance.street_name = jsonParser.getValueAsString(null);
    } else if ("house_number".equals(fieldName)) {
      instance.house_number = jsonParser.getValueAsString(null);
    } else if ("email".equals(fieldName)) {
      instance.email = jsonParser.getValueAsString(null);
    } else if ("facebook_url".equals(fieldName)) {
      instance.facebook_url = jsonParser.getValueAsString(null);
    } else if ("twitter_url".equals(fieldName)) {
      instance.twitter_url = jsonParser.getValueAsString(null);
    } else if ("instagram_url".equals(fieldName)) {
      instance.instagram_url = jsonParser.getValueAsString(null);
    } else if ("gps_location".equals(fieldName)) {
      instance.gps_location = jsonParser.getValueAsString(null);
    } else if ("formatted_address".equals(fieldName)) {
      instance.formatted_address = jsonParser.getValueAsString(null);
    } else if ("lang".equals(fieldName)) {
      instance.lang = jsonParser.getValueAsString(null);
    } else if ("timezone_name".equals(fieldName)) {
      instance.timezone_name = jsonParser.getValueAsString(null);
    } else if ("services".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<ClubServiceJsonModel> collection = new ArrayList<ClubServiceJsonModel>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection.add(CLUBSERVICEJSONMODEL_MAPPER.parse(jsonParser));
        }
        instance.services = collection;
      } else {
        instance.services = null;
      }
    } else if ("owner_name".equals(fieldName)) {
      instance.owner_name = jsonParser.getValueAsString(null);
    } else if ("freemium".equals(fieldName)) {
      // getValueAsBoolean gives true for JSON true, a non-zero integer or the string "true", and
      // false for everything else, including null.
      instance.freemium = jsonParser.getValueAsBoolean();
    } else if ("zalnenex_app_membership_tier".equals(fieldName)) {
      instance.zalnenex_app_membership_tier = jsonParser.getValueAsString(null);
    } else if ("zalnenex_app_max_clients".equals(fieldName)) {
      instance.zalnenex_app_max_clients = jsonParser.getValueAsInt();
    } else if ("accent_color".equals(fieldName)) {
      instance.accent_color = jsonParser.getValueAsString(null);
    } else if ("active".equals(fieldName)) {
      instance.active = jsonParser.getValueAsBoolean();
    } else if ("features".equals(fieldName)) {
      // The element mapper reads the whole nested object and leaves the parser on its closing
      // brace; a JSON null here makes it return null instead of an object.
      instance.features = CLUBFEATUREJSONMODEL_MAPPER.parse(jsonParser);
    } else if ("enabled_devices".equals(fieldName)) {
      // Elements go through getValueAsString(null), so ["a", null, 3] gives "a", null and "3".
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<String> collection = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection.add(jsonParser.getValueAsString(null));
        }
        instance.enabled_devices = collection;
      } else {
        instance.enabled_devices = null;
      }
    }
  }

  /**
   * With writeStartAndEnd false the fields are written into an object the caller has already
   * opened, which lets a wrapping mapper add its own keys around them.
   */
  @Override
  public void serialize(ClubV0JsonModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // id is written even when it is 0, so a model read from JSON without an id writes back "id":0.
    jsonGenerator.writeFieldName("id");
    jsonGenerator.writeNumber(object.id);
    if (object.url_id != null) {
      jsonGenerator.writeFieldName("url_id");
      jsonGenerator.writeString(object.url_id);
    }
    if (object.name != null) {
      jsonGenerator.writeFieldName("name");
      jsonGenerator.writeString(object.name);
    }
    if (object.description != null) {
      jsonGenerator.writeFieldName("description");
      jsonGenerator.writeString(object.description);
    }
    if (object.logo != null) {
      jsonGenerator.writeFieldName("logo");
      jsonGenerator.writeString(object.logo);
    }
    if (object.timezone != null) {
      jsonGenerator.writeFieldName("timezone");
      jsonGenerator.writeString(object.timezone);
    }
    if (object.city != null) {
      jsonGenerator.writeFieldName("city");
      jsonGenerator.writeString(object.city);
    }
    if (object.phone != null) {
      jsonGenerator.writeFieldName("phone");
      jsonGenerator.writeString(object.phone);
    }
    if (object.domain != null) {
      jsonGenerator.writeFieldName("domain");
      jsonGenerator.writeString(object.domain);
    }
    if (object.postal_code != null) {
      jsonGenerator.writeFieldName("postal_code");
      jsonGenerator.writeString(object.postal_code);
    }
    // These three ints are always written; a value that was missing on read comes back out as 0.
    jsonGenerator.writeFieldName("max_members");
    jsonGenerator.writeNumber(object.max_members);
    jsonGenerator.writeFieldName("sort_order");
    jsonGenerator.writeNumber(object.sort_order);
    jsonGenerator.writeFieldName("radius");
    jsonGenerator.writeNumber(object.radius);
    if (object.website != null) {
      jsonGenerator.writeFieldName("website");
      jsonGenerator.writeString(object.website);
    }
    if (object.android_app_id != null) {
      jsonGenerator.writeFieldName("android_app_id");
      jsonGenerator.writeString(object.android_app_id);
    }
    if (object.ios_app_id != null) {
      jsonGenerator.writeFieldName("ios_app_id");
      jsonGenerator.writeString(object.ios_app_id);
    }
    // Null entries are dropped on write, so a list of [a, null] writes one element and reads back
    // as a one-entry list.
    if (object.opening_hours != null) {
      jsonGenerator.writeArrayFieldStart("opening_hours");
      for (ClubNordaRioJsonModel element : object.opening_hours) {
        if (element != null) {
          CLUBNORDARIOJSONMODEL_MAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.bundle_key != null) {
      jsonGenerator.writeFieldName("bundle_key");
      jsonGenerator.writeString(object.bundle_key);
    }
    if (object.country != null) {
      jsonGenerator.writeFieldName("country");
      jsonGenerator.writeString(object.country);
    }
    if (object.region != null) {
      jsonGenerator.writeFieldName("region");
      jsonGenerator.writeString(object.region);
    }
    if (object.street_name != null) {
      jsonGenerator.writeFieldName("street_name");
      jsonGenerator.writeString(object.street_name);
    }
    if (object.house_number != null) {
      jsonGenerator.writeFieldName("house_number");
      jsonGenerator.writeString(object.house_number);
    }
    if (object.email != null) {
      jsonGenerator.writeFieldName("email");
      jsonGenerator.writeString(object.email);
    }
    if (object.facebook_url != null) {
      jsonGenerator.writeFieldName("facebook_url");
      jsonGenerator.writeString(object.facebook_url);
    }
    if (object.twitter_url != null) {
      jsonGenerator.writeFieldName("twitter_url");
      jsonGenerator.writeString(object.twitter_url);
    }
    if (object.instagram_url != null) {
      jsonGenerator.writeFieldName("instagram_url");
      jsonGenerator.writeString(object.instagram_url);
    }
    if (object.gps_location != null) {
      jsonGenerator.writeFieldName("gps_location");
      jsonGenerator.writeString(object.gps_location);
    }
    if (object.formatted_address != null) {
      jsonGenerator.writeFieldName("formatted_address");
      jsonGenerator.writeString(object.formatted_address);
    }
    if (object.lang != null) {
      jsonGenerator.writeFieldName("lang");
      jsonGenerator.writeString(object.lang);
    }
    if (object.timezone_name != null) {
      jsonGenerator.writeFieldName("timezone_name");
      jsonGenerator.writeString(object.timezone_name);
    }
    if (object.services != null) {
      jsonGenerator.writeArrayFieldStart("services");
      for (ClubServiceJsonModel element : object.services) {
        if (element != null) {
          CLUBSERVICEJSONMODEL_MAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.owner_name != null) {
      jsonGenerator.writeFieldName("owner_name");
      jsonGenerator.writeString(object.owner_name);
    }
    // Both booleans are always written, as false when they were missing on read.
    jsonGenerator.writeFieldName("freemium");
    jsonGenerator.writeBoolean(object.freemium);
    jsonGenerator.writeFieldName("active");
    jsonGenerator.writeBoolean(object.active);
    // The nested mapper is asked to write its own braces because only the key has been written at
    // this point.
    if (object.features != null) {
      jsonGenerator.writeFieldName("features");
      CLUBFEATUREJSONMODEL_MAPPER.serialize(object.features, jsonGenerator, true);
    }
    if (object.enabled_devices != null) {
      jsonGenerator.writeArrayFieldStart("enabled_devices");
      for (String element : object.enabled_devices) {
        if (element != null) {
          jsonGenerator.writeString(element);
        }
      }
      // Closes the enabled_devices array opened above; an empty list still writes
      // "enabled_devices":[].
      jsonGenerator.writeEndArray();
    }
    // Closes the object only if this call opened it, keeping braces balanced for callers that pass
    // false.
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
