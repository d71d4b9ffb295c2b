/*
 * Converts ClubAppSettingsApiResponse to and from JSON, handling the "result" key itself and
 * passing every other key to the mapper of its base type
 * BaseApiResponse<ClubAppSettingsJsonModel>. Each element of "result" is read and written by the
 * ClubAppSettingsJsonModel mapper obtained from LoganSquare. serialize writes the result array
 * first, then lets the base mapper add its own keys into the same object.
 */
package velrato.android.common.structure.domain.api.clubsettings.response;

import generated.outline.json.helper.DialogHelper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonToken;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.fasterxml.jackson.core.JsonParser;

import velrato.android.common.structure.data.api.response.BaseApiResponse;
import velrato.android.common.structure.domain.api.clubsettings.jsonmodel.ClubAppSettingsJsonModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ClubAppSettingsApiResponse$$JsonObjectMapper extends JsonMapper<ClubAppSettingsApiResponse> {
  /**
   * Resolved once when the class loads and shared by all instances of this mapper.
   */
  public static final JsonMapper<ClubAppSettingsJsonModel> VELRATO_ANDROID_COMMON_STRUCTURE_DOMAIN_API_CLUBSETTINGS_JSONMODEL_CLUBAPPSETTINGSJSONMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(ClubAppSettingsJsonModel.class);

  /**
   * Handles the keys inherited from BaseApiResponse, both when parsing and when writing.
   */
  public JsonMapper<BaseApiResponse<ClubAppSettingsJsonModel>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<BaseApiResponse<ClubAppSettingsJsonModel>>() {});

  @Override
  public ClubAppSettingsApiResponse parse(JsonParser jp) throws IOException {
    ClubAppSettingsApiResponse instance = new ClubAppSettingsApiResponse();
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(instance, fieldName, jp);
      jp.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ClubAppSettingsApiResponse instance, String fieldName, JsonParser jp) throws IOException {
    if ("result".equals(fieldName)) {
      // A non-array value such as null or an object leaves result null; an object value is then
      // skipped by parse's skipChildren call.
      if (jp.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<ClubAppSettingsJsonModel> collection1;
        collection1 = new ArrayList<ClubAppSettingsJsonModel>();
        // Each nextToken moves onto the start of the next element, and the element mapper consumes
        // it up to its end; a null element makes that mapper return null, so [{...}, null] gives a
        // list of size 2 whose second entry is null.
        while (jp.nextToken() != JsonToken.END_ARRAY) {
          collection1.add(VELRATO_ANDROID_COMMON_STRUCTURE_DOMAIN_API_CLUBSETTINGS_JSONMODEL_CLUBAPPSETTINGSJSONMODEL__JSONOBJECTMAPPER.parse(jp));
        }
        instance.result = collection1;
      } else {
        instance.result = null;
      }
    } else {
      // Sends inherited keys to the base mapper so they are not dropped.
      parentObjectMapper.parseField(instance, fieldName, jp);
    }
  }

  @Override
  public void serialize(ClubAppSettingsApiResponse object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }
    List<ClubAppSettingsJsonModel> lslocalresult = object.result;
    if (lslocalresult != null) {
      // writes the field name, opens the array and returns an iterator over the list
      Iterator<ClubAppSettingsJsonModel> lslocaliterator = DialogHelper.startArrayField(jgen, "result", lslocalresult);
      while (lslocaliterator.hasNext()) {
        ClubAppSettingsJsonModel lslocalvalue = lslocaliterator.next();
        // Null entries are skipped on output, so a list holding [a, null] is written as a
        // one-element array.
        if (lslocalvalue != null) {
          VELRATO_ANDROID_COMMON_STRUCTURE_DOMAIN_API_CLUBSETTINGS_JSONMODEL_CLUBAPPSETTINGSJSONMODEL__JSONOBJECTMAPPER.serialize(lslocalvalue, jgen, true);
        }
      }
      jgen.writeEndArray();
    }
    // Passes false so the base fields go into this object instead of a nested one.
    parentObjectMapper.serialize(object, jgen, false);
    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }
}
