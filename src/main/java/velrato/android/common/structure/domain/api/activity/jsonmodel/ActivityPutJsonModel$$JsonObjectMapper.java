/*
 * Converts ActivityPutJsonModel to and from JSON using Jackson's streaming parser and generator.
 * parse walks one object and passes each key to parseField, which fills only act_inst_id, and
 * serialize writes that single field back.
 */
package velrato.android.common.structure.domain.api.activity.jsonmodel;

import java.io.IOException;
import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

public final class ActivityPutJsonModel$$JsonObjectMapper extends JsonMapper<ActivityPutJsonModel> {
  @Override
  public ActivityPutJsonModel parse(JsonParser jsonParser) throws IOException {
    ActivityPutJsonModel instance = new ActivityPutJsonModel();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A JSON null, array or scalar makes parse return null rather than an empty model;
    // skipChildren steps past a whole array so the caller's parser ends after it.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Jumps over an object or array under a key that parseField ignored, so the next nextToken
      // lands on a field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ActivityPutJsonModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("act_inst_id".equals(fieldName)) {
      // getValueAsInt gives 0 for a JSON null or unreadable text, so {"act_inst_id": null} is read
      // as 0.
      instance.act_inst_id = jsonParser.getValueAsInt();
    }
  }

  @Override
  public void serialize(ActivityPutJsonModel object, JsonGenerator generator, boolean writeStartAndEnd) throws IOException {
    if(writeStartAndEnd) {
      generator.writeStartObject();
    }
    generator.writeFieldName("act_inst_id");
    generator.writeNumber(object.act_inst_id);
    
    if(writeStartAndEnd) {
      generator.writeEndObject();
    }
  }
}
