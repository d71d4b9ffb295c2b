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
    if (jsonParser.e() == null) {
      jsonParser.y();
    }
    if (jsonParser.e() != JsonToken.START_OBJECT) {
      jsonParser.z();
      // Anything other than a JSON object yields null, and callers must check for it.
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
  public void parseField(BannerJsonModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Unknown keys are ignored. Absent primitive fields keep 0 and absent strings keep null.
    if ("app_link".equals(fieldName)) {
      instance.app_link = jsonParser.c(null);
    } else if ("app_link_data".equals(fieldName)) {
      instance.app_link_data = jsonParser.c(null);
    } else if ("club_id".equals(fieldName)) {
      instance.club_id = jsonParser.x();
    } else if ("deleted".equals(fieldName)) {
      instance.deleted = jsonParser.w();
    } else if ("id".equals(fieldName)) {
      instance.id = jsonParser.x();
    } else if ("image".equals(fieldName)) {
      instance.image = jsonParser.c(null);
    } else if ("link".equals(fieldName)) {
      instance.link = jsonParser.c(null);
    } else if ("target".equals(fieldName)) {
      instance.target = jsonParser.w();
    } else if ("timestamp_created".equals(fieldName)) {
      instance.timestamp_created = jsonParser.x();
    } else if ("timestamp_edit".equals(fieldName)) {
      instance.timestamp_edit = jsonParser.x();
    } else if ("title".equals(fieldName)) {
      instance.title = jsonParser.c(null);
    } else if ("valid_from".equals(fieldName)) {
      // The token is checked for JSON null first, so "valid_from": null becomes Java null rather
      // than 0.
      instance.valid_from = jsonParser.e() != JsonToken.VALUE_NULL ? Long.valueOf(jsonParser.x()) : null;
    } else if ("valid_till".equals(fieldName)) {
      instance.valid_till = jsonParser.e() != JsonToken.VALUE_NULL ? Long.valueOf(jsonParser.x()) : null;
    }
  }

  @Override
  public void serialize(BannerJsonModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.e();
    }

    // Strings are written only when non-null, so a null string and a missing key read back the
    // same.
    if (object.app_link != null) {
      jsonGenerator.b("app_link");
      jsonGenerator.c(object.app_link);
    }

    if (object.app_link_data != null) {
      jsonGenerator.b("app_link_data");
      jsonGenerator.c(object.app_link_data);
    }

    // Primitive fields are always written, so 0 is sent even when no value was ever supplied.
    long lclub_id = object.club_id;
    jsonGenerator.b("club_id");
    jsonGenerator.h(lclub_id);

    int ldeleted = object.deleted;
    jsonGenerator.b("deleted");
    jsonGenerator.a(ldeleted);

    long lid = object.id;
    jsonGenerator.b("id");
    jsonGenerator.h(lid);

    if (object.image != null) {
      jsonGenerator.b("image");
      jsonGenerator.c(object.image);
    }

    if (object.link != null) {
      jsonGenerator.b("link");
      jsonGenerator.c(object.link);
    }

    int ltarget = object.target;
    jsonGenerator.b("target");
    jsonGenerator.a(ltarget);

    long ltimestamp_created = object.timestamp_created;
    jsonGenerator.b("timestamp_created");
    jsonGenerator.h(ltimestamp_created);

    long ltimestamp_edit = object.timestamp_edit;
    jsonGenerator.b("timestamp_edit");
    jsonGenerator.h(ltimestamp_edit);

    if (object.title != null) {
      jsonGenerator.b("title");
      jsonGenerator.c(object.title);
    }

    // The bounds are omitted when null. This keeps "no bound" distinct from 0 after a round trip.
    Long lvalid_from = object.valid_from;
    if (lvalid_from != null) {
      jsonGenerator.b("valid_from");
      jsonGenerator.h(lvalid_from);
    }

    Long lvalid_till = object.valid_till;
    if (lvalid_till != null) {
      jsonGenerator.b("valid_till");
      jsonGenerator.h(lvalid_till);
    }

    if (writeStartAndEnd) {
      jsonGenerator.b();
    }
  }
}
