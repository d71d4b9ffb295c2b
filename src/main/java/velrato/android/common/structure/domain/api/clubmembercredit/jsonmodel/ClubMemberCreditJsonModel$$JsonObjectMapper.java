/*
 * Converts ClubMemberCreditJsonModel to and from JSON with Jackson's streaming parser and
 * generator. parse walks one object token by token and hands each field to parseField, which sets
 * the matching public field; serialize writes the fields back under the same keys. Unknown keys
 * are skipped, and absent keys leave the Java defaults 0, false or null.
 */
package velrato.android.common.structure.domain.api.clubmembercredit.jsonmodel;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ClubMemberCreditJsonModel$$JsonObjectMapper extends JsonMapper<ClubMemberCreditJsonModel> {

    @Override
    public ClubMemberCreditJsonModel parse(JsonParser jsonParser) throws IOException {
        ClubMemberCreditJsonModel instance = new ClubMemberCreditJsonModel();
        // At the start of a stream no token has been read yet, so the parser is first moved onto
        // one.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // A JSON null, an array or any other non-object value is skipped whole and yields null
        // instead of an empty model.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // parseField leaves the parser on the value; for an unknown key holding an object or
            // array this jumps past it, and for a scalar it does nothing.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(ClubMemberCreditJsonModel instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("club_id".equals(fieldName)) {
            instance.club_id = jsonParser.getValueAsLong();
        } else if ("credit_amount".equals(fieldName)) {
            instance.credit_amount = jsonParser.getValueAsInt();
        } else if ("credit_unlimited".equals(fieldName)) {
            instance.credit_unlimited = jsonParser.getValueAsBoolean();
        } else if ("member_id".equals(fieldName)) {
            instance.member_id = jsonParser.getValueAsLong();
        } else if ("service_name".equals(fieldName)) {
            // getValueAsString(null) gives null for a JSON null, so the field stays null.
            instance.service_name = jsonParser.getValueAsString(null);
        } else if ("service_type".equals(fieldName)) {
            instance.service_type = jsonParser.getValueAsString(null);
        }
    }

    @Override
    public void serialize(ClubMemberCreditJsonModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        // With writeStartAndEnd false, a caller that already opened an object can add these fields
        // to it.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // Numbers and the boolean are always written, even at 0 or false, while the strings below
        // are left out when null.
        jsonGenerator.writeNumberField("club_id", object.club_id);
        jsonGenerator.writeNumberField("credit_amount", object.credit_amount);
        jsonGenerator.writeBooleanField("credit_unlimited", object.credit_unlimited);
        jsonGenerator.writeNumberField("member_id", object.member_id);
        if (object.service_name != null) {
            jsonGenerator.writeStringField("service_name", object.service_name);
        }
        if (object.service_type != null) {
            jsonGenerator.writeStringField("service_type", object.service_type);
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
