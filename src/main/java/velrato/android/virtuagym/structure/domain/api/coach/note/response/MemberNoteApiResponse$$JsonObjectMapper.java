/*
 * Reads and writes the member note response envelope. The result key becomes a list of note models
 * parsed one by one through MODEL_MAPPER, and every other key is handed to the base response's
 * mapper, which owns those fields. serialize writes result first and then lets the base mapper add
 * its fields to the same open object.
 */
package velrato.android.virtuagym.structure.domain.api.coach.note.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import velrato.android.common.structure.data.api.response.BaseApiResponse;
import velrato.android.virtuagym.structure.domain.api.coach.note.jsonmodel.MemberNoteJsonModel;

import java.io.IOException;
import java.util.ArrayList;

public final class MemberNoteApiResponse$$JsonObjectMapper extends JsonMapper<MemberNoteApiResponse> {
    private static final JsonMapper<MemberNoteJsonModel> MODEL_MAPPER = LoganSquare.mapperFor(MemberNoteJsonModel.class);
    /**
     * ParameterizedType is needed to name the generic base class with its note type argument.
     */
    public JsonMapper<BaseApiResponse<MemberNoteJsonModel>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<BaseApiResponse<MemberNoteJsonModel>>() {});

    @Override
    public MemberNoteApiResponse parse(JsonParser jsonParser) throws IOException {
        MemberNoteApiResponse instance = new MemberNoteApiResponse();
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
    public void parseField(MemberNoteApiResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("result".equals(fieldName)) {
            // A result that is not an array, JSON null included, sets the list to null instead of
            // failing.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<MemberNoteJsonModel> collection = new ArrayList<>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    // An item that is not an object parses to null and is still added, so the list
                    // may hold nulls.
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
    public void serialize(MemberNoteApiResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (object.result != null) {
            jsonGenerator.writeArrayFieldStart("result");
            for (MemberNoteJsonModel element : object.result) {
                // Null items are dropped on output, so a list of three with one null reads back as
                // two.
                if (element != null) {
                    MODEL_MAPPER.serialize(element, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        // false tells the base mapper to write into the object already open here instead of
        // starting its own.
        parentObjectMapper.serialize(object, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
