/*
 * Converts CoachProfileProductJsonModel to and from JSON with Jackson's streaming API. parse reads
 * one object and passes each of its fields to parseField, which fills the three strings; serialize
 * writes those strings back, each only when non-null.
 */
package velrato.android.common.structure.domain.api.coachprofile.jsonmodel;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class CoachProfileProductJsonModel$$JsonObjectMapper extends JsonMapper<CoachProfileProductJsonModel> {

    @Override
    public CoachProfileProductJsonModel parse(JsonParser jsonParser) throws IOException {
        CoachProfileProductJsonModel instance = new CoachProfileProductJsonModel();
        // Leaves the parser where it is when a token is already current, as when the profile
        // mapper calls parse on an array element.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // For a non-object element such as null this returns null, which the profile mapper adds
        // to its list as is.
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
    public void parseField(CoachProfileProductJsonModel instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("currency_sign".equals(fieldName)) {
            instance.currency_sign = jsonParser.getValueAsString(null);
        } else if ("name".equals(fieldName)) {
            instance.name = jsonParser.getValueAsString(null);
        } else if ("price".equals(fieldName)) {
            // The price stays text: getValueAsString turns a JSON number into its text too, so 9.5
            // is read as "9.5".
            instance.price = jsonParser.getValueAsString(null);
        }
    }

    @Override
    public void serialize(CoachProfileProductJsonModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (object.currency_sign != null) {
            jsonGenerator.writeStringField("currency_sign", object.currency_sign);
        }
        if (object.name != null) {
            jsonGenerator.writeStringField("name", object.name);
        }
        if (object.price != null) {
            jsonGenerator.writeStringField("price", object.price);
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
