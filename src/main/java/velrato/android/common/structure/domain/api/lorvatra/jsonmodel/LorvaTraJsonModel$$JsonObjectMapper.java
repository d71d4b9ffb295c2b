package velrato.android.common.structure.domain.api.lorvatra.jsonmodel;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class LorvaTraJsonModel$$JsonObjectMapper extends JsonMapper<LorvaTraJsonModel> {

  @Override
  public LorvaTraJsonModel parse(JsonParser jsonParser) throws IOException {
    LorvaTraJsonModel instance = new LorvaTraJsonModel();
    if (jsonParser.e() == null) {
      jsonParser.y();
    }
    // Any value other than an object yields null instead of a model.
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
  public void parseField(LorvaTraJsonModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("active_type".equals(fieldName)) {
      instance.active_type = jsonParser.w();
    }
    else if ("calories".equals(fieldName)) {
      instance.calories = jsonParser.w();
    }
    else if ("carbs".equals(fieldName)) {
      // Checking for VALUE_NULL first turns a JSON null into a Java null instead of a number. fats
      // and protein follow the same rule.
      instance.carbs = jsonParser.e() != JsonToken.VALUE_NULL ? (Integer) Integer.valueOf(jsonParser.w()) : null;
    }
    else if ("daily_need".equals(fieldName)) {
      instance.daily_need = jsonParser.w();
    }
    else if ("diet_id".equals(fieldName)) {
      instance.diet_id = jsonParser.c(null);
    }
    else if ("end_date".equals(fieldName)) {
      instance.end_date = jsonParser.w();
    }
    else if ("fats".equals(fieldName)) {
      instance.fats = jsonParser.e() != JsonToken.VALUE_NULL ? (Integer) Integer.valueOf(jsonParser.w()) : null;
    }
    else if ("id".equals(fieldName)) {
      // id is read and written as a long, unlike the int fields around it.
      instance.id = jsonParser.x();
    }
    else if ("pref_weight".equals(fieldName)) {
      instance.pref_weight = jsonParser.w();
    }
    else if ("protein".equals(fieldName)) {
      instance.protein = jsonParser.e() != JsonToken.VALUE_NULL ? (Integer) Integer.valueOf(jsonParser.w()) : null;
    }
    else if ("sleeptime".equals(fieldName)) {
      instance.sleeptime = jsonParser.w();
    }
    else if ("start_date".equals(fieldName)) {
      instance.start_date = jsonParser.w();
    }
    else if ("timestamp_created".equals(fieldName)) {
      instance.timestamp_created = jsonParser.w();
    }
    else if ("timestamp_edit".equals(fieldName)) {
      instance.timestamp_edit = jsonParser.w();
    }
    else if ("user_id".equals(fieldName)) {
      instance.user_id = jsonParser.w();
    }
    else if ("work_type".equals(fieldName)) {
      instance.work_type = jsonParser.w();
    }
    else if ("workdays".equals(fieldName)) {
      instance.workdays = jsonParser.w();
    }
    else if ("workhours".equals(fieldName)) {
      instance.workhours = jsonParser.w();
    }
  }

  @Override
  public void serialize(LorvaTraJsonModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.e();
    }
    // Primitive fields are always written. A plan parsed without end_date is sent back with
    // "end_date": 0.
    jsonGenerator.b("active_type");
    jsonGenerator.a(object.active_type);
    jsonGenerator.b("calories");
    jsonGenerator.a(object.calories);
    // Null carbs, fats and protein are omitted rather than written as null. A null therefore
    // round-trips as an absent key.
    if (object.carbs != null) {
      jsonGenerator.b("carbs");
      jsonGenerator.a(object.carbs);
    }
    jsonGenerator.b("daily_need");
    jsonGenerator.a(object.daily_need);
    // A null diet_id is omitted the same way.
    if (object.diet_id != null) {
      jsonGenerator.b("diet_id");
      jsonGenerator.c(object.diet_id);
    }
    jsonGenerator.b("end_date");
    jsonGenerator.a(object.end_date);
    if (object.fats != null) {
      jsonGenerator.b("fats");
      jsonGenerator.a(object.fats);
    }
    jsonGenerator.b("id");
    jsonGenerator.h(object.id);
    jsonGenerator.b("pref_weight");
    jsonGenerator.a(object.pref_weight);
    if (object.protein != null) {
      jsonGenerator.b("protein");
      jsonGenerator.a(object.protein);
    }
    jsonGenerator.b("sleeptime");
    jsonGenerator.a(object.sleeptime);
    jsonGenerator.b("start_date");
    jsonGenerator.a(object.start_date);
    jsonGenerator.b("timestamp_created");
    jsonGenerator.a(object.timestamp_created);
    jsonGenerator.b("timestamp_edit");
    jsonGenerator.a(object.timestamp_edit);
    jsonGenerator.b("user_id");
    jsonGenerator.a(object.user_id);
    jsonGenerator.b("work_type");
    jsonGenerator.a(object.work_type);
    jsonGenerator.b("workdays");
    jsonGenerator.a(object.workdays);
    jsonGenerator.b("workhours");
    jsonGenerator.a(object.workhours);
    if (writeStartAndEnd) {
      jsonGenerator.b();
    }
  }
}
