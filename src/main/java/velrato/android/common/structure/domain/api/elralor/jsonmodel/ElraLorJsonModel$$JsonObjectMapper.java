/*
 * Converts ElraLorJsonModel to and from JSON by reading and writing Jackson tokens directly. parse
 * checks that the reader is on an object. For each key it moves to the value and hands it to
 * parseField, which fills the matching field. The shared ActivityJsonModel mapper handles the
 * activities inside act_days in both directions. serialize writes the keys in alphabetical order,
 * leaving out null references but writing every primitive number, and can leave off the enclosing
 * braces so a caller can merge the fields into its own object.
 */
package velrato.android.common.structure.domain.api.elralor.jsonmodel;

import java.io.IOException;
import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import velrato.android.common.structure.domain.api.activity.jsonmodel.ActivityJsonModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes ElraLorJsonModel using JSON keys that match the field names.
 */
public final class ElraLorJsonModel$$JsonObjectMapper extends JsonMapper<ElraLorJsonModel> {
    /**
     * Mapper for ActivityJsonModel, looked up once when the class loads and shared by all
     * instances; every element of the inner act_days arrays goes through it.
     */
    public static final JsonMapper<ActivityJsonModel> VELRATO_ANDROID_COMMON_STRUCTURE_DOMAIN_API_ACTIVITY_JSONMODEL_ACTIVITYJSONMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(ActivityJsonModel.class);

