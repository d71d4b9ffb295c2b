/*
 * Converts CoachProfileApiResponse to and from JSON, handling the "result" key itself and passing
 * every other key to the mapper of BaseApiResponse<CoachProfileJsonModel>. Each element of
 * "result" is read and written by the CoachProfileJsonModel mapper obtained from LoganSquare.
 * serialize writes the result array first, then lets the base mapper add its own keys into the
 * same object.
 */
package velrato.android.common.structure.domain.api.coachprofile.response;

import generated.outline.json.helper.DialogHelper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonToken;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.fasterxml.jackson.core.JsonParser;

import velrato.android.common.structure.data.api.response.BaseApiResponse;
import velrato.android.common.structure.domain.api.coachprofile.jsonmodel.CoachProfileJsonModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CoachProfileApiResponse$$JsonObjectMapper extends JsonMapper<CoachProfileApiResponse> {
  /**
   * Resolved once when the class loads and shared by all instances of this mapper.
   */
  public static final JsonMapper<CoachProfileJsonModel> VELRATO_ANDROID_COMMON_STRUCTURE_DOMAIN_API_COACHPROFILE_JSONMODEL_COACHPROFILEJSONMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(CoachProfileJsonModel.class);

  /**
   * Reads and writes the keys inherited from BaseApiResponse.
   */
  public JsonMapper<BaseApiResponse<CoachProfileJsonModel>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<BaseApiResponse<CoachProfileJsonModel>>() {});

  @Override
  public CoachProfileApiResponse parse(JsonParser jp) throws IOException {
    CoachProfileApiResponse instance = new CoachProfileApiResponse();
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
  public void parseField(CoachProfileApiResponse instance, String fieldName, JsonParser jp) throws IOException {
    if ("result".equals(fieldName)) {
      // A value that is not an array, for example null, sets result to null; an object value is
      // skipped afterwards by parse's skipChildren call.
      if (jp.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<CoachProfileJsonModel> collection1;
        collection1 = new ArrayList<CoachProfileJsonModel>();
        // Each element is consumed up to its end by the element mapper; a JSON null element is
        // added as a null entry, so [null] gives a list of size 1.
        while (jp.nextToken() != JsonToken.END_ARRAY) {
          collection1.add(VELRATO_ANDROID_COMMON_STRUCTURE_DOMAIN_API_COACHPROFILE_JSONMODEL_COACHPROFILEJSONMODEL__JSONOBJECTMAPPER.parse(jp));
        }
        instance.result = collection1;
      } else {
        instance.result = null;
      }
    } else {
      // Other keys go to the base mapper, so inherited fields are still filled.
      parentObjectMapper.parseField(instance, fieldName, jp);
    }
  }

  @Override
  public void serialize(CoachProfileApiResponse object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }
    List<CoachProfileJsonModel> lslocalresult = object.result;
    if (lslocalresult != null) {
      // writes the field name, opens the array and returns an iterator over the list
      Iterator<CoachProfileJsonModel> lslocaliterator = DialogHelper.startArrayField(jgen, "result", lslocalresult);
      while (lslocaliterator.hasNext()) {
        CoachProfileJsonModel lslocalvalue = lslocaliterator.next();
        // Null entries are skipped, so serialising [a, null] writes only a.
        if (lslocalvalue != null) {
          VELRATO_ANDROID_COMMON_STRUCTURE_DOMAIN_API_COACHPROFILE_JSONMODEL_COACHPROFILEJSONMODEL__JSONOBJECTMAPPER.serialize(lslocalvalue, jgen, true);
        }
      }
      jgen.writeEndArray();
    }
    // With false, the base mapper writes its keys into this open object without adding braces of
    // its own.
    parentObjectMapper.serialize(object, jgen, false);
    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }
}
