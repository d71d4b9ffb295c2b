/*
 * Maps the comment-list response envelope to and from JSON. parse loops over the top-level keys.
 * parseField builds the "result" array by handing each element to the shared comment mapper, and
 * gives every other key to the mapper of the generic BaseApiResponse parent. serialize writes the
 * array and then calls the parent mapper without braces, so the parent's members land in the same
 * object.
 */
package velrato.android.common.structure.domain.api.comment.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import velrato.android.common.structure.data.api.response.BaseApiResponse;
import velrato.android.common.structure.domain.api.comment.jsonmodel.CommentJsonModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CommentApiResponse$$JsonObjectMapper extends JsonMapper<CommentApiResponse> {
    public static final JsonMapper<CommentJsonModel> VELRATO_ANDROID_COMMON_STRUCTURE_DOMAIN_API_COMMENT_JSONMODEL_COMMENTJSONMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(CommentJsonModel.class);
    /**
     * The ParameterizedType subclass keeps the CommentJsonModel argument at runtime so the
     * parent's generic mapper can be found; it handles every key except "result".
     */
    public JsonMapper<BaseApiResponse<CommentJsonModel>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<BaseApiResponse<CommentJsonModel>>() {});

    @Override
    public CommentApiResponse parse(JsonParser jsonParser) throws IOException {
        CommentApiResponse instance = new CommentApiResponse();
        // Steps a fresh parser onto its first token. A nested call already sits on the value.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        // parseField leaves the parser on the last token of the value it read, which is END_ARRAY
        // for "result". skipChildren only moves past containers that were left unread.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(CommentApiResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("result".equals(fieldName)) {
            // A "result" that is JSON null, an object or a scalar sets the list to null; when the
            // value is an object, the skipChildren call in parse then passes over its body.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<CommentJsonModel> collection = new ArrayList<>();
                // Each nextToken lands on an element's first token, and the comment mapper reads
                // through that element's END_OBJECT. A JSON null or a scalar element comes back as
                // null, so [{...}, null] gives a list of two with a null second entry.
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    CommentJsonModel item = VELRATO_ANDROID_COMMON_STRUCTURE_DOMAIN_API_COMMENT_JSONMODEL_COMMENTJSONMODEL__JSONOBJECTMAPPER.parse(jsonParser);
                    collection.add(item);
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
    public void serialize(CommentApiResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        List<CommentJsonModel> lstResult = object.result;
        // A null list leaves out the key, while an empty list is written as [].
        if (lstResult != null) {
            jsonGenerator.writeFieldName("result");
            jsonGenerator.writeStartArray();
            Iterator<CommentJsonModel> it = lstResult.iterator();
            while (it.hasNext()) {
                CommentJsonModel _item = it.next();
                // Null entries are not written, so the two-element list [{...}, null] from parsing
                // is written back with one element.
                if (_item != null) {
                    VELRATO_ANDROID_COMMON_STRUCTURE_DOMAIN_API_COMMENT_JSONMODEL_COMMENTJSONMODEL__JSONOBJECTMAPPER.serialize(_item, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        // false makes the parent write only its members, with no extra braces, inside this object.
        parentObjectMapper.serialize(object, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
