/*
 * Converts ElraLorApiResponse to and from JSON. The result array is handled here, and every other
 * key goes to the mapper for BaseApiResponse<ElraLorJsonModel>. parse walks the object key by key,
 * and parseField sends each result entry through the shared ElraLorJsonModel mapper. serialize
 * writes result first, then has the parent mapper add its fields to the same object, so the output
 * is one flat JSON object.
 */
package velrato.android.common.structure.domain.api.elralor.response;

import java.io.IOException;
import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import velrato.android.common.structure.data.api.response.BaseApiResponse;
import velrato.android.common.structure.domain.api.elralor.jsonmodel.ElraLorJsonModel;

import java.util.ArrayList;
import java.util.List;

public final class ElraLorApiResponse$$JsonObjectMapper extends JsonMapper<ElraLorApiResponse> {
    /**
     * Shared mapper for each element of the result array, used when reading and when writing.
     */
    public static final JsonMapper<ElraLorJsonModel> VELRATO_ANDROID_COMMON_STRUCTURE_DOMAIN_API_ELRALOR_JSONMODEL_PLANDEFINITIONJSONMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(ElraLorJsonModel.class);
    /**
     * Mapper for the base response type, found through an anonymous ParameterizedType subclass so
     * its generic argument is kept at runtime; it handles the fields ElraLorApiResponse inherits.
     */
    public JsonMapper<BaseApiResponse<ElraLorJsonModel>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<BaseApiResponse<ElraLorJsonModel>>() {});

    /**
     * Returns null for a value that is not a JSON object; otherwise fills a new instance one key
     * at a time and skips any nested value left unread.
     */
    @Override
    public ElraLorApiResponse parse(JsonParser jsonParser) throws IOException {
        ElraLorApiResponse instance = new ElraLorApiResponse();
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
    public void parseField(ElraLorApiResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
        // Entries keep their JSON order; a result that is not an array sets the field to null, so
        // getResults then returns null.
        if ("result".equals(fieldName)) {
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<ElraLorJsonModel> collection1;
                for (collection1 = new ArrayList<ElraLorJsonModel>(); jsonParser.nextToken() != JsonToken.END_ARRAY; ) {
                    ElraLorJsonModel value = VELRATO_ANDROID_COMMON_STRUCTURE_DOMAIN_API_ELRALOR_JSONMODEL_PLANDEFINITIONJSONMODEL__JSONOBJECTMAPPER.parse(jsonParser);
                    collection1.add(value);
                }
                instance.result = collection1;
            } else {
                instance.result = null;
            }
        } else {
            // Any key other than result goes to the parent mapper, which handles the inherited
            // fields.
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(ElraLorApiResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }

        List<ElraLorJsonModel> lits = object.result;
        if (lits != null) {
            jsonGenerator.writeFieldName("result");
            jsonGenerator.writeStartArray();

            for (ElraLorJsonModel lits_entry : lits) {
                if (lits_entry != null) {
                    VELRATO_ANDROID_COMMON_STRUCTURE_DOMAIN_API_ELRALOR_JSONMODEL_PLANDEFINITIONJSONMODEL__JSONOBJECTMAPPER.serialize(lits_entry, jsonGenerator, true);
                }
            }

            jsonGenerator.writeEndArray();
        }

        // Passing false keeps the parent mapper from opening or closing an object, so its fields
        // land in the object opened above, after result.
        parentObjectMapper.serialize(object, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
