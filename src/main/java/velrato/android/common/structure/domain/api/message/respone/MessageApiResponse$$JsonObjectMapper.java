/*
 * Maps a message-list API response between JSON and MessageApiResponse. The result key is read as
 * an array, with each element going through the MessageJsonModel mapper. All other keys are handed
 * to the mapper for BaseApiResponse<MessageJsonModel>. Serializing writes the result array first
 * and then lets the base mapper append its fields inside the same object.
 */
package velrato.android.common.structure.domain.api.message.respone;

import generated.outline.json.helper.DialogHelper;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import velrato.android.common.structure.data.api.response.BaseApiResponse;
import velrato.android.common.structure.domain.api.message.jsonmodel.MessageJsonModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MessageApiResponse$$JsonObjectMapper extends JsonMapper<MessageApiResponse> {
  public static final JsonMapper<MessageJsonModel> VELRATO_ANDROID_COMMON_STRUCTURE_DOMAIN_API_MESSAGE_JSONMODEL_MESSAGEJSONMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(MessageJsonModel.class);
  public JsonMapper<BaseApiResponse<MessageJsonModel>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<BaseApiResponse<MessageJsonModel>>() {});

  @Override
  public MessageApiResponse parse(JsonParser jsonParser) throws IOException {
    MessageApiResponse instance = new MessageApiResponse();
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
  public void parseField(MessageApiResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("result".equals(fieldName)) {
      // Any value other than an array, such as JSON null or an object, sets result to null. The
      // parse loop then skips an object value.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<MessageJsonModel> list = new ArrayList<MessageJsonModel>();
        // Each nextToken moves onto the next element, and the element mapper consumes it up to its
        // END_OBJECT. An element that is not an object, such as null, parses to null and is still
        // added, so [{...}, null] gives a list of size two.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          MessageJsonModel model;
          model = VELRATO_ANDROID_COMMON_STRUCTURE_DOMAIN_API_MESSAGE_JSONMODEL_MESSAGEJSONMODEL__JSONOBJECTMAPPER.parse(jsonParser);
          list.add(model);
        }
        instance.result = list;
      } else {
        instance.result = null;
      }
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(MessageApiResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<MessageJsonModel> result = object.result;
    if (result != null) {
      // Writes the field name and opens the array, returning the items to write
      Iterator iterator = DialogHelper.startArrayField(jsonGenerator, "result", result);
      while (iterator.hasNext()) {
        MessageJsonModel model = (MessageJsonModel) iterator.next();
        // Null elements are dropped, so that two-element list is written back as a one-item array.
        if (model != null) {
          VELRATO_ANDROID_COMMON_STRUCTURE_DOMAIN_API_MESSAGE_JSONMODEL_MESSAGEJSONMODEL__JSONOBJECTMAPPER.serialize(model, jsonGenerator, true);
        }
      }
      // Closes the array opened by startArrayField. It is written even when the list has no items,
      // which gives an empty array.
      jsonGenerator.writeEndArray();
    }
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
