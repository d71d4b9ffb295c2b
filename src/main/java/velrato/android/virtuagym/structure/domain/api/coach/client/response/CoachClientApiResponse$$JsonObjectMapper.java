/*
 * Parses a response envelope whose result key holds a list of coach clients. The result array is
 * read element by element with the client model mapper, and every other key goes to the
 * BaseApiResponse mapper, so the parent's fields land on the same instance. serialize writes
 * result first, then lets the parent mapper add its own fields inside the same braces.
 */
package velrato.android.virtuagym.structure.domain.api.coach.client.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import velrato.android.common.structure.data.api.response.BaseApiResponse;
import velrato.android.virtuagym.structure.domain.api.coach.client.jsonmodel.CoachClientJsonModel;

import java.io.IOException;
import java.util.ArrayList;

public final class CoachClientApiResponse$$JsonObjectMapper extends JsonMapper<CoachClientApiResponse> {
    /**
     * Static, so all instances share one element mapper, looked up once when the class loads.
     */
    private static final JsonMapper<CoachClientJsonModel> MODEL_MAPPER = LoganSquare.mapperFor(CoachClientJsonModel.class);
    /**
     * Mapper for the generic parent type; it handles every key except result.
     */
    public JsonMapper<BaseApiResponse<CoachClientJsonModel>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<BaseApiResponse<CoachClientJsonModel>>() {});

    @Override
    public CoachClientApiResponse parse(JsonParser jsonParser) throws IOException {
        CoachClientApiResponse instance = new CoachClientApiResponse();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // A top-level null or array gives a null response, not an empty one.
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
    public void parseField(CoachClientApiResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("result".equals(fieldName)) {
            // Any other value, such as null or an object, leaves result null rather than an empty
            // list; the caller's skipChildren then steps over an object.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<CoachClientJsonModel> collection = new ArrayList<>();
                // Each step leaves the parser on an element's first token, and the model mapper
                // reads through that element's closing brace. A JSON null element is added as
                // null, so [ {…}, null ] gives a list of size 2.
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    collection.add(MODEL_MAPPER.parse(jsonParser));
                }
                instance.result = collection;
            } else {
                instance.result = null;
            }
        } else {
            // Keys this class doesn't know go to the parent, which stores the ones it knows and
            // ignores the rest.
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(CoachClientApiResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (object.result != null) {
            jsonGenerator.writeArrayFieldStart("result");
            for (CoachClientJsonModel element : object.result) {
                // Null elements are dropped on write, so a list of a, null and b is written as two
                // objects.
                if (element != null) {
                    MODEL_MAPPER.serialize(element, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        // Passing false puts the parent's fields inside this object's braces, after result.
        parentObjectMapper.serialize(object, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
