/*
 * Parses and writes the banner list response. The result key holds an array of banners, and every
 * other key is handed to the mapper for BaseApiResponse<BannerJsonModel>. Banner elements go
 * through the shared BannerJsonModel mapper in both directions. On write, result comes first, and
 * the base mapper then adds its own fields inside the same object.
 */
package velrato.android.common.structure.domain.api.banner.response;

import generated.outline.json.helper.DialogHelper;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import velrato.android.common.structure.data.api.response.BaseApiResponse;
import velrato.android.common.structure.domain.api.banner.jsonmodel.BannerJsonModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class BannerApiResponse$$JsonObjectMapper extends JsonMapper<BannerApiResponse> {
  public static final JsonMapper<BannerJsonModel> VELRATO_ANDROID_COMMON_STRUCTURE_DOMAIN_API_BANNER_JSONMODEL_BANNERJSONMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(BannerJsonModel.class);
  /**
   * Resolved through ParameterizedType so that the base mapper is looked up for the concrete
   * BannerJsonModel type argument; it reads and writes the inherited fields.
   */
  public JsonMapper<BaseApiResponse<BannerJsonModel>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<BaseApiResponse<BannerJsonModel>>() {});

  @Override
  public BannerApiResponse parse(JsonParser jsonParser) throws IOException {
    BannerApiResponse instance = new BannerApiResponse();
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
  public void parseField(BannerApiResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("result".equals(fieldName)) {
      // Only an array fills result. A null, scalar or object value sets it to null, and for an
      // object the outer loop's skipChildren then skips its contents.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<BannerJsonModel> collection = new ArrayList<BannerJsonModel>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // The element mapper returns null for non-object entries, so [{...}, null] yields a
          // two-entry list whose second entry is null.
          BannerJsonModel model = VELRATO_ANDROID_COMMON_STRUCTURE_DOMAIN_API_BANNER_JSONMODEL_BANNERJSONMODEL__JSONOBJECTMAPPER.parse(jsonParser);
          collection.add(model);
        }
        instance.result = collection;
      } else {
        instance.result = null;
      }
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(BannerApiResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    List<BannerJsonModel> lresult = object.result;
    if (lresult != null) {
      // The iterator from DialogHelper.startArrayField drives the loop, and writeEndArray closes
      // the array after the last element.
      Iterator iterator = DialogHelper.startArrayField(jsonGenerator, "result", lresult);
      while (iterator.hasNext()) {
        BannerJsonModel element = (BannerJsonModel) iterator.next();
        // Null entries are skipped, so the two-entry list above is written as a one-element array.
        if (element != null) {
          VELRATO_ANDROID_COMMON_STRUCTURE_DOMAIN_API_BANNER_JSONMODEL_BANNERJSONMODEL__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    // Passing false keeps the base mapper from opening or closing braces, so its fields land in
    // this object.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
