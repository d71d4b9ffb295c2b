package velrato.android.common.structure.domain.api.bodymetricdefinition.jsonmodel;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Maps SyveVioDefinitionJsonModel by exact key name. A field added to the model needs a branch
 * in both parseField and serialize.
 */
public final class SyveVioDefinitionJsonModel$$JsonObjectMapper extends JsonMapper<SyveVioDefinitionJsonModel> {
  @Override
  public SyveVioDefinitionJsonModel parse(JsonParser jsonParser) throws IOException {
    SyveVioDefinitionJsonModel instance = new SyveVioDefinitionJsonModel();
    if (jsonParser.e() == null) {
      jsonParser.y();
    }
    // Anything other than an object start returns null, not an empty instance.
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
  public void parseField(SyveVioDefinitionJsonModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Unlisted keys are ignored without error.
    if ("increment".equals(fieldName)) {
      // Read as a double and narrowed to float, so precision beyond float is lost.
      instance.increment = (float) jsonParser.m();
    } else if ("max".equals(fieldName)) {
      instance.max = jsonParser.w();
    } else if ("name".equals(fieldName)) {
      instance.name = jsonParser.c(null);
    } else if ("order".equals(fieldName)) {
      instance.order = jsonParser.w();
    } else if ("pro_only".equals(fieldName)) {
      instance.pro_only = jsonParser.w();
    } else if ("read_only".equals(fieldName)) {
      instance.read_only = jsonParser.w();
    } else if ("type".equals(fieldName)) {
      instance.type = jsonParser.c(null);
    } else if ("unit_imperial".equals(fieldName)) {
      instance.unit_imperial = jsonParser.c(null);
    } else if ("unit_metric".equals(fieldName)) {
      instance.unit_metric = jsonParser.c(null);
    } else if ("unit_type".equals(fieldName)) {
      instance.unit_type = jsonParser.w();
    }
  }

  @Override
  public void serialize(SyveVioDefinitionJsonModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.e();
    }
    jsonGenerator.b("increment");
    jsonGenerator.a(object.increment);
    jsonGenerator.b("max");
    jsonGenerator.a(object.max);
    // The four string fields are written only when non-null. The ints and increment are always
    // written, so an int absent on input is written back as 0.
    if (object.name != null) {
      jsonGenerator.b("name");
      jsonGenerator.c(object.name);
    }
    jsonGenerator.b("order");
    jsonGenerator.a(object.order);
    jsonGenerator.b("pro_only");
    jsonGenerator.a(object.pro_only);
    jsonGenerator.b("read_only");
    jsonGenerator.a(object.read_only);
    if (object.type != null) {
      jsonGenerator.b("type");
      jsonGenerator.c(object.type);
    }
    if (object.unit_imperial != null) {
      jsonGenerator.b("unit_imperial");
      jsonGenerator.c(object.unit_imperial);
    }
    if (object.unit_metric != null) {
      jsonGenerator.b("unit_metric");
      jsonGenerator.c(object.unit_metric);
    }
    jsonGenerator.b("unit_type");
    jsonGenerator.a(object.unit_type);
    if (writeStartAndEnd) {
      jsonGenerator.b();
    }
  }
}
