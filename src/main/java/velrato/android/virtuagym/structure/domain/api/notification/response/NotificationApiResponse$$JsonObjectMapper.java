/*
 * Reads and writes a notifications API answer as JSON with LoganSquare. parse walks the keys of
 * the top-level object and hands each one to parseField, which builds the "result" list with the
 * item mapper and passes every other key to the mapper of the base response. serialize writes the
 * list, then lets the base mapper add its own fields to the same object.
 */
package velrato.android.virtuagym.structure.domain.api.notification.response;

import generated.outline.json.helper.DialogHelper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonToken;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.fasterxml.jackson.core.JsonParser;

import velrato.android.common.structure.data.api.response.BaseApiResponse;
import velrato.android.virtuagym.structure.domain.api.notification.jsonmodel.NotificationJsonModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class NotificationApiResponse$$JsonObjectMapper extends JsonMapper<NotificationApiResponse> {
  public static final JsonMapper<NotificationJsonModel> ITEM_MAPPER = LoganSquare.mapperFor(NotificationJsonModel.class);
  public JsonMapper<BaseApiResponse<NotificationJsonModel>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<BaseApiResponse<NotificationJsonModel>>(){});

  @Override
  public NotificationApiResponse parse(JsonParser jsonParser) throws IOException {
    NotificationApiResponse instance = new NotificationApiResponse();
    // A parser that has not been advanced yet has no current token, so it is moved to the first
    // one.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object is skipped whole and yields null rather than an empty response.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If parseField left a nested object or array unread, this skips it, so the loop's next
      // token is the next key or the end of the object.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(NotificationApiResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("result".equals(fieldName)) {
      // A "result" that is not an array, such as JSON null, leaves the list null rather than
      // empty.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<NotificationJsonModel> collection1 = new ArrayList<NotificationJsonModel>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          NotificationJsonModel item1;
          item1 = ITEM_MAPPER.parse(jsonParser);
          collection1.add(item1);
        }
        instance.result = collection1;
      } else {
        instance.result = null;
      }
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(NotificationApiResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<NotificationJsonModel> lresult = object.result;
    if (lresult != null) {
      // opens the "result" array field and iterates over its items
      Iterator<NotificationJsonModel> iterator1 = DialogHelper.startArrayField(jsonGenerator, "result", lresult);
      while (iterator1.hasNext()) {
        NotificationJsonModel item1 = iterator1.next();
        
        // Null items are dropped, so a list of [a, null] is written as a one-item array.
        if (item1 != null) {
          ITEM_MAPPER.serialize(item1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // Passing false makes the base mapper write its fields into the object already opened here, so
    // this call must stay before writeEndObject.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
