/*
 * Reads and writes UserClubMemberJsonModel as a flat JSON object with three numeric ids and two
 * string ids. parse puts the parser on the object, then passes each field name and value to
 * parseField. parseField matches the five known names and ignores any other. serialize writes only
 * the non-null fields, in alphabetical order.
 */
package velrato.android.common.structure.domain.api.user.jsonmodel;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class UserClubMemberJsonModel$$JsonObjectMapper extends JsonMapper<UserClubMemberJsonModel> {

  @Override
  public UserClubMemberJsonModel parse(JsonParser jsonParser) throws IOException {
    UserClubMemberJsonModel instance = new UserClubMemberJsonModel();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A JSON null or any other value that is not an object yields null instead of an instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // parseField ignores unknown fields, so this skip discards any nested object or array they
      // hold.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void serialize(UserClubMemberJsonModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null fields are left out, not written as JSON null, so after a round trip an explicit null
    // and a missing key look the same.
    if (object.club_id != null) {
      jsonGenerator.writeFieldName("club_id");
      jsonGenerator.writeNumber(object.club_id.longValue());
    }
    if (object.external_member_id != null) {
      jsonGenerator.writeStringField("external_member_id", object.external_member_id);
    }
    if (object.member_id != null) {
      jsonGenerator.writeFieldName("member_id");
      jsonGenerator.writeNumber(object.member_id.longValue());
    }
    if (object.own_member_id != null) {
      jsonGenerator.writeStringField("own_member_id", object.own_member_id);
    }
    if (object.super_club_id != null) {
      jsonGenerator.writeFieldName("super_club_id");
      jsonGenerator.writeNumber(object.super_club_id.longValue());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }

  @Override
  public void parseField(UserClubMemberJsonModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("club_id".equals(fieldName)) {
      // An explicit JSON null stays null; any other value is coerced by Jackson, e.g. the string
      // "12" becomes 12, and a value it cannot convert becomes 0.
      instance.club_id = (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) ? Long.valueOf(jsonParser.getValueAsLong()) : null;
    } else if ("external_member_id".equals(fieldName)) {
      // JSON null gives null, and a number comes back as its text, e.g. 42 becomes "42".
      instance.external_member_id = jsonParser.getValueAsString(null);
    } else if ("member_id".equals(fieldName)) {
      instance.member_id = (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) ? Long.valueOf(jsonParser.getValueAsLong()) : null;
    } else if ("own_member_id".equals(fieldName)) {
      instance.own_member_id = jsonParser.getValueAsString(null);
    } else if ("super_club_id".equals(fieldName)) {
      instance.super_club_id = (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) ? Long.valueOf(jsonParser.getValueAsLong()) : null;
    }
  }
}
