/*
 * Converts between JSON objects and SyveVioApiResponseJsonModel. Only the "result" key is handled
 * here, as a list of SyveVioJsonModel parsed and written through that model's mapper. Every other
 * key goes to the mapper for BaseApiResponse<SyveVioJsonModel>, both when parsing and, with
 * writeStartAndEnd false, when serializing, so the parent's fields share the object opened here.
 */
package velrato.android.common.structure.domain.api.syvevio.response.parser;

import generated.outline.json.helper.DialogHelper;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import velrato.android.common.structure.data.api.response.BaseApiResponse;
import velrato.android.common.structure.domain.api.syvevio.jsonmodel.SyveVioJsonModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SyveVioApiResponseJsonModel$$JsonObjectMapper extends JsonMapper<SyveVioApiResponseJsonModel> {
  public static final JsonMapper<SyveVioJsonModel> VELRATO_ANDROID_COMMON_STRUCTURE_DOMAIN_API_SYVEVIO_JSONMODEL_BODYMETRICJSONMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(SyveVioJsonModel.class);
  public JsonMapper<BaseApiResponse<SyveVioJsonModel>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<BaseApiResponse<SyveVioJsonModel>>() {
    });
  @Override
  public SyveVioApiResponseJsonModel parse(JsonParser jsonParser) throws IOException {
    SyveVioApiResponseJsonModel instance = new SyveVioApiResponseJsonModel();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      // A top-level array or JSON null therefore parses to null, not to an empty response.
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
  public void parseField(SyveVioApiResponseJsonModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("result".equals(fieldName)) {
      // For "result": [] the list is set but empty, while for "result": null the field is null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<SyveVioJsonModel> collection1 = new ArrayList<SyveVioJsonModel>();
        // Each pass advances to the next element. Parsing an object element leaves the parser on
        // its END_OBJECT, so the next nextToken reaches the following element or END_ARRAY.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          SyveVioJsonModel item1 = VELRATO_ANDROID_COMMON_STRUCTURE_DOMAIN_API_SYVEVIO_JSONMODEL_BODYMETRICJSONMODEL__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(item1);
        }
        instance.result = collection1;
      } else {
        instance.result = null;
      }
    } else {
      // Every key other than "result", including unknown ones, is handed to the parent mapper.
      // skipChildren in parse then steps past any nested value left unread.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(SyveVioApiResponseJsonModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null list writes no "result" key. A non-null list, even an empty one, is closed with
    // writeEndArray.
    List<SyveVioJsonModel> lslocalresult = object.result;
    if (lslocalresult != null) {
      Iterator<SyveVioJsonModel> lselementresult = DialogHelper.startArrayField(jsonGenerator, "result", lslocalresult);
       while (lselementresult.hasNext()) {
        SyveVioJsonModel lslocaladded = lselementresult.next();
        // Null entries are dropped, so a list of three with one null is written as a two-element
        // array.
        if(lslocaladded!=null){
          VELRATO_ANDROID_COMMON_STRUCTURE_DOMAIN_API_SYVEVIO_JSONMODEL_BODYMETRICJSONMODEL__JSONOBJECTMAPPER.serialize(lslocaladded, jsonGenerator, true);
        }
    }
    jsonGenerator.writeEndArray();
    }
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
