/*
 * Converts ActivityJsonModel to and from JSON with LoganSquare over Jackson's streaming parser and
 * generator. parse walks one JSON object and passes each field's value token to parseField.
 * parseField matches the key against a fixed set of names and sets the matching public field,
 * ignoring unknown keys. serialize always writes primitive fields and leaves out String, boxed and
 * List fields that are null. A model round-trips through both, except that null list elements are
 * dropped on write.
 */
package velrato.android.common.structure.domain.api.activity.jsonmodel;

import generated.outline.json.helper.DialogHelper;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

public final class ActivityJsonModel$$JsonObjectMapper extends JsonMapper<ActivityJsonModel> {
    /**
     * Accepts a parser that is either positioned on an object or has read no token yet, in which
     * case it advances once. Any other token, such as a bare array or null, has its children
     * skipped and yields null rather than an exception.
     */
    @Override
    public ActivityJsonModel parse(JsonParser jsonParser) throws IOException {
        ActivityJsonModel obj = new ActivityJsonModel();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        // Each pass reads a FIELD_NAME, steps onto its value and lets parseField consume it.
        // skipChildren then moves past any object or array parseField ignored, so the next
        // nextToken lands on the following name or on END_OBJECT. After a list field the parser
        // sits on END_ARRAY, where skipChildren does nothing.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(obj, fieldName, jsonParser);
            jsonParser.skipChildren();
        }
        return obj;
    }

    /**
     * Expects the parser on the value token for fieldName. Primitive fields use
     * getValueAsInt/Long/Double/Boolean, which coerce where they can and fall back to 0 or false
     * for JSON null or values they cannot convert. Boxed fields test for VALUE_NULL first, so a
     * JSON null stays null instead of becoming 0.
     */
    @Override
    public void parseField(ActivityJsonModel obj, String fieldName, JsonParser jsonParser) throws IOException {
        if ("act_id".equals(fieldName)) {
            obj.act_id = jsonParser.getValueAsInt();
        } else if ("act_inst_id".equals(fieldName)) {
            obj.act_inst_id = jsonParser.getValueAsLong();
        } else if ("deleted".equals(fieldName)) {
            obj.deleted = jsonParser.getValueAsInt();
        } else if ("distance".equals(fieldName)) {
            // Read as a double and narrowed to float, so 1.23456789 is stored as about 1.2345679.
            obj.distance = (float) jsonParser.getValueAsDouble();
        } else if ("done".equals(fieldName)) {
            obj.done = jsonParser.getValueAsInt();
        } else if ("duration".equals(fieldName)) {
            obj.duration = jsonParser.getValueAsLong();
        } else if ("external_activity_id".equals(fieldName)) {
            // A null default keeps the field null for JSON null, objects or arrays, while numbers
            // and booleans come back as their text.
            obj.external_activity_id = jsonParser.getValueAsString((String) null);
        } else if ("external_origin".equals(fieldName)) {
            obj.external_origin = jsonParser.getValueAsString((String) null);
        } else if ("kcal".equals(fieldName)) {
            // JSON null gives a null Integer, and anything else goes through getValueAsInt, so 250
            // and "250" both give 250.
            obj.kcal = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null;
        } else if ("note".equals(fieldName)) {
            obj.note = jsonParser.getValueAsString((String) null);
        } else if ("order".equals(fieldName)) {
            obj.order = jsonParser.getValueAsInt();
        } else if ("personal_note".equals(fieldName)) {
            obj.personal_note = jsonParser.getValueAsString((String) null);
        } else if ("plan_day_index".equals(fieldName)) {
            obj.plan_day_index = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null;
        } else if ("plan_id".equals(fieldName)) {
            obj.plan_id = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Long.valueOf(jsonParser.getValueAsLong()) : null;
        } else if ("plan_inst_id".equals(fieldName)) {
            obj.plan_inst_id = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Long.valueOf(jsonParser.getValueAsLong()) : null;
        } else if ("reps".equals(fieldName)) {
            // Only an array is accepted. Each element becomes an Integer and null elements stay
            // null, so [10, null, 8] gives [10, null, 8]. Any other value, including null, sets
            // reps to null. The early return leaves the parser on END_ARRAY for the caller's loop.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<Integer> list = new ArrayList<>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    list.add(jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Integer.valueOf(jsonParser.getValueAsInt()));
                }
                obj.reps = list;
                return;
            }
            obj.reps = null;
        } else if ("rest_after_exercise".equals(fieldName)) {
            obj.rest_after_exercise = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null;
        } else if ("rest_period".equals(fieldName)) {
            obj.rest_period = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null;
        } else if ("rest_sets".equals(fieldName)) {
            // Handled like reps: an array of nullable Integers, and null for anything else.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<Integer> list2 = new ArrayList<>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    list2.add(jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Integer.valueOf(jsonParser.getValueAsInt()));
                }
                obj.rest_sets = list2;
                return;
            }
            obj.rest_sets = null;
        } else if ("speed".equals(fieldName)) {
            obj.speed = (float) jsonParser.getValueAsDouble();
        } else if ("steps".equals(fieldName)) {
            obj.steps = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null;
        } else if ("strength_duration".equals(fieldName)) {
            obj.strength_duration = jsonParser.getValueAsInt();
        } else if ("superset_with_next_act".equals(fieldName)) {
            // True for JSON true, a nonzero integer or the string "true", and false otherwise, so
            // 1 gives true and 0 gives false.
            obj.superset_with_next_act = jsonParser.getValueAsBoolean();
        } else if ("time_based".equals(fieldName)) {
            obj.time_based = jsonParser.getValueAsBoolean();
        } else if ("time_reps".equals(fieldName)) {
            // Same array handling as reps and rest_sets.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<Integer> list3 = new ArrayList<>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    list3.add(jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Integer.valueOf(jsonParser.getValueAsInt()));
                }
                obj.time_reps = list3;
                return;
            }
            obj.time_reps = null;
        } else if ("timestamp".equals(fieldName)) {
            obj.timestamp = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Long.valueOf(jsonParser.getValueAsLong()) : null;
        } else if ("timestamp_edit".equals(fieldName)) {
            obj.timestamp_edit = jsonParser.getValueAsLong();
        } else if ("user_id".equals(fieldName)) {
            obj.user_id = jsonParser.getValueAsInt();
        } else if ("weights".equals(fieldName)) {
            // Elements are read as doubles and narrowed to Float, with null elements kept. A
            // non-array value sets weights to null.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<Float> list4 = new ArrayList<>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    list4.add(jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Float.valueOf((float) jsonParser.getValueAsDouble()));
                }
                obj.weights = list4;
                return;
            }
            obj.weights = null;
        }
    }

    /**
     * writeStartAndEnd decides whether this call opens and closes the enclosing object, so a
     * caller that has already started an object can add these fields into it. Fields are written
     * in the same alphabetical order that parseField tests them.
     */
    @Override
    public void serialize(ActivityJsonModel obj, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        jsonGenerator.writeFieldName("act_id");
        jsonGenerator.writeNumber(obj.act_id);
        jsonGenerator.writeFieldName("act_inst_id");
        jsonGenerator.writeNumber(obj.act_inst_id);
        jsonGenerator.writeFieldName("deleted");
        jsonGenerator.writeNumber(obj.deleted);
        jsonGenerator.writeFieldName("distance");
        jsonGenerator.writeNumber(obj.distance);
        jsonGenerator.writeFieldName("done");
        jsonGenerator.writeNumber(obj.done);
        jsonGenerator.writeFieldName("duration");
        jsonGenerator.writeNumber(obj.duration);
        // Strings and boxed numbers are written only when non-null, so a null field is absent from
        // the output rather than written as JSON null, and parse then leaves it at its null
        // default.
        if (obj.external_activity_id != null) {
            jsonGenerator.writeFieldName("external_activity_id");
            jsonGenerator.writeString(obj.external_activity_id);
        }
        if (obj.external_origin != null) {
            jsonGenerator.writeFieldName("external_origin");
            jsonGenerator.writeString(obj.external_origin);
        }
        if (obj.kcal != null) {
            jsonGenerator.writeFieldName("kcal");
            jsonGenerator.writeNumber(obj.kcal.intValue());
        }
        if (obj.note != null) {
            jsonGenerator.writeFieldName("note");
            jsonGenerator.writeString(obj.note);
        }
        jsonGenerator.writeFieldName("order");
        jsonGenerator.writeNumber(obj.order);
        if (obj.personal_note != null) {
            jsonGenerator.writeFieldName("personal_note");
            jsonGenerator.writeString(obj.personal_note);
        }
        if (obj.plan_day_index != null) {
            jsonGenerator.writeFieldName("plan_day_index");
            jsonGenerator.writeNumber(obj.plan_day_index.intValue());
        }
        if (obj.plan_id != null) {
            jsonGenerator.writeFieldName("plan_id");
            jsonGenerator.writeNumber(obj.plan_id.longValue());
        }
        if (obj.plan_inst_id != null) {
            jsonGenerator.writeFieldName("plan_inst_id");
            jsonGenerator.writeNumber(obj.plan_inst_id.longValue());
        }
        if (obj.reps != null) {
            // The iterator comes from DialogHelper.startArrayField, and writeEndArray closes the
            // array after the loop. Null elements are skipped, so [10, null, 8] is written as [10,
            // 8] and reads back one element shorter.
            Iterator iterator = DialogHelper.startArrayField(jsonGenerator, "reps", obj.reps);
            while (iterator.hasNext()) {
                Integer objectProperty = (Integer) iterator.next();
                if (objectProperty != null) {
                    jsonGenerator.writeNumber(objectProperty.intValue());
                }
            }
            jsonGenerator.writeEndArray();
        }
        if (obj.rest_after_exercise != null) {
            jsonGenerator.writeFieldName("rest_after_exercise");
            jsonGenerator.writeNumber(obj.rest_after_exercise.intValue());
        }
        if (obj.rest_period != null) {
            jsonGenerator.writeFieldName("rest_period");
            jsonGenerator.writeNumber(obj.rest_period.intValue());
        }
        if (obj.rest_sets != null) {
            // Same element handling as reps: null entries are not written.
            Iterator iterator2 = DialogHelper.startArrayField(jsonGenerator, "rest_sets", obj.rest_sets);
            while (iterator2.hasNext()) {
                Integer objectProperty2 = (Integer) iterator2.next();
                if (objectProperty2 != null) {
                    jsonGenerator.writeNumber(objectProperty2.intValue());
                }
            }
            jsonGenerator.writeEndArray();
        }
        jsonGenerator.writeFieldName("speed");
        jsonGenerator.writeNumber(obj.speed);
        if (obj.steps != null) {
            jsonGenerator.writeFieldName("steps");
            jsonGenerator.writeNumber(obj.steps.intValue());
        }
        jsonGenerator.writeFieldName("strength_duration");
        jsonGenerator.writeNumber(obj.strength_duration);
        jsonGenerator.writeFieldName("superset_with_next_act");
        jsonGenerator.writeBoolean(obj.superset_with_next_act);
        jsonGenerator.writeFieldName("time_based");
        jsonGenerator.writeBoolean(obj.time_based);
        if (obj.time_reps != null) {
            Iterator iterator3 = DialogHelper.startArrayField(jsonGenerator, "time_reps", obj.time_reps);
            while (iterator3.hasNext()) {
                Integer objectProperty3 = (Integer) iterator3.next();
                if (objectProperty3 != null) {
                    jsonGenerator.writeNumber(objectProperty3.intValue());
                }
            }
            jsonGenerator.writeEndArray();
        }
        if (obj.timestamp != null) {
            jsonGenerator.writeFieldName("timestamp");
            jsonGenerator.writeNumber(obj.timestamp.longValue());
        }
        jsonGenerator.writeFieldName("timestamp_edit");
        jsonGenerator.writeNumber(obj.timestamp_edit);
        jsonGenerator.writeFieldName("user_id");
        jsonGenerator.writeNumber(obj.user_id);
        if (obj.weights != null) {
            // Written as floats, with null entries dropped as in the Integer lists.
            Iterator iterator4 = DialogHelper.startArrayField(jsonGenerator, "weights", obj.weights);
            while (iterator4.hasNext()) {
                Float objectProperty4 = (Float) iterator4.next();
                if (objectProperty4 != null) {
                    jsonGenerator.writeNumber(objectProperty4.floatValue());
                }
            }
            jsonGenerator.writeEndArray();
        }
        // Closes the object only when this call opened it, which keeps the output balanced for
        // embedding callers.
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
