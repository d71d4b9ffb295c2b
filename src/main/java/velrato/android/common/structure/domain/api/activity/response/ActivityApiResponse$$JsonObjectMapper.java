/*
 * Converts an ActivityApiResponse to and from a single JSON object. The result key is read here as
 * an array, with each element passed to the ActivityJsonModel mapper. Every other key goes to the
 * mapper for BaseApiResponse<ActivityJsonModel>. parse runs the token loop and calls parseField
 * once per key. serialize writes result first and then lets the parent mapper add its own fields
 * inside the same braces.
 */
package velrato.android.common.structure.domain.api.activity.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import velrato.android.common.structure.data.api.response.BaseApiResponse;
import velrato.android.common.structure.domain.api.activity.jsonmodel.ActivityJsonModel;

import java.io.IOException;
import java.util.ArrayList;

public final class ActivityApiResponse$$JsonObjectMapper extends JsonMapper<ActivityApiResponse> {
    private static final JsonMapper<ActivityJsonModel> VELRATO_ANDROID_COMMON_STRUCTURE_DOMAIN_API_ACTIVITY_JSONMODEL_ACTIVITYJSONMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(ActivityJsonModel.class);
    /**
     * The anonymous ParameterizedType subclass keeps the generic argument at runtime, so
     * LoganSquare can find the mapper for BaseApiResponse of ActivityJsonModel rather than for a
     * raw type.
     */
    public JsonMapper<BaseApiResponse<ActivityJsonModel>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<BaseApiResponse<ActivityJsonModel>>() {});

    @Override
    public ActivityApiResponse parse(JsonParser jsonParser) throws IOException {
        ActivityApiResponse instance = new ActivityApiResponse();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Any value other than an object, such as a bare array or JSON null, returns null.
        // skipChildren first moves past a whole array so the parser stays aligned for the caller.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Skips a nested value that parseField left unread, for example an unknown key holding
            // an object. After the result loop the parser already sits on END_ARRAY, so this call
            // does nothing there.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(ActivityApiResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("result".equals(fieldName)) {
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<ActivityJsonModel> collection = new ArrayList<>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    collection.add(VELRATO_ANDROID_COMMON_STRUCTURE_DOMAIN_API_ACTIVITY_JSONMODEL_ACTIVITYJSONMODEL__JSONOBJECTMAPPER.parse(jsonParser));
                }
                instance.result = collection;
            } else {
                // A value that is not an array, JSON null included, leaves result null rather than
                // an empty list.
                instance.result = null;
            }
        } else {
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(ActivityApiResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (object.result != null) {
            jsonGenerator.writeArrayFieldStart("result");
            for (ActivityJsonModel element : object.result) {
                // Null list entries are skipped, so a list [a, null, b] is written as a
                // two-element array.
                if (element != null) {
                    VELRATO_ANDROID_COMMON_STRUCTURE_DOMAIN_API_ACTIVITY_JSONMODEL_ACTIVITYJSONMODEL__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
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
