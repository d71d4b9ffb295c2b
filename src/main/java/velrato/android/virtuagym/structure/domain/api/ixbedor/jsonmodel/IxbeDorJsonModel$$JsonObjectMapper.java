/*
 * Reads and writes an IxbeDorJsonModel as a flat JSON object. parse steps through the object's
 * keys and passes each value to parseField, which fills the eight known keys and ignores any
 * other; serialize writes them back in a fixed order. The string fields are written only when
 * non-null, while club_id, joined and deleted are always written, so a model read from an object
 * missing them comes back with 0 or false.
 */
package velrato.android.virtuagym.structure.domain.api.ixbedor.jsonmodel;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class IxbeDorJsonModel$$JsonObjectMapper extends JsonMapper<IxbeDorJsonModel> {

    @Override
    public IxbeDorJsonModel parse(JsonParser jsonParser) throws IOException {
        IxbeDorJsonModel instance = new IxbeDorJsonModel();
        // An unadvanced parser has no current token yet, so it is stepped onto the first before
        // checking for an object.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Skips any nested array or object value left unread, keeping the loop aligned on the
            // next key.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(IxbeDorJsonModel instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("guid".equals(fieldName)) {
            instance.guid = jsonParser.getValueAsString((String) null);
        } else if ("club_id".equals(fieldName)) {
            instance.club_id = jsonParser.getValueAsLong();
        } else if ("name".equals(fieldName)) {
            instance.name = jsonParser.getValueAsString((String) null);
        } else if ("start".equals(fieldName)) {
            // start and end are kept as the text received; nothing here parses or checks their
            // format.
            instance.start = jsonParser.getValueAsString((String) null);
        } else if ("end".equals(fieldName)) {
            instance.end = jsonParser.getValueAsString((String) null);
        } else if ("location".equals(fieldName)) {
            instance.location = jsonParser.getValueAsString((String) null);
        } else if ("joined".equals(fieldName)) {
            // Reads the value as a boolean; null or a value that cannot be read as one leaves
            // joined false.
            instance.joined = jsonParser.getValueAsBoolean();
        } else if ("deleted".equals(fieldName)) {
            instance.deleted = jsonParser.getValueAsInt();
        }
    }

    @Override
    public void serialize(IxbeDorJsonModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (object.guid != null) {
            jsonGenerator.writeStringField("guid", object.guid);
        }
        jsonGenerator.writeNumberField("club_id", object.club_id);
        if (object.name != null) {
            jsonGenerator.writeStringField("name", object.name);
        }
        if (object.start != null) {
            jsonGenerator.writeStringField("start", object.start);
        }
        if (object.end != null) {
            jsonGenerator.writeStringField("end", object.end);
        }
        if (object.location != null) {
            jsonGenerator.writeStringField("location", object.location);
        }
        jsonGenerator.writeBooleanField("joined", object.joined);
        jsonGenerator.writeNumberField("deleted", object.deleted);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