    /**
     * Returns a new instance filled from the JSON object at the reader, or null when the value
     * there is not an object, such as a JSON null or an array.
     */
    @Override
    public ElraLorJsonModel parse(JsonParser jsonParser) throws IOException {
        ElraLorJsonModel instance = new ElraLorJsonModel();
        // A fresh parser has no current token yet, so this first nextToken moves it onto the
        // opening brace; a parser already on a value is left in place.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // skipChildren leaves the parser on the last token of the rejected value, so the caller's
        // next read continues after it.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        // Each pass starts on a key: getCurrentName reads it, nextToken moves onto its value, and
        // parseField consumes that value. skipChildren then jumps over an object or array that
        // parseField did not read, such as one under an unknown key; after a scalar or a fully
        // read array it does nothing.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            jsonParser.skipChildren();
        }
        return instance;
    }

    /**
     * Assigns the value the parser already stands on to the field whose JSON key equals fieldName;
     * a key not matched here leaves the instance unchanged, and parse skips its value.
     */
    @Override
    public void parseField(ElraLorJsonModel instance, String fieldName, JsonParser jsonParser) throws IOException {
        // act_days is an array of arrays of activities. An outer entry that is not an array, such
        // as null, becomes a null list, so [[{...},{...}], null] gives two entries: a list of two
        // activities, then null. If act_days itself is not an array, the field is set to null.
        if ("act_days".equals(fieldName)) {
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<List<ActivityJsonModel>> collection1 = new ArrayList<List<ActivityJsonModel>>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    ArrayList<ActivityJsonModel> collection2;
                    if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                        collection2 = new ArrayList<ActivityJsonModel>();
                        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                            ActivityJsonModel value = VELRATO_ANDROID_COMMON_STRUCTURE_DOMAIN_API_ACTIVITY_JSONMODEL_ACTIVITYJSONMODEL__JSONOBJECTMAPPER.parse(jsonParser);
                            collection2.add(value);
                        }
                    } else {
                        collection2 = null;
                    }
                    collection1.add(collection2);
                }
                instance.act_days = collection1;
            } else {
                instance.act_days = null;
            }
        } else if ("club_id".equals(fieldName)) {
            // club_id is a boxed Long, so JSON null stays null instead of 0; any other token goes
            // through getValueAsLong, which gives 0 when the value cannot be converted.
            instance.club_id = (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) ? Long.valueOf(jsonParser.getValueAsLong()) : null;
        } else if ("day_names".equals(fieldName)) {
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                List<String> collection;
                // Collects each element as text, keeping a JSON null element as a null entry; a
                // value that is not an array sets the list to null.
                for (collection = new ArrayList<String>(); jsonParser.nextToken() != JsonToken.END_ARRAY; ) {
                    String item = jsonParser.getValueAsString(null);
                    collection.add(item);
                }
                instance.day_names = collection;
            } else {
                instance.day_names = null;
            }
        } else if ("days_per_week".equals(fieldName)) {
            // Number fields use getValueAsInt, so a JSON null or an unconvertible value becomes 0,
            // and a quoted number such as "3" becomes 3.
            instance.days_per_week = jsonParser.getValueAsInt();
        } else if ("deleted".equals(fieldName)) {
            instance.deleted = jsonParser.getValueAsInt();
        } else if ("description".equals(fieldName)) {
            // String fields take the value's text: a JSON null yields null, and the number 12
            // yields "12".
            instance.description = jsonParser.getValueAsString(null);
        } else if ("difficulty".equals(fieldName)) {
            instance.difficulty = jsonParser.getValueAsInt();
        } else if ("duration".equals(fieldName)) {
            instance.duration = jsonParser.getValueAsInt();
        } else if ("equipment".equals(fieldName)) {
            instance.equipment = jsonParser.getValueAsString(null);
        } else if ("equipment_keys".equals(fieldName)) {
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                List<String> collection;
                for (collection = new ArrayList<String>(); jsonParser.nextToken() != JsonToken.END_ARRAY; ) {
                    String item = jsonParser.getValueAsString(null);
                    collection.add(item);
                }
                instance.equipment_keys = collection;
            } else {
                instance.equipment_keys = null;
            }
        } else if ("goal".equals(fieldName)) {
            instance.goal = jsonParser.getValueAsInt();
        } else if ("id".equals(fieldName)) {
            instance.id = jsonParser.getValueAsLong();
        } else if ("is_circuit_training".equals(fieldName)) {
            instance.is_circuit_training = jsonParser.getValueAsInt();
        } else if ("is_custom".equals(fieldName)) {
            instance.is_custom = jsonParser.getValueAsInt();
        } else if ("is_public".equals(fieldName)) {
            instance.is_public = jsonParser.getValueAsInt();
        } else if ("name".equals(fieldName)) {
            instance.name = jsonParser.getValueAsString(null);
        } else if ("order".equals(fieldName)) {
            instance.order = jsonParser.getValueAsInt();
        } else if ("privacy_setting".equals(fieldName)) {
            instance.privacy_setting = jsonParser.getValueAsInt();
        } else if ("pro".equals(fieldName)) {
            instance.pro = jsonParser.getValueAsInt();
        } else if ("reg_only".equals(fieldName)) {
            instance.reg_only = jsonParser.getValueAsInt();
        } else if ("repeat_nr".equals(fieldName)) {
            instance.repeat_nr = jsonParser.getValueAsInt();
        } else if ("thumb".equals(fieldName)) {
            instance.thumb = jsonParser.getValueAsString(null);
        } else if ("timestamp_edit".equals(fieldName)) {
            instance.timestamp_edit = jsonParser.getValueAsInt();
        }
    }

    /**
     * Writes the instance as key/value pairs. With writeStartAndEnd false it writes only the
     * pairs, so the caller must already have opened an object and must close it.
     */
    @Override
    public void serialize(ElraLorJsonModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }

        List<List<ActivityJsonModel>> lits = object.act_days;
        if (lits != null) {
            jsonGenerator.writeFieldName("act_days");
            jsonGenerator.writeStartArray();

            for (List<ActivityJsonModel> lits2 : lits) {
                // A null inner list or a null activity is left out rather than written as JSON
                // null, so [[a], null] is written as [[a]] and reads back with one entry fewer.
                if (lits2 != null) {
                    jsonGenerator.writeStartArray();
                    for (ActivityJsonModel lits2_1 : lits2) {
                        if (lits2_1 != null) {
                            VELRATO_ANDROID_COMMON_STRUCTURE_DOMAIN_API_ACTIVITY_JSONMODEL_ACTIVITYJSONMODEL__JSONOBJECTMAPPER.serialize(lits2_1, jsonGenerator, true);
                        }
                    }
                    jsonGenerator.writeEndArray();
                }
            }

            jsonGenerator.writeEndArray();
        }

        Long clubId = object.club_id;
        if (clubId != null) {
            jsonGenerator.writeFieldName("club_id");
            jsonGenerator.writeNumber(clubId);
        }

        List<String> lits3 = object.day_names;
        if (lits3 != null) {
            jsonGenerator.writeFieldName("day_names");
            jsonGenerator.writeStartArray();

            for (String lits3_entry : lits3) {
                // Null strings are dropped here, while parseField keeps null elements as null
                // entries.
                if (lits3_entry != null) {
                    jsonGenerator.writeString(lits3_entry);
                }
            }

            jsonGenerator.writeEndArray();
        }

        // Primitive fields have no null state and are written on every call, so a field that was
        // never set comes out as 0.
        jsonGenerator.writeFieldName("days_per_week");
        jsonGenerator.writeNumber(object.days_per_week);
        jsonGenerator.writeFieldName("deleted");
        jsonGenerator.writeNumber(object.deleted);

        // A null String is omitted, and parseField leaves a missing key as null, so the value
        // reads back unchanged.
        if (object.description != null) {
            jsonGenerator.writeFieldName("description");
            jsonGenerator.writeString(object.description);
        }

        jsonGenerator.writeFieldName("difficulty");
        jsonGenerator.writeNumber(object.difficulty);
        jsonGenerator.writeFieldName("duration");
        jsonGenerator.writeNumber(object.duration);

        if (object.equipment != null) {
            jsonGenerator.writeFieldName("equipment");
            jsonGenerator.writeString(object.equipment);
        }

        List<String> lits4 = object.equipment_keys;
        if (lits4 != null) {
            jsonGenerator.writeFieldName("equipment_keys");
            jsonGenerator.writeStartArray();

            for (String lits4_entry : lits4) {
                if (lits4_entry != null) {
                    jsonGenerator.writeString(lits4_entry);
                }
            }

            jsonGenerator.writeEndArray();
        }

        jsonGenerator.writeFieldName("goal");
        jsonGenerator.writeNumber(object.goal);
        jsonGenerator.writeFieldName("id");
        jsonGenerator.writeNumber(object.id);
        jsonGenerator.writeFieldName("is_circuit_training");
        jsonGenerator.writeNumber(object.is_circuit_training);
        jsonGenerator.writeFieldName("is_custom");
        jsonGenerator.writeNumber(object.is_custom);
        jsonGenerator.writeFieldName("is_public");
        jsonGenerator.writeNumber(object.is_public);

        if (object.name != null) {
            jsonGenerator.writeFieldName("name");
            jsonGenerator.writeString(object.name);
        }

        jsonGenerator.writeFieldName("order");
        jsonGenerator.writeNumber(object.order);
        jsonGenerator.writeFieldName("privacy_setting");
        jsonGenerator.writeNumber(object.privacy_setting);
        jsonGenerator.writeFieldName("pro");
        jsonGenerator.writeNumber(object.pro);
        jsonGenerator.writeFieldName("reg_only");
        jsonGenerator.writeNumber(object.reg_only);
        jsonGenerator.writeFieldName("repeat_nr");
        jsonGenerator.writeNumber(object.repeat_nr);

        if (object.thumb != null) {
            jsonGenerator.writeFieldName("thumb");
            jsonGenerator.writeString(object.thumb);
        }

        jsonGenerator.writeFieldName("timestamp_edit");
        jsonGenerator.writeNumber(object.timestamp_edit);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
