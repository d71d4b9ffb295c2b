/*
 * Maps a LorvaTraJsonModel to and from a flat JSON object of mostly numeric fields. parse drives
 * the loop over keys, and parseField assigns each known key while unknown keys change nothing.
 * serialize writes every primitive field unconditionally, but carbs, fats, protein and diet_id
 * only when non-null, so a nullable field that was absent on parse stays absent on write.
 */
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
    // Only a parser that has not started is advanced; the response mapper calls this with the
    // current token already on START_OBJECT.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value, for instance a null element inside an array, returns null after its
    // children are skipped.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any nested object or array that parseField left unread, so the next nextToken lands
      // on a key or END_OBJECT; on scalar values this is a no-op.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(LorvaTraJsonModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("active_type".equals(fieldName)) {
      // getValueAsInt coerces rather than fails: a JSON null or an unparsable string such as "abc"
      // gives 0, and a numeric string such as "1800" gives 1800.
      instance.active_type = jsonParser.getValueAsInt();
    }
    else if ("calories".equals(fieldName)) {
      instance.calories = jsonParser.getValueAsInt();
    }
    else if ("carbs".equals(fieldName)) {
      // An explicit JSON null keeps carbs null instead of turning it into 0. So "carbs": null and
      // a missing key both leave null, while "carbs": 40 gives 40; fats and protein below follow
      // the same rule.
      instance.carbs = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? (Integer) Integer.valueOf(jsonParser.getValueAsInt()) : null;
    }
    else if ("daily_need".equals(fieldName)) {
      instance.daily_need = jsonParser.getValueAsInt();
    }
    else if ("diet_id".equals(fieldName)) {
      instance.diet_id = jsonParser.getValueAsString(null);
    }
    else if ("end_date".equals(fieldName)) {
      instance.end_date = jsonParser.getValueAsInt();
    }
    else if ("fats".equals(fieldName)) {
      instance.fats = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? (Integer) Integer.valueOf(jsonParser.getValueAsInt()) : null;
    }
    else if ("id".equals(fieldName)) {
      // id is the only field read as a long.
      instance.id = jsonParser.getValueAsLong();
    }
    else if ("pref_weight".equals(fieldName)) {
      instance.pref_weight = jsonParser.getValueAsInt();
    }
    else if ("protein".equals(fieldName)) {
      instance.protein = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? (Integer) Integer.valueOf(jsonParser.getValueAsInt()) : null;
    }
    else if ("sleeptime".equals(fieldName)) {
      instance.sleeptime = jsonParser.getValueAsInt();
    }
    else if ("start_date".equals(fieldName)) {
      instance.start_date = jsonParser.getValueAsInt();
    }
    else if ("timestamp_created".equals(fieldName)) {
      instance.timestamp_created = jsonParser.getValueAsInt();
    }
    else if ("timestamp_edit".equals(fieldName)) {
      instance.timestamp_edit = jsonParser.getValueAsInt();
    }
    else if ("user_id".equals(fieldName)) {
      instance.user_id = jsonParser.getValueAsInt();
    }
    else if ("work_type".equals(fieldName)) {
      instance.work_type = jsonParser.getValueAsInt();
    }
    else if ("workdays".equals(fieldName)) {
      instance.workdays = jsonParser.getValueAsInt();
    }
    else if ("workhours".equals(fieldName)) {
      instance.workhours = jsonParser.getValueAsInt();
    }
  }

  @Override
  public void serialize(LorvaTraJsonModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Primitive fields are always written, so an int that was never set appears as 0 in the
    // output.
    jsonGenerator.writeFieldName("active_type");
    jsonGenerator.writeNumber(object.active_type);
    jsonGenerator.writeFieldName("calories");
    jsonGenerator.writeNumber(object.calories);
    // Nullable Integer fields are left out when null rather than written as JSON null, which
    // matches how parseField treats a missing key.
    if (object.carbs != null) {
      jsonGenerator.writeFieldName("carbs");
      jsonGenerator.writeNumber(object.carbs);
    }
    jsonGenerator.writeFieldName("daily_need");
    jsonGenerator.writeNumber(object.daily_need);
    if (object.diet_id != null) {
      jsonGenerator.writeFieldName("diet_id");
      jsonGenerator.writeString(object.diet_id);
    }
    jsonGenerator.writeFieldName("end_date");
    jsonGenerator.writeNumber(object.end_date);
    if (object.fats != null) {
      jsonGenerator.writeFieldName("fats");
      jsonGenerator.writeNumber(object.fats);
    }
    jsonGenerator.writeFieldName("id");
    jsonGenerator.writeNumber(object.id);
    jsonGenerator.writeFieldName("pref_weight");
    jsonGenerator.writeNumber(object.pref_weight);
    if (object.protein != null) {
      jsonGenerator.writeFieldName("protein");
      jsonGenerator.writeNumber(object.protein);
    }
    jsonGenerator.writeFieldName("sleeptime");
    jsonGenerator.writeNumber(object.sleeptime);
    jsonGenerator.writeFieldName("start_date");
    jsonGenerator.writeNumber(object.start_date);
    jsonGenerator.writeFieldName("timestamp_created");
    jsonGenerator.writeNumber(object.timestamp_created);
    jsonGenerator.writeFieldName("timestamp_edit");
    jsonGenerator.writeNumber(object.timestamp_edit);
    jsonGenerator.writeFieldName("user_id");
    jsonGenerator.writeNumber(object.user_id);
    jsonGenerator.writeFieldName("work_type");
    jsonGenerator.writeNumber(object.work_type);
    jsonGenerator.writeFieldName("workdays");
    jsonGenerator.writeNumber(object.workdays);
    jsonGenerator.writeFieldName("workhours");
    jsonGenerator.writeNumber(object.workhours);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
