/*
 * Converts ClubMemberCreditHistoryJsonModel to and from JSON through Jackson's streaming API.
 * parse checks that the current token opens an object, then loops over its fields and lets
 * parseField copy each known key into the model; serialize writes the same keys in alphabetical
 * order. Unknown keys are passed over, and missing keys leave 0, false or null.
 */
package velrato.android.common.structure.domain.api.clubmembercredithistory.jsonmodel;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ClubMemberCreditHistoryJsonModel$$JsonObjectMapper extends JsonMapper<ClubMemberCreditHistoryJsonModel> {

    @Override
    public ClubMemberCreditHistoryJsonModel parse(JsonParser jsonParser) throws IOException {
        ClubMemberCreditHistoryJsonModel instance = new ClubMemberCreditHistoryJsonModel();
        // Needed when parse is handed a parser before any token was read.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // A non-object value, for example JSON null, is skipped and parse returns null.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Steps over the value of an unrecognised key when it is an object or array; a no-op
            // once parseField has read a scalar.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(ClubMemberCreditHistoryJsonModel instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("credit_amount".equals(fieldName)) {
            instance.credit_amount = jsonParser.getValueAsInt();
        } else if ("credit_unlimited".equals(fieldName)) {
            instance.credit_unlimited = jsonParser.getValueAsBoolean();
        } else if ("name".equals(fieldName)) {
            instance.name = jsonParser.getValueAsString(null);
        } else if ("notes".equals(fieldName)) {
            instance.notes = jsonParser.getValueAsString(null);
        } else if ("remaining_credits".equals(fieldName)) {
            // getValueAsInt yields 0 for a value it cannot convert, so a bad value reads the same
            // as no credits left.
            instance.remaining_credits = jsonParser.getValueAsInt();
        } else if ("timestamp".equals(fieldName)) {
            instance.timestamp = jsonParser.getValueAsLong();
        }
    }

    @Override
    public void serialize(ClubMemberCreditHistoryJsonModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        jsonGenerator.writeNumberField("credit_amount", object.credit_amount);
        jsonGenerator.writeBooleanField("credit_unlimited", object.credit_unlimited);
        // Null strings are omitted, so parsing the output gives null again, while the numeric
        // fields are always written.
        if (object.name != null) {
            jsonGenerator.writeStringField("name", object.name);
        }
        if (object.notes != null) {
            jsonGenerator.writeStringField("notes", object.notes);
        }
        jsonGenerator.writeNumberField("remaining_credits", object.remaining_credits);
        jsonGenerator.writeNumberField("timestamp", object.timestamp);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
