package velrato.android.common.structure.domain.api.syvevio.jsonmodel;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Reads and writes SyveVioJsonModel by exact key name. A field added to the model needs a
 * branch here in both parseField and serialize.
 */
public final class SyveVioJsonModel$$JsonObjectMapper extends JsonMapper<SyveVioJsonModel> {
  @Override
  public SyveVioJsonModel parse(JsonParser jsonParser) throws IOException {
    SyveVioJsonModel instance = new SyveVioJsonModel();
    if (jsonParser.e() == null) {
      jsonParser.y();
    }
    // Input that is not at an object start yields null, not an empty instance, so callers must
    // handle null.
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
  public void parseField(SyveVioJsonModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Keys not listed here are ignored without error, and the field keeps its default.
    if ("deleted".equals(fieldName)) {
      instance.deleted = jsonParser.w();
    } else if ("id".equals(fieldName)) {
      instance.id = jsonParser.x();
    } else if ("timestamp".equals(fieldName)) {
      instance.timestamp = jsonParser.w();
    } else if ("timestamp_edit".equals(fieldName)) {
      instance.timestamp_edit = jsonParser.w();
    } else if ("type".equals(fieldName)) {
      instance.type = jsonParser.c(null);
    } else if ("unit".equals(fieldName)) {
      instance.unit = jsonParser.c(null);
    } else if ("user_id".equals(fieldName)) {
      instance.user_id = jsonParser.w();
    } else if ("value".equals(fieldName)) {
      // The number is read as a double and narrowed to float, so precision beyond float is lost.
      instance.value = (float) jsonParser.m();
    }
  }

  @Override
  public void serialize(SyveVioJsonModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.e();
    }
    jsonGenerator.b("deleted");
    jsonGenerator.a(object.deleted);
    jsonGenerator.b("id");
    jsonGenerator.h(object.id);
    jsonGenerator.b("timestamp");
    jsonGenerator.a(object.timestamp);
    jsonGenerator.b("timestamp_edit");
    jsonGenerator.a(object.timestamp_edit);
    // Null strings are left out entirely. Primitive fields are always written, even when 0.
    if (object.type != null) {
      jsonGenerator.b("type");
      jsonGenerator.c(object.type);
    }
    if (object.unit != null) {
      jsonGenerator.b("unit");
      jsonGenerator.c(object.unit);
    }
    jsonGenerator.b("user_id");
    jsonGenerator.a(object.user_id);
    jsonGenerator.b("value");
    jsonGenerator.a(object.value);
    if (writeStartAndEnd) {
      jsonGenerator.b();
    }
  }
}
