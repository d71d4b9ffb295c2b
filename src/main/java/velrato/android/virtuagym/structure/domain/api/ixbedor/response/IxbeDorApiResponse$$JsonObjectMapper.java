/*
 * Reads and writes the envelope for booked club events. Under the result key each array item is
 * parsed by MODEL_MAPPER into an IxbeDorJsonModel; any other key goes to the generic base
 * response's mapper, which owns those fields. serialize writes result first and then has the base
 * mapper add its fields inside the same object.
 */
package velrato.android.virtuagym.structure.domain.api.ixbedor.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import velrato.android.common.structure.data.api.response.BaseApiResponse;
import velrato.android.virtuagym.structure.domain.api.ixbedor.jsonmodel.IxbeDorJsonModel;

import java.io.IOException;
import java.util.ArrayList;

public final class IxbeDorApiResponse$$JsonObjectMapper extends JsonMapper<IxbeDorApiResponse> {
    /**
     * One shared item mapper, looked up from LoganSquare when this class is loaded.
     */
    private static final JsonMapper<IxbeDorJsonModel> MODEL_MAPPER = LoganSquare.mapperFor(IxbeDorJsonModel.class);
    public JsonMapper<BaseApiResponse<IxbeDorJsonModel>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<BaseApiResponse<IxbeDorJsonModel>>() {});

    @Override
    public IxbeDorApiResponse parse(JsonParser jsonParser) throws IOException {
        IxbeDorApiResponse instance = new IxbeDorApiResponse();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Anything but an object, JSON null included, is skipped and the whole response parses as
        // null.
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
    public void parseField(IxbeDorApiResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("result".equals(fieldName)) {
            // Any non-array result, such as JSON null or an object, leaves the list null rather
            // than throwing.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<IxbeDorJsonModel> collection = new ArrayList<>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    // Items that are not objects come back as null and are still added, so the
                    // list can contain null entries.
                    collection.add(MODEL_MAPPER.parse(jsonParser));
                }
                instance.result = collection;
            } else {
                instance.result = null;
            }
        } else {
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(IxbeDorApiResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (object.result != null) {
            jsonGenerator.writeArrayFieldStart("result");
            for (IxbeDorJsonModel element : object.result) {
                // Null entries are skipped when writing, so a two-item list with one null is
                // written as a one-item array.
                if (element != null) {
                    MODEL_MAPPER.serialize(element, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        parentObjectMapper.serialize(object, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
