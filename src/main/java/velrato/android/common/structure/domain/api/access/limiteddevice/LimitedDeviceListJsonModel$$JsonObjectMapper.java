/*
 * Reads and writes the device-list object, whose one key installs_available_for_swap holds an
 * array of install entries. Each element is handed to the install-entry mapper, which is looked up
 * from LoganSquare once and kept in a static field. parse uses the same key-by-key loop as the
 * other mappers. parseField builds the list itself, and serialize writes the array back without
 * its null entries.
 */
package velrato.android.common.structure.domain.api.access.limiteddevice;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;

public final class LimitedDeviceListJsonModel$$JsonObjectMapper extends JsonMapper<LimitedDeviceListJsonModel> {
    /**
     * Looked up once when the class is initialised and shared by parse and serialize.
     */
    private static final JsonMapper<InstallAvailableForSwapJsonModel> ELEMENT_MAPPER = LoganSquare.mapperFor(InstallAvailableForSwapJsonModel.class);

    @Override
    public LimitedDeviceListJsonModel parse(JsonParser jsonParser) throws IOException {
        LimitedDeviceListJsonModel instance = new LimitedDeviceListJsonModel();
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
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(LimitedDeviceListJsonModel instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("installs_available_for_swap".equals(fieldName)) {
            // Only an array fills the field. Any other value, including JSON null, sets it to
            // null, and the parse loop's skipChildren then passes over an object value.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<InstallAvailableForSwapJsonModel> list = new ArrayList<>();
                // Each nextToken moves onto the next element's first token, and the element mapper
                // consumes it through its END_OBJECT. A non-object element is added as null. For
                // example, [{"install_guid":"a"}, null] gives a two-entry list whose second entry
                // is null.
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    list.add(ELEMENT_MAPPER.parse(jsonParser));
                }
                // An empty array gives an empty list, not null.
                instance.installs_available_for_swap = list;
            } else {
                instance.installs_available_for_swap = null;
            }
        }
    }

    @Override
    public void serialize(LimitedDeviceListJsonModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // A null list leaves the key out, while an empty list writes an empty array.
        if (object.installs_available_for_swap != null) {
            jsonGenerator.writeArrayFieldStart("installs_available_for_swap");
            for (InstallAvailableForSwapJsonModel element : object.installs_available_for_swap) {
                // Null entries are dropped, so [entry, null] is written back as a one-element
                // array.
                if (element != null) {
                    // Passing true makes the element mapper open and close each element's own
                    // object.
                    ELEMENT_MAPPER.serialize(element, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
