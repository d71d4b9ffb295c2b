/*
 * Reads and writes GroupTable objects as JSON with LoganSquare over Jackson, covering only the
 * group_id and name keys. parse loops over the object's keys and hands each one to parseField.
 */
package velrato.android.common.structure.domain.db.group;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GroupTable$$JsonObjectMapper extends JsonMapper<GroupTable> {
  @Override
  public GroupTable parse(JsonParser jsonParser) throws IOException {
    GroupTable instance = new GroupTable();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      // Anything other than a JSON object is skipped and gives null.
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Unknown keys reach parseField, match nothing and are ignored; this skip drops any nested
      // value under them, so the loop stays on the object's own keys.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GroupTable instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("group_id".equals(fieldName)) {
      // Jackson's getValueAsInt returns 0 for a value it cannot convert, such as a JSON null or a
      // non-numeric string.
      instance.groupId = jsonParser.getValueAsInt();
    } else if ("name".equals(fieldName)) {
      instance.name = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(GroupTable object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // groupId is a primitive and is always written, 0 included, while name is left out when null.
    jsonGenerator.writeFieldName("group_id");
    jsonGenerator.writeNumber(object.groupId);
    if (object.name != null) {
      jsonGenerator.writeFieldName("name");
      jsonGenerator.writeString(object.name);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
