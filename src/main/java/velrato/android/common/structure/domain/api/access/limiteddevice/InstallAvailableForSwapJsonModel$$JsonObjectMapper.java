/*
 * Reads and writes one install entry, an object whose only known key is install_guid, with
 * LoganSquare's streaming API. parse walks the object key by key, hands each value to parseField
 * and then skips whatever is left of that value, so unknown keys and nested values are passed
 * over. serialize writes the guid only when it is set.
 */
package velrato.android.common.structure.domain.api.access.limiteddevice;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class InstallAvailableForSwapJsonModel$$JsonObjectMapper extends JsonMapper<InstallAvailableForSwapJsonModel> {

    @Override
    public InstallAvailableForSwapJsonModel parse(JsonParser jsonParser) throws IOException {
        InstallAvailableForSwapJsonModel instance = new InstallAvailableForSwapJsonModel();
        // A fresh parser has no current token, so it is advanced once. When this runs inside an
        // array, the parser already stands on the element's START_OBJECT.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Anything other than an object, such as JSON null or a string, is skipped and gives null
        // instead of an instance.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            // Moves from the key to its value before parseField reads it.
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // After a scalar value this does nothing. After an object or array, it moves to that
            // value's end, so the next nextToken lands on the following key.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(InstallAvailableForSwapJsonModel instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("install_guid".equals(fieldName)) {
            // A JSON null or a non-scalar value leaves install_guid null.
            instance.install_guid = jsonParser.getValueAsString(null);
        }
    }

    @Override
    public void serialize(InstallAvailableForSwapJsonModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // A null guid is left out, so an entry without one is written as {}.
        if (object.install_guid != null) {
            jsonGenerator.writeStringField("install_guid", object.install_guid);
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
