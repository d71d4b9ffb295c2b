/*
 * Maps the four status fields of the shared response envelope to and from JSON with LoganSquare's
 * streaming parser and generator. parse consumes the value and returns null, so no envelope comes
 * out of this mapper on its own. parseField sets one field per key on an instance it is handed.
 * serialize writes the fields either as a complete object or, with writeStartAndEnd false, into an
 * object the caller has already opened.
 */
package velrato.android.common.structure.data.api.response;

import app.api.rx.JsonModel;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.bluelinelabs.logansquare.util.SimpleArrayMap;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;

/**
 * Reads and writes the status fields of a response. The class is abstract, so this mapper only
 * serves the response subclasses' mappers as their parent mapper; parse alone yields null.
 * LoganSquare builds it by reflection with (type, typeT, partialMappers), its only constructor.
 */
public final class BaseApiResponse$$JsonObjectMapper<T extends JsonModel> extends JsonMapper<BaseApiResponse<T>> {

    /**
     * Puts this instance into partialMappers under type before the constructor returns, so the map
     * holds it under the parameterized type it was built for.
     */
    public BaseApiResponse$$JsonObjectMapper(ParameterizedType type, ParameterizedType typeT, SimpleArrayMap<ParameterizedType, JsonMapper> partialMappers) {
        partialMappers.put(type, this);
    }

    @Override
    public BaseApiResponse<T> parse(JsonParser jsonParser) throws IOException {
        // On a START_OBJECT this moves past the matching END_OBJECT, which keeps the stream
        // aligned for whoever reads next. On a scalar it does nothing.
        jsonParser.skipChildren();
        return null;
    }

    @Override
    public void parseField(BaseApiResponse<T> instance, String fieldName, JsonParser jsonParser) throws IOException {
        // Keys other than these four change nothing here, and their values stay where they are for
        // the caller to skip.
        if ("result_count".equals(fieldName)) {
            // getValueAsLong gives 0 for a value it cannot convert, such as JSON null or
            // non-numeric text, instead of throwing.
            instance.result_count = jsonParser.getValueAsLong();
        } else if ("statuscode".equals(fieldName)) {
            instance.statuscode = jsonParser.getValueAsInt();
        } else if ("statusmessage".equals(fieldName)) {
            // A JSON null or a non-scalar value leaves statusmessage null.
            instance.statusmessage = jsonParser.getValueAsString(null);
        } else if ("timestamp".equals(fieldName)) {
            instance.timestamp = jsonParser.getValueAsLong();
        }
    }

    @Override
    public void serialize(BaseApiResponse<T> object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        // With writeStartAndEnd false, the fields go into an object the caller has already opened.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // The numeric fields are always written, so an unset one appears as 0. statusmessage is
        // left out when null rather than written as JSON null.
        jsonGenerator.writeNumberField("result_count", object.result_count);
        jsonGenerator.writeNumberField("statuscode", object.statuscode);
        if (object.statusmessage != null) {
            jsonGenerator.writeStringField("statusmessage", object.statusmessage);
        }
        jsonGenerator.writeNumberField("timestamp", object.timestamp);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
