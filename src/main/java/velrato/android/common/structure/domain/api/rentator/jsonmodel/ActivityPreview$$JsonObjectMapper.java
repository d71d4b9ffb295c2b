/*
 * Converts between JSON objects and ActivityPreview instances. parse steps through one object's
 * keys, and parseField assigns the eight known keys to fields while ignoring the rest. serialize
 * writes the fields back, always emitting the three int fields and emitting each string only when
 * it is non-null.
 */
package velrato.android.common.structure.domain.api.rentator.jsonmodel;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ActivityPreview$$JsonObjectMapper extends JsonMapper<ActivityPreview> {

    @Override
    public ActivityPreview parse(JsonParser jsonParser) throws IOException {
        ActivityPreview instance = new ActivityPreview();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Input that is not an object, including a JSON null inside an activity_previews array,
        // returns null instead of an instance.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Steps over any nested value parseField left unread, so the loop resumes on the next
            // key.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(ActivityPreview objectInstance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("act_id".equals(fieldName)) {
            // The JSON key act_id differs from the field name actId; every other key matches its
            // field name.
            objectInstance.actId = jsonParser.getValueAsInt();
        } else if ("duration".equals(fieldName)) {
            objectInstance.duration = jsonParser.getValueAsInt();
        } else if ("name".equals(fieldName)) {
            // getValueAsString(null) gives the text of a string, the textual form of a number or
            // boolean, and null for a JSON null or for an object or array.
            objectInstance.name = jsonParser.getValueAsString(null);
        } else if ("reps".equals(fieldName)) {
            // reps is kept as text, unlike duration and steps, so a numeric "reps": 12 is stored
            // as "12".
            objectInstance.reps = jsonParser.getValueAsString(null);
        } else if ("steps".equals(fieldName)) {
            // A missing steps key leaves 0; a JSON null or a value that cannot be converted sets
            // 0; a numeric string such as "30" gives 30.
            objectInstance.steps = jsonParser.getValueAsInt();
        } else if ("thumb".equals(fieldName)) {
            objectInstance.thumb = jsonParser.getValueAsString(null);
        } else if ("thumb_female".equals(fieldName)) {
            objectInstance.thumb_female = jsonParser.getValueAsString(null);
        } else if ("type".equals(fieldName)) {
            objectInstance.type = jsonParser.getValueAsString(null);
        }
    }

    @Override
    public void serialize(ActivityPreview objectInstance, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        
        // Ints are written on every call, so a duration or steps of zero still appears as 0.
        int lparamactId = objectInstance.actId;
        jsonGenerator.writeFieldName("act_id");
        jsonGenerator.writeNumber(lparamactId);
        
        int lparamduration = objectInstance.duration;
        jsonGenerator.writeFieldName("duration");
        jsonGenerator.writeNumber(lparamduration);
        
        String lparamname = objectInstance.name;
        // A null string writes no key at all. Parsing that output leaves the field null again, so
        // nulls survive a round trip.
        if (lparamname != null) {
            jsonGenerator.writeFieldName("name");
            jsonGenerator.writeString(lparamname);
        }
        
        String lparamreps = objectInstance.reps;
        if (lparamreps != null) {
            jsonGenerator.writeFieldName("reps");
            jsonGenerator.writeString(lparamreps);
        }
        
        int lparamsteps = objectInstance.steps;
        jsonGenerator.writeFieldName("steps");
        jsonGenerator.writeNumber(lparamsteps);
        
        String lparamthumb = objectInstance.thumb;
        if (lparamthumb != null) {
            jsonGenerator.writeFieldName("thumb");
            jsonGenerator.writeString(lparamthumb);
        }
        
        String lparamthumb_female = objectInstance.thumb_female;
        if (lparamthumb_female != null) {
            jsonGenerator.writeFieldName("thumb_female");
            jsonGenerator.writeString(lparamthumb_female);
        }
        
        String lparamtype = objectInstance.type;
        if (lparamtype != null) {
            jsonGenerator.writeFieldName("type");
            jsonGenerator.writeString(lparamtype);
        }
        
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
