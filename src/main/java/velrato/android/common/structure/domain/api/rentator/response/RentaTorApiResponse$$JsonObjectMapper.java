/*
 * Converts RentaTorApiResponse to and from JSON by stepping through Jackson tokens in the
 * LoganSquare mapper style. parse walks the fields of one object and hands each one to parseField.
 * parseField reads "result" as an array of RentaTorJsonModel items through the static element
 * mapper, and passes every other name to the BaseApiResponse mapper. serialize writes "result"
 * first, then lets the parent mapper add its fields to the same object.
 */
package velrato.android.common.structure.domain.api.rentator.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import velrato.android.common.structure.data.api.response.BaseApiResponse;
import velrato.android.common.structure.domain.api.rentator.jsonmodel.RentaTorJsonModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

public final class RentaTorApiResponse$$JsonObjectMapper extends JsonMapper<RentaTorApiResponse> {
  public static final JsonMapper<RentaTorJsonModel> VELRATO_ANDROID_COMMON_STRUCTURE_DOMAIN_API_RENTATOR_JSONMODEL_SOCIALUPDATEJSONMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(RentaTorJsonModel.class);

  /**
   * Looked up once per mapper instance; parseField and serialize hand every base-class field to
   * it.
   */
  public JsonMapper<BaseApiResponse<RentaTorJsonModel>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<BaseApiResponse<RentaTorJsonModel>>(){});

  @Override
  public RentaTorApiResponse parse(JsonParser jsonParser) throws IOException {
    RentaTorApiResponse instance = new RentaTorApiResponse();
    // A fresh parser has no current token yet, so one step moves it onto the opening brace, while
    // a parser that an outer mapper has already positioned is left where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value that is not an object, JSON null included, yields null; skipChildren steps over an
    // array so the caller's position stays consistent.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // parseField may leave a nested value unread, such as an unknown field holding an object,
      // and this skips it so the next nextToken lands on a field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void serialize(RentaTorApiResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.result != null) {
      // "result" is written as an array of social update objects
      jsonGenerator.writeFieldName("result");
      jsonGenerator.writeStartArray();
      Iterator<RentaTorJsonModel> lister = object.result.iterator();
      while(lister.hasNext()){
        RentaTorJsonModel _item = lister.next();
        // Null entries are dropped on output, so a list parsed from [{...}, null] is written back
        // as a one-element array.
        if(_item != null){
          VELRATO_ANDROID_COMMON_STRUCTURE_DOMAIN_API_RENTATOR_JSONMODEL_SOCIALUPDATEJSONMODEL__JSONOBJECTMAPPER.serialize(_item, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    // Passing false makes the base mapper write its fields inside this object instead of opening a
    // second one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }

  @Override
  public void parseField(RentaTorApiResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("result".equals(fieldName)) {
      if(jsonParser.getCurrentToken() == JsonToken.START_ARRAY){
        ArrayList<RentaTorJsonModel> _item = new ArrayList<>();
        // The element mapper parses each element, and anything that is not an object becomes a
        // null entry, so [{...}, null] gives a list of size 2.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          RentaTorJsonModel _instance = VELRATO_ANDROID_COMMON_STRUCTURE_DOMAIN_API_RENTATOR_JSONMODEL_SOCIALUPDATEJSONMODEL__JSONOBJECTMAPPER.parse(jsonParser);
          _item.add(_instance);
        }
        instance.result = _item;
      } else {
        // A "result" that is null or any other non-array value clears the field, so getResults
        // then returns null.
        instance.result = null;
      }
    } else {
      // Fields not declared here belong to the base response
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }
}
