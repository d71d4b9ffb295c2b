/*
 * Maps BannerJsonModel to and from a JSON object of thirteen keys. parse checks that the input
 * starts an object, then for each key moves to its value and calls parseField, which matches the
 * key against the known names and ignores the rest. serialize always writes the numeric keys,
 * writes the string keys only when they are non-null, and writes the two nullable validity bounds
 * only when they are set. writeStartAndEnd decides whether braces are written around the fields.
 */
package velrato.android.common.structure.domain.api.banner.jsonmodel;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class BannerJsonModel$$JsonObjectMapper extends JsonMapper<BannerJsonModel> {
  @Override
  public BannerJsonModel parse(JsonParser jsonParser) throws IOException {
    BannerJsonModel instance = new BannerJsonModel();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Returns null for any non-object value, so a caller parsing an array of banners can receive
    // null entries.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Steps past any nested object or array left by an unknown key; after a scalar value it does
      // nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(BannerJsonModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("app_link".equals(fieldName)) {
      // String keys become null for a JSON null value, and also for an object or array value,
      // because getValueAsString returns the given default for non-scalars.
      instance.app_link = jsonParser.getValueAsString(null);
    } else if ("app_link_data".equals(fieldName)) {
      instance.app_link_data = jsonParser.getValueAsString(null);
    } else if ("club_id".equals(fieldName)) {
      instance.club_id = jsonParser.getValueAsLong();
    } else if ("deleted".equals(fieldName)) {
      // deleted and target are read as plain ints, so a null or non-numeric value gives 0.
      instance.deleted = jsonParser.getValueAsInt();
    } else if ("id".equals(fieldName)) {
      instance.id = jsonParser.getValueAsLong();
    } else if ("image".equals(fieldName)) {
      instance.image = jsonParser.getValueAsString(null);
    } else if ("link".equals(fieldName)) {
      instance.link = jsonParser.getValueAsString(null);
    } else if ("target".equals(fieldName)) {
      instance.target = jsonParser.getValueAsInt();
    } else if ("timestamp_created".equals(fieldName)) {
      instance.timestamp_created = jsonParser.getValueAsLong();
    } else if ("timestamp_edit".equals(fieldName)) {
      instance.timestamp_edit = jsonParser.getValueAsLong();
    } else if ("title".equals(fieldName)) {
      instance.title = jsonParser.getValueAsString(null);
    } else if ("valid_from".equals(fieldName)) {
      // Checking for VALUE_NULL keeps an explicit null as null instead of 0; any other token is
      // converted, so "abc" gives 0L and 1700 gives 1700L.
      instance.valid_from = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Long.valueOf(jsonParser.getValueAsLong()) : null;
    } else if ("valid_till".equals(fieldName)) {
      instance.valid_till = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Long.valueOf(jsonParser.getValueAsLong()) : null;
    }
  }

  @Override
  public void serialize(BannerJsonModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (object.app_link != null) {
      jsonGenerator.writeFieldName("app_link");
      jsonGenerator.writeString(object.app_link);
    }

    if (object.app_link_data != null) {
      jsonGenerator.writeFieldName("app_link_data");
      jsonGenerator.writeString(object.app_link_data);
    }

    // Primitive fields are written unconditionally, so a banner whose input had no club_id is
    // written back with club_id 0.
    long lclub_id = object.club_id;
    jsonGenerator.writeFieldName("club_id");
    jsonGenerator.writeNumber(lclub_id);

    int ldeleted = object.deleted;
    jsonGenerator.writeFieldName("deleted");
    jsonGenerator.writeNumber(ldeleted);

    long lid = object.id;
    jsonGenerator.writeFieldName("id");
    jsonGenerator.writeNumber(lid);

    if (object.image != null) {
      jsonGenerator.writeFieldName("image");
      jsonGenerator.writeString(object.image);
    }

    if (object.link != null) {
      jsonGenerator.writeFieldName("link");
      jsonGenerator.writeString(object.link);
    }

    int ltarget = object.target;
    jsonGenerator.writeFieldName("target");
    jsonGenerator.writeNumber(ltarget);

    long ltimestamp_created = object.timestamp_created;
    jsonGenerator.writeFieldName("timestamp_created");
    jsonGenerator.writeNumber(ltimestamp_created);

    long ltimestamp_edit = object.timestamp_edit;
    jsonGenerator.writeFieldName("timestamp_edit");
    jsonGenerator.writeNumber(ltimestamp_edit);

    if (object.title != null) {
      jsonGenerator.writeFieldName("title");
      jsonGenerator.writeString(object.title);
    }

    // Unset validity bounds are omitted rather than written as null, so an input null comes back
    // out as an absent key.
    Long lvalid_from = object.valid_from;
    if (lvalid_from != null) {
      jsonGenerator.writeFieldName("valid_from");
      jsonGenerator.writeNumber(lvalid_from);
    }

    Long lvalid_till = object.valid_till;
    if (lvalid_till != null) {
      jsonGenerator.writeFieldName("valid_till");
      jsonGenerator.writeNumber(lvalid_till);
    }

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
