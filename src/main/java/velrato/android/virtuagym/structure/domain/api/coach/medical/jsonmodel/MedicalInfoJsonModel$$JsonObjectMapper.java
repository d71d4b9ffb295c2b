/*
 * Reads and writes one medical-info entry with Jackson's streaming API, as LoganSquare's mapper
 * for that model. parse walks the object's keys in order and lets parseField store the seven known
 * ones, skipping any others. serialize writes the four numeric keys every time and writes each of
 * the three string keys only when it is non-null. The identifier is held as text, while the
 * member, club and timestamp values are coerced to long.
 */
package velrato.android.virtuagym.structure.domain.api.coach.medical.jsonmodel;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class MedicalInfoJsonModel$$JsonObjectMapper extends JsonMapper<MedicalInfoJsonModel> {

    @Override
    public MedicalInfoJsonModel parse(JsonParser jsonParser) throws IOException {
        MedicalInfoJsonModel instance = new MedicalInfoJsonModel();
        // Positions a parser that hasn't read anything yet; a parser an outer mapper has already
        // moved is left in place.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // A non-object value is stepped over in full and gives null instead of an entry.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Steps over a nested object or array under an unknown key, so the loop resumes at the
            // next key.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(MedicalInfoJsonModel instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("medical_info_id".equals(fieldName)) {
            // Returns null for JSON null or a nested structure; a numeric id such as 17 comes back
            // as "17".
            instance.medical_info_id = jsonParser.getValueAsString((String) null);
        } else if ("member_id".equals(fieldName)) {
            // A missing key leaves 0, and JSON null or non-numeric text also gives 0.
            instance.member_id = jsonParser.getValueAsLong();
        } else if ("club_id".equals(fieldName)) {
            instance.club_id = jsonParser.getValueAsLong();
        } else if ("type".equals(fieldName)) {
            instance.type = jsonParser.getValueAsString((String) null);
        } else if ("value".equals(fieldName)) {
            instance.value = jsonParser.getValueAsString((String) null);
        } else if ("timestamp_created".equals(fieldName)) {
            // A numeric string is parsed, so "1700" becomes 1700; anything unparsable becomes 0.
            instance.timestamp_created = jsonParser.getValueAsLong();
        } else if ("timestamp_edit".equals(fieldName)) {
            instance.timestamp_edit = jsonParser.getValueAsLong();
        }
    }

    @Override
    public void serialize(MedicalInfoJsonModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // A null reference leaves the key out rather than writing JSON null.
        if (object.medical_info_id != null) {
            jsonGenerator.writeStringField("medical_info_id", object.medical_info_id);
        }
        // Written even when never set, so a round trip turns an absent member_id into 0.
        jsonGenerator.writeNumberField("member_id", object.member_id);
        jsonGenerator.writeNumberField("club_id", object.club_id);
        if (object.type != null) {
            jsonGenerator.writeStringField("type", object.type);
        }
        if (object.value != null) {
            jsonGenerator.writeStringField("value", object.value);
        }
        jsonGenerator.writeNumberField("timestamp_created", object.timestamp_created);
        jsonGenerator.writeNumberField("timestamp_edit", object.timestamp_edit);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
