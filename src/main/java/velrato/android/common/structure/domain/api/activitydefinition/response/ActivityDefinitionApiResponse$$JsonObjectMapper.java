/*
 * Reads and writes ActivityDefinitionApiResponse as one JSON object. The result key is decoded
 * here as an array of ActivityDefinitionJsonModel through that type's mapper. Each other key is
 * handed to the mapper of the parent BaseApiResponse<ActivityDefinitionJsonModel>. parse owns the
 * token loop and calls parseField for every key. serialize emits result first, then has the parent
 * write its fields without braces so both share one object.
 */
package velrato.android.common.structure.domain.api.activitydefinition.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import velrato.android.common.structure.data.api.response.BaseApiResponse;
import velrato.android.common.structure.domain.api.activitydefinition.jsonmodel.ActivityDefinitionJsonModel;

import java.io.IOException;
import java.util.ArrayList;

public final class ActivityDefinitionApiResponse$$JsonObjectMapper extends JsonMapper<ActivityDefinitionApiResponse> {
    private static final JsonMapper<ActivityDefinitionJsonModel> VELRATO_ANDROID_COMMON_STRUCTURE_DOMAIN_API_ACTIVITYDEFINITION_JSONMODEL_ACTIVITYDEFINITIONJSONMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(ActivityDefinitionJsonModel.class);
    /**
     * Looked up through a ParameterizedType subclass, because such a subclass keeps the generic
     * type argument available at runtime.
     */
    public JsonMapper<BaseApiResponse<ActivityDefinitionJsonModel>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<BaseApiResponse<ActivityDefinitionJsonModel>>() {});

    @Override
    public ActivityDefinitionApiResponse parse(JsonParser jsonParser) throws IOException {
        ActivityDefinitionApiResponse instance = new ActivityDefinitionApiResponse();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // A top-level value that is not an object gives null. skipChildren first passes over an
        // array so the next read starts after it.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Consumes any object or array that parseField left unread, such as the value of an
            // unknown nested key. After the result array the parser is already on END_ARRAY, so
            // nothing happens there.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(ActivityDefinitionApiResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("result".equals(fieldName)) {
            // Only an array fills result. Null, a string or an object sets it to null, and an
            // empty array gives an empty list.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<ActivityDefinitionJsonModel> collection = new ArrayList<>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    collection.add(VELRATO_ANDROID_COMMON_STRUCTURE_DOMAIN_API_ACTIVITYDEFINITION_JSONMODEL_ACTIVITYDEFINITIONJSONMODEL__JSONOBJECTMAPPER.parse(jsonParser));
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
    public void serialize(ActivityDefinitionApiResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // When result is null the key is left out entirely instead of being written as JSON null.
        if (object.result != null) {
            jsonGenerator.writeArrayFieldStart("result");
            for (ActivityDefinitionJsonModel element : object.result) {
                if (element != null) {
                    VELRATO_ANDROID_COMMON_STRUCTURE_DOMAIN_API_ACTIVITYDEFINITION_JSONMODEL_ACTIVITYDEFINITIONJSONMODEL__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        // Passing false keeps the parent mapper from opening or closing its own object, so its
        // fields land beside result.
        parentObjectMapper.serialize(object, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
