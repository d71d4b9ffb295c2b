/*
 * Maps the response envelope whose "result" key holds an array of BribeRioJsonModel objects.
 * parseField reads "result" itself, one element at a time through the model mapper, and forwards
 * every other key to the mapper of the parent type BaseApiResponse<BribeRioJsonModel>. serialize
 * writes the result array first, then lets the parent mapper add its own output inside the same
 * object.
 */
package velrato.android.common.structure.domain.api.briberio.response;

import generated.outline.json.helper.DialogHelper;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import velrato.android.common.structure.data.api.response.BaseApiResponse;
import velrato.android.common.structure.domain.api.briberio.jsonmodel.BribeRioJsonModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class BribeRioApiResponse$$JsonObjectMapper extends JsonMapper<BribeRioApiResponse> {

    /**
     * Looked up once when the class loads and shared by every instance; it handles each array
     * element when reading and when writing.
     */
    public static final JsonMapper<BribeRioJsonModel> VELRATO_ANDROID_COMMON_STRUCTURE_DOMAIN_API_BRIBERIO_JSONMODEL_PLANINSTANCEJSONMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(BribeRioJsonModel.class);
    /**
     * Resolved through a ParameterizedType so that the generic parent gets a mapper bound to its
     * element type; it receives every key this class does not handle.
     */
    public JsonMapper<BaseApiResponse<BribeRioJsonModel>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<BaseApiResponse<BribeRioJsonModel>>() {});

    @Override
    public BribeRioApiResponse parse(JsonParser jsonParser) throws IOException {
        BribeRioApiResponse instance = new BribeRioApiResponse();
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
    public void parseField(BribeRioApiResponse objectInstance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("result".equals(fieldName)) {
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<BribeRioJsonModel> collection1 = new ArrayList<BribeRioJsonModel>();
                // Each element is parsed from its own START_OBJECT. A null element makes the model
                // mapper return null, which is still added, so [{...}, null] gives a list of size
                // 2.
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    BribeRioJsonModel item1 = VELRATO_ANDROID_COMMON_STRUCTURE_DOMAIN_API_BRIBERIO_JSONMODEL_PLANINSTANCEJSONMODEL__JSONOBJECTMAPPER.parse(jsonParser);
                    collection1.add(item1);
                }
                objectInstance.result = collection1;
            } else {
                objectInstance.result = null;
            }
        } else {
            parentObjectMapper.parseField(objectInstance, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(BribeRioApiResponse objectInstance, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        
        List<BribeRioJsonModel> lparamresult = objectInstance.result;
        // When the list is null, no "result" key is written at all.
        if (lparamresult != null) {
            // Writes the field name, opens the array and iterates the list
            Iterator iterator = DialogHelper.startArrayField(jsonGenerator, "result", lparamresult);
            while (iterator.hasNext()) {
                BribeRioJsonModel cacheresult = (BribeRioJsonModel) iterator.next();
                // Null entries are dropped on output, so a list holding [a, null] writes a
                // one-element array.
                if (cacheresult != null) {
                    VELRATO_ANDROID_COMMON_STRUCTURE_DOMAIN_API_BRIBERIO_JSONMODEL_PLANINSTANCEJSONMODEL__JSONOBJECTMAPPER.serialize(cacheresult, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }

        // false, because this object is already open; it keeps the parent from opening or closing
        // a second object.
        parentObjectMapper.serialize(objectInstance, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
