/*
 * Reads and writes ClubMemberCreditHistoryApiResponse through LoganSquare and Jackson's token
 * stream. parse iterates over the keys of one object and routes each value to parseField. There,
 * "result" becomes a list of history models and every other key goes to the BaseApiResponse
 * mapper. When writing, the "result" array comes first, and the parent mapper then adds its fields
 * to the same open object.
 */
package velrato.android.common.structure.domain.api.clubmembercredithistory.response;

import generated.outline.json.helper.DialogHelper;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import velrato.android.common.structure.data.api.response.BaseApiResponse;
import velrato.android.common.structure.domain.api.clubmembercredithistory.jsonmodel.ClubMemberCreditHistoryJsonModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ClubMemberCreditHistoryApiResponse$$JsonObjectMapper extends JsonMapper<ClubMemberCreditHistoryApiResponse> {
  /**
   * One shared mapper that parses and writes each history entry in the "result" array.
   */
  public static final JsonMapper<ClubMemberCreditHistoryJsonModel> VELRATO_ANDROID_COMMON_STRUCTURE_DOMAIN_API_CLUBMEMBERCREDITHISTORY_JSONMODEL_CLUBMEMBERCREDITHISTORYJSONMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(ClubMemberCreditHistoryJsonModel.class);
  /**
   * Mapper for the base response fields; the ParameterizedType keeps the history model as the
   * generic argument.
   */
  public JsonMapper<BaseApiResponse<ClubMemberCreditHistoryJsonModel>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<BaseApiResponse<ClubMemberCreditHistoryJsonModel>>(){});

  @Override
  public ClubMemberCreditHistoryApiResponse parse(JsonParser jsonParser) throws IOException {
    ClubMemberCreditHistoryApiResponse instance = new ClubMemberCreditHistoryApiResponse();
    // Before anything is read the current token is null, so the parser is first stepped onto the
    // opening token.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Returns null for a JSON null or any non-object value; skipChildren consumes an array so that
    // reading continues after it.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Consumes any object or array that parseField did not read, for example the value of an
      // unrecognised key, so the next loop step lands on a field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ClubMemberCreditHistoryApiResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("result".equals(fieldName)) {
      // Anything that is not an array, JSON null included, leaves result null instead of an empty
      // list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<ClubMemberCreditHistoryJsonModel> collection1 = new ArrayList<ClubMemberCreditHistoryJsonModel>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Each call reads one entry; a null entry comes back as null and is still added to the
          // list.
          ClubMemberCreditHistoryJsonModel mapped1 = VELRATO_ANDROID_COMMON_STRUCTURE_DOMAIN_API_CLUBMEMBERCREDITHISTORY_JSONMODEL_CLUBMEMBERCREDITHISTORYJSONMODEL__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(mapped1);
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
  public void serialize(ClubMemberCreditHistoryApiResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    List<ClubMemberCreditHistoryJsonModel> lelement = object.result;
    if (lelement != null) {
      Iterator<ClubMemberCreditHistoryJsonModel> lelementIterator = DialogHelper.startArrayField(jsonGenerator, "result", lelement);
      while (lelementIterator.hasNext()) {
        ClubMemberCreditHistoryJsonModel lobject = lelementIterator.next();
        // Null entries are skipped on output, so a list of three entries with one null is written
        // as two.
        if (lobject != null) {
          VELRATO_ANDROID_COMMON_STRUCTURE_DOMAIN_API_CLUBMEMBERCREDITHISTORY_JSONMODEL_CLUBMEMBERCREDITHISTORYJSONMODEL__JSONOBJECTMAPPER.serialize(lobject, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    // false keeps the parent mapper writing into the object already opened here, after the
    // "result" array.
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
