package velrato.android.common.structure.domain.api.elralor.jsonmodel;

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
     * Looked up once and shared for every act_days element, both when reading and when writing.
     */
    public static final JsonMapper<ActivityJsonModel> VELRATO_ANDROID_COMMON_STRUCTURE_DOMAIN_API_ACTIVITY_JSONMODEL_ACTIVITYJSONMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(ActivityJsonModel.class);

    @Override
    public ElraLorJsonModel parse(JsonParser jsonParser) {
        ElraLorJsonModel instance = new ElraLorJsonModel();
        if (jsonParser.e() == null) {
            jsonParser.y();
        }
        if (jsonParser.e() != JsonToken.START_OBJECT) {
            jsonParser.z();
            return null;
        }
        // Every key goes through parseField, even keys that have no branch there.
        while (jsonParser.y() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.d();
            jsonParser.y();
            parseField(instance, fieldName, jsonParser);
            jsonParser.z();
        }
        return instance;
    }

    /**
     * A key with no branch here is ignored and its value is dropped.
     */
    @Override
    public void parseField(ElraLorJsonModel instance, String fieldName, JsonParser jsonParser) {
        // A non-array value sets act_days to null. Inside the array, an element that is not itself
        // an array is added as a null entry, so element positions are kept.
        if ("act_days".equals(fieldName)) {
            if (jsonParser.e() == JsonToken.START_ARRAY) {
                ArrayList<List<ActivityJsonModel>> collection1 = new ArrayList<List<ActivityJsonModel>>();
                while (jsonParser.y() != JsonToken.END_ARRAY) {
                    ArrayList<ActivityJsonModel> collection2;
                    if (jsonParser.e() == JsonToken.START_ARRAY) {
                        collection2 = new ArrayList<ActivityJsonModel>();
                        while (jsonParser.y() != JsonToken.END_ARRAY) {
                            // This is added as-is. For a non-object element, the shared mapper
                            // returns null, so a null activity is stored in place.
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
            // JSON null maps to a null club_id and not to 0.
            instance.club_id = (jsonParser.e() != JsonToken.VALUE_NULL) ? Long.valueOf(jsonParser.x()) : null;
        } else if ("day_names".equals(fieldName)) {
            // Items are kept in JSON order. A non-array value sets day_names to null.
            if (jsonParser.e() == JsonToken.START_ARRAY) {
                List<String> collection;
                for (collection = new ArrayList<String>(); jsonParser.y() != JsonToken.END_ARRAY; ) {
                    String item = jsonParser.c(null);
                    collection.add(item);
                }
                instance.day_names = collection;
            } else {
                instance.day_names = null;
            }
        } else if ("days_per_week".equals(fieldName)) {
            instance.days_per_week = jsonParser.w();
        } else if ("deleted".equals(fieldName)) {
            instance.deleted = jsonParser.w();
        } else if ("description".equals(fieldName)) {
            instance.description = jsonParser.c(null);
        } else if ("difficulty".equals(fieldName)) {
            instance.difficulty = jsonParser.w();
        } else if ("duration".equals(fieldName)) {
            instance.duration = jsonParser.w();
        } else if ("equipment".equals(fieldName)) {
            instance.equipment = jsonParser.c(null);
        } else if ("equipment_keys".equals(fieldName)) {
            // Same handling as day_names: items are kept in order, and a non-array value gives
            // null.
            if (jsonParser.e() == JsonToken.START_ARRAY) {
                List<String> collection;
                for (collection = new ArrayList<String>(); jsonParser.y() != JsonToken.END_ARRAY; ) {
                    String item = jsonParser.c(null);
                    collection.add(item);
                }
                instance.equipment_keys = collection;
            } else {
                instance.equipment_keys = null;
            }
        } else if ("goal".equals(fieldName)) {
            instance.goal = jsonParser.w();
        } else if ("id".equals(fieldName)) {
            // id is the only long among the numeric fields; all the others are int.
            instance.id = jsonParser.x();
        } else if ("is_circuit_training".equals(fieldName)) {
            instance.is_circuit_training = jsonParser.w();
        } else if ("is_custom".equals(fieldName)) {
            instance.is_custom = jsonParser.w();
        } else if ("is_public".equals(fieldName)) {
            instance.is_public = jsonParser.w();
        } else if ("name".equals(fieldName)) {
            instance.name = jsonParser.c(null);
        } else if ("order".equals(fieldName)) {
            instance.order = jsonParser.w();
        } else if ("privacy_setting".equals(fieldName)) {
            instance.privacy_setting = jsonParser.w();
        } else if ("pro".equals(fieldName)) {
            instance.pro = jsonParser.w();
        } else if ("reg_only".equals(fieldName)) {
            instance.reg_only = jsonParser.w();
        } else if ("repeat_nr".equals(fieldName)) {
            instance.repeat_nr = jsonParser.w();
        } else if ("thumb".equals(fieldName)) {
            instance.thumb = jsonParser.c(null);
        } else if ("timestamp_edit".equals(fieldName)) {
            instance.timestamp_edit = jsonParser.w();
        }
    }

    /**
     * Keys are written in the same alphabetical order that parseField tests them. Primitive fields
     * are always written. Null references are left out entirely rather than written as JSON null.
     */
    @Override
    public void serialize(ElraLorJsonModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) {
        // When writeStartAndEnd is false, no braces are written, so the caller must already have
        // an object open.
        if (writeStartAndEnd) {
            jsonGenerator.e();
        }

        // Null inner lists and null activities are skipped. For example, [[a, null], null, [b]] is
        // written as [[a], [b]], so positions differ after a round trip.
        List<List<ActivityJsonModel>> lits = object.act_days;
        if (lits != null) {
            jsonGenerator.b("act_days");
            jsonGenerator.d();

            for (List<ActivityJsonModel> lits2 : lits) {
                if (lits2 != null) {
                    jsonGenerator.d();
                    for (ActivityJsonModel lits2_1 : lits2) {
                        if (lits2_1 != null) {
                            VELRATO_ANDROID_COMMON_STRUCTURE_DOMAIN_API_ACTIVITY_JSONMODEL_ACTIVITYJSONMODEL__JSONOBJECTMAPPER.serialize(lits2_1, jsonGenerator, true);
                        }
                    }
                    jsonGenerator.a();
                }
            }

            jsonGenerator.a();
        }

        Long clubId = object.club_id;
        if (clubId != null) {
            jsonGenerator.b("club_id");
            jsonGenerator.h(clubId);
        }

        List<String> lits3 = object.day_names;
        if (lits3 != null) {
            jsonGenerator.b("day_names");
            jsonGenerator.d();

            // Null entries are skipped, so the written array can be shorter than the list.
            for (String lits3_entry : lits3) {
                if (lits3_entry != null) {
                    jsonGenerator.c(lits3_entry);
                }
            }

            jsonGenerator.a();
        }

        jsonGenerator.b("days_per_week");
        jsonGenerator.a(object.days_per_week);
        jsonGenerator.b("deleted");
        jsonGenerator.a(object.deleted);

        if (object.description != null) {
            jsonGenerator.b("description");
            jsonGenerator.c(object.description);
        }

        jsonGenerator.b("difficulty");
        jsonGenerator.a(object.difficulty);
        jsonGenerator.b("duration");
        jsonGenerator.a(object.duration);

        if (object.equipment != null) {
            jsonGenerator.b("equipment");
            jsonGenerator.c(object.equipment);
        }

        List<String> lits4 = object.equipment_keys;
        if (lits4 != null) {
            jsonGenerator.b("equipment_keys");
            jsonGenerator.d();

            // As with day_names, null keys are dropped from the output.
            for (String lits4_entry : lits4) {
                if (lits4_entry != null) {
                    jsonGenerator.c(lits4_entry);
                }
            }

            jsonGenerator.a();
        }

        jsonGenerator.b("goal");
        jsonGenerator.a(object.goal);
        jsonGenerator.b("id");
        jsonGenerator.h(object.id);
        jsonGenerator.b("is_circuit_training");
        jsonGenerator.a(object.is_circuit_training);
        jsonGenerator.b("is_custom");
        jsonGenerator.a(object.is_custom);
        jsonGenerator.b("is_public");
        jsonGenerator.a(object.is_public);

        if (object.name != null) {
            jsonGenerator.b("name");
            jsonGenerator.c(object.name);
        }

        jsonGenerator.b("order");
        jsonGenerator.a(object.order);
        jsonGenerator.b("privacy_setting");
        jsonGenerator.a(object.privacy_setting);
        jsonGenerator.b("pro");
        jsonGenerator.a(object.pro);
        jsonGenerator.b("reg_only");
        jsonGenerator.a(object.reg_only);
        jsonGenerator.b("repeat_nr");
        jsonGenerator.a(object.repeat_nr);

        if (object.thumb != null) {
            jsonGenerator.b("thumb");
            jsonGenerator.c(object.thumb);
        }

        jsonGenerator.b("timestamp_edit");
        jsonGenerator.a(object.timestamp_edit);
        if (writeStartAndEnd) {
            jsonGenerator.b();
        }
    }
}
