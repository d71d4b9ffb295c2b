/*
 * Reads and writes a member note as a flat JSON object. parse steps through the object's keys and
 * hands each value to parseField, which copies the seven known keys into the model and ignores any
 * other; serialize writes them back in a fixed order. note_id, note_text and note_type are written
 * only when non-null, while the primitive fields are always written, so a note read from an object
 * that lacked them comes back with zeros.
 */
package velrato.android.virtuagym.structure.domain.api.coach.note.jsonmodel;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class MemberNoteJsonModel$$JsonObjectMapper extends JsonMapper<MemberNoteJsonModel> {

    @Override
    public MemberNoteJsonModel parse(JsonParser jsonParser) throws IOException {
        MemberNoteJsonModel instance = new MemberNoteJsonModel();
        // A parser not yet advanced has no current token, so it is moved onto the first one before
        // the object check.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Any other value, such as null or an array, is skipped and yields null.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Passes over a nested object or array that parseField left unread, so the next loop
            // step lands on a key; scalars are unaffected.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(MemberNoteJsonModel instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("note_id".equals(fieldName)) {
            // Boxed so JSON null stays null; serialize then leaves the key out.
            instance.note_id = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Long.valueOf(jsonParser.getValueAsLong());
        } else if ("member_id".equals(fieldName)) {
            instance.member_id = jsonParser.getValueAsLong();
        } else if ("club_id".equals(fieldName)) {
            instance.club_id = jsonParser.getValueAsLong();
        } else if ("note_text".equals(fieldName)) {
            instance.note_text = jsonParser.getValueAsString((String) null);
        } else if ("note_type".equals(fieldName)) {
            instance.note_type = jsonParser.getValueAsString((String) null);
        } else if ("timestamp_edit".equals(fieldName)) {
            instance.timestamp_edit = jsonParser.getValueAsLong();
        } else if ("deleted".equals(fieldName)) {
            instance.deleted = jsonParser.getValueAsInt();
        }
    }

    @Override
    public void serialize(MemberNoteJsonModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (object.note_id != null) {
            jsonGenerator.writeNumberField("note_id", object.note_id);
        }
        jsonGenerator.writeNumberField("member_id", object.member_id);
        jsonGenerator.writeNumberField("club_id", object.club_id);
        if (object.note_text != null) {
            jsonGenerator.writeStringField("note_text", object.note_text);
        }
        if (object.note_type != null) {
            jsonGenerator.writeStringField("note_type", object.note_type);
        }
        jsonGenerator.writeNumberField("timestamp_edit", object.timestamp_edit);
        jsonGenerator.writeNumberField("deleted", object.deleted);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
