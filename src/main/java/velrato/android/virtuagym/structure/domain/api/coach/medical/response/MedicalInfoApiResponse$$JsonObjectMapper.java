/*
 * Parses a response envelope whose result key holds medical-info entries. The result array goes
 * through the entry mapper one element at a time, and every other key is given to the mapper of
 * BaseApiResponse, so one instance collects both sets of fields. serialize writes result and then
 * has the parent mapper write its own keys into the same object.
 */
package velrato.android.virtuagym.structure.domain.api.coach.medical.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import velrato.android.common.structure.data.api.response.BaseApiResponse;
import velrato.android.virtuagym.structure.domain.api.coach.medical.jsonmodel.MedicalInfoJsonModel;

import java.io.IOException;
import java.util.ArrayList;

public final class MedicalInfoApiResponse$$JsonObjectMapper extends JsonMapper<MedicalInfoApiResponse> {
    /**
     * Shared by all instances of this mapper and looked up only once.
     */
    private static final JsonMapper<MedicalInfoJsonModel> MODEL_MAPPER = LoganSquare.mapperFor(MedicalInfoJsonModel.class);
    /**
     * Covers all keys except result, both when reading and when writing.
     */
    public JsonMapper<BaseApiResponse<MedicalInfoJsonModel>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<BaseApiResponse<MedicalInfoJsonModel>>() {});

    @Override
    public MedicalInfoApiResponse parse(JsonParser jsonParser) throws IOException {
        MedicalInfoApiResponse instance = new MedicalInfoApiResponse();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Returns null for a top-level value that isn't an object.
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
    public void parseField(MedicalInfoApiResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("result".equals(fieldName)) {
            // Only an array fills result; null or any other value sets it to null, never to an
            // empty list.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<MedicalInfoJsonModel> collection = new ArrayList<>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    // Each call starts on the element's first token and stops on its closing
                    // token. An element that isn't an object is stored as null, which keeps the
                    // list's positions matching the server's array.
                    collection.add(MODEL_MAPPER.parse(jsonParser));
                }
                instance.result = collection;
            } else {
                instance.result = null;
            }
        } else {
            // Every key other than result is delegated, so the parent fields are read into this
            // same instance.
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(MedicalInfoApiResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (object.result != null) {
            jsonGenerator.writeArrayFieldStart("result");
            for (MedicalInfoJsonModel element : object.result) {
                // Null entries are skipped, so the written array can be shorter than the list.
                if (element != null) {
                    MODEL_MAPPER.serialize(element, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        // Passing false keeps the parent's keys inside this object instead of opening a new one.
        parentObjectMapper.serialize(object, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
