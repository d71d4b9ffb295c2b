/*
 * Reads and writes the outer answer of the device-limit request, an object whose result key holds
 * the device list. The nested object is handed whole to the device-list mapper. parse uses the
 * same key-by-key loop as the other mappers, and serialize writes result only when it is set.
 */
package velrato.android.common.structure.domain.api.access.limiteddevice;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class LimitedDeviceResultJsonModel$$JsonObjectMapper extends JsonMapper<LimitedDeviceResultJsonModel> {
    /**
     * Looked up once when the class is initialised and shared by parse and serialize.
     */
    private static final JsonMapper<LimitedDeviceListJsonModel> ELEMENT_MAPPER = LoganSquare.mapperFor(LimitedDeviceListJsonModel.class);

    @Override
    public LimitedDeviceResultJsonModel parse(JsonParser jsonParser) throws IOException {
        LimitedDeviceResultJsonModel instance = new LimitedDeviceResultJsonModel();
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
            // After the nested mapper has read result, the parser stands on that object's
            // END_OBJECT, where this does nothing. The next nextToken then reaches the following
            // key.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(LimitedDeviceResultJsonModel instance, String fieldName, JsonParser jsonParser) throws IOException {
        // The nested mapper starts on the current START_OBJECT and reads through its END_OBJECT. A
        // non-object value such as JSON null gives a null result.
        if ("result".equals(fieldName)) {
            instance.result = ELEMENT_MAPPER.parse(jsonParser);
        }
    }

    @Override
    public void serialize(LimitedDeviceResultJsonModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (object.result != null) {
            // The key is written first. Passing true makes the nested mapper add the inner braces,
            // giving {"result":{...}}.
            jsonGenerator.writeFieldName("result");
            ELEMENT_MAPPER.serialize(object.result, jsonGenerator, true);
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
