/*
 * Converts a coach-profile detail response between JSON and CoachProfileDetailApiResponse using
 * LoganSquare on top of the Jackson streaming parser and generator. parse walks the object's
 * members and hands each one to parseField. parseField reads the "result" member as one nested
 * coach profile and passes every other key to the mapper of the generic BaseApiResponse parent.
 * serialize writes "result" first and then lets the parent mapper write its own members inside the
 * same pair of braces.
 */
package velrato.android.common.structure.domain.api.coachprofiledetail.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import velrato.android.common.structure.data.api.response.BaseApiResponse;
import velrato.android.common.structure.domain.api.coachprofile.jsonmodel.CoachProfileJsonModel;

import java.io.IOException;

public final class CoachProfileDetailApiResponse$$JsonObjectMapper extends JsonMapper<CoachProfileDetailApiResponse> {
    /**
     * Looked up once when this class is initialised and shared by every parse and serialize call
     * that handles the nested profile.
     */
    public static final JsonMapper<CoachProfileJsonModel> VELRATO_ANDROID_COMMON_STRUCTURE_DOMAIN_API_COACHPROFILE_JSONMODEL_COACHPROFILEJSONMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(CoachProfileJsonModel.class);
    /**
     * The anonymous ParameterizedType subclass keeps the CoachProfileJsonModel type argument at
     * runtime, so LoganSquare can find the mapper for the parameterized parent; all keys other
     * than "result" go through it.
     */
    public JsonMapper<BaseApiResponse<CoachProfileJsonModel>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<BaseApiResponse<CoachProfileJsonModel>>() {});

    @Override
    public CoachProfileDetailApiResponse parse(JsonParser jsonParser)  throws IOException {
        CoachProfileDetailApiResponse instance = new CoachProfileDetailApiResponse();
        // A parser that has not been advanced yet has no current token, so it is stepped once.
        // When this mapper is called for a nested value, the parser already sits on that value's
        // first token.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Anything other than an object, such as JSON null or an array, is skipped as a whole and
        // gives null rather than an empty instance.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        // Each pass starts on a FIELD_NAME token and moves to its value before parseField runs.
        // skipChildren then passes over any object or array that parseField left unread, so the
        // next nextToken reaches the following key.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(CoachProfileDetailApiResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("result".equals(fieldName)) {
            instance.result = VELRATO_ANDROID_COMMON_STRUCTURE_DOMAIN_API_COACHPROFILE_JSONMODEL_COACHPROFILEJSONMODEL__JSONOBJECTMAPPER.parse(jsonParser);
            return;
        }
        parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }

    @Override
    public void serialize(CoachProfileDetailApiResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // A null profile leaves the "result" key out instead of writing JSON null.
        if (object.result != null) {
            jsonGenerator.writeFieldName("result");
            VELRATO_ANDROID_COMMON_STRUCTURE_DOMAIN_API_COACHPROFILE_JSONMODEL_COACHPROFILEJSONMODEL__JSONOBJECTMAPPER.serialize(object.result, jsonGenerator, true);
        }
        // false tells the parent mapper not to open or close an object, so its members join the
        // braces written here.
        parentObjectMapper.serialize(object, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
