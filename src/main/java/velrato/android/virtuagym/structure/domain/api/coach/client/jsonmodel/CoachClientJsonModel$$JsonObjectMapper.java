/*
 * Reads and writes a coach's client object with Jackson's streaming parser and generator, as
 * LoganSquare's mapper for that model. parse moves onto the opening brace, then for each key it
 * steps onto the value and hands it to parseField, which stores the seven known keys and ignores
 * the rest. serialize writes the same keys back and leaves out null references. user_id and
 * member_id keep a JSON null as null, while club_id and active are coerced to numbers.
 */
package velrato.android.virtuagym.structure.domain.api.coach.client.jsonmodel;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class CoachClientJsonModel$$JsonObjectMapper extends JsonMapper<CoachClientJsonModel> {

    @Override
    public CoachClientJsonModel parse(JsonParser jsonParser) throws IOException {
        CoachClientJsonModel instance = new CoachClientJsonModel();
        // A fresh parser has no current token yet, so one step moves it onto the first token; a
        // parser already positioned by an outer mapper is left where it is.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Any value other than an object, including JSON null or an array, is skipped whole and
        // gives null instead of an empty model.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Jumps past an object or array value that parseField did not read, so an unknown
            // nested key can't derail the loop; on a scalar value it does nothing.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(CoachClientJsonModel instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("user_id".equals(fieldName)) {
            // Boxed, so a JSON null stays null instead of becoming 0; a numeric string such as
            // "42" is coerced to 42.
            instance.user_id = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Long.valueOf(jsonParser.getValueAsLong());
        } else if ("member_id".equals(fieldName)) {
            instance.member_id = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Long.valueOf(jsonParser.getValueAsLong());
        } else if ("club_id".equals(fieldName)) {
            // Primitive field: a null or non-numeric value is stored as 0.
            instance.club_id = jsonParser.getValueAsLong();
        } else if ("active".equals(fieldName)) {
            instance.active = jsonParser.getValueAsInt();
        } else if ("firstname".equals(fieldName)) {
            // Returns null for JSON null, objects and arrays; numbers and booleans come back as
            // their text.
            instance.firstname = jsonParser.getValueAsString(null);
        } else if ("lastname".equals(fieldName)) {
            instance.lastname = jsonParser.getValueAsString(null);
        } else if ("email".equals(fieldName)) {
            instance.email = jsonParser.getValueAsString(null);
        }
    }

    @Override
    public void serialize(CoachClientJsonModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        // False when an enclosing mapper writes the braces itself.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (object.user_id != null) {
            jsonGenerator.writeNumberField("user_id", object.user_id);
        }
        if (object.member_id != null) {
            jsonGenerator.writeNumberField("member_id", object.member_id);
        }
        // Primitives are always written, so a club_id missing from the input comes back out as 0.
        jsonGenerator.writeNumberField("club_id", object.club_id);
        jsonGenerator.writeNumberField("active", object.active);
        if (object.firstname != null) {
            jsonGenerator.writeStringField("firstname", object.firstname);
        }
        if (object.lastname != null) {
            jsonGenerator.writeStringField("lastname", object.lastname);
        }
        if (object.email != null) {
            jsonGenerator.writeStringField("email", object.email);
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
