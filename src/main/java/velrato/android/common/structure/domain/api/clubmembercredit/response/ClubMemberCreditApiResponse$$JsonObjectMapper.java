/*
 * Converts JSON to and from ClubMemberCreditApiResponse using LoganSquare with Jackson's streaming
 * parser and generator. parse walks one JSON object key by key and hands each value to parseField.
 * parseField reads "result" itself as a list of credit models and passes every other key to the
 * BaseApiResponse mapper. serialize writes "result" first and then has the parent mapper add its
 * own fields inside the same object.
 */
package velrato.android.common.structure.domain.api.clubmembercredit.response;

import generated.outline.json.helper.DialogHelper;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import velrato.android.common.structure.data.api.response.BaseApiResponse;
import velrato.android.common.structure.domain.api.clubmembercredit.jsonmodel.ClubMemberCreditJsonModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ClubMemberCreditApiResponse$$JsonObjectMapper extends JsonMapper<ClubMemberCreditApiResponse> {
  public static final JsonMapper<ClubMemberCreditJsonModel> VELRATO_ANDROID_COMMON_STRUCTURE_DOMAIN_API_CLUBMEMBERCREDIT_JSONMODEL_CLUBMEMBERCREDITJSONMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(ClubMemberCreditJsonModel.class);
  /**
   * Handles the inherited BaseApiResponse fields; building it from a ParameterizedType keeps the
   * generic element type that a plain class literal would lose.
   */
  public JsonMapper<BaseApiResponse<ClubMemberCreditJsonModel>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<BaseApiResponse<ClubMemberCreditJsonModel>>(){});

  @Override
  public ClubMemberCreditApiResponse parse(JsonParser jsonParser) throws IOException {
    ClubMemberCreditApiResponse instance = new ClubMemberCreditApiResponse();
    // A parser that has not been read yet has no current token, so it is moved once onto the first
    // one.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value other than an object, JSON null included, gives null; skipChildren moves past an
    // array so the caller's parser stays in step.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips a nested object or array that parseField left unread, such as one under a key the
      // parent ignores; after a fully read value the call does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ClubMemberCreditApiResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("result".equals(fieldName)) {
      // A non-array value, JSON null included, sets result to null rather than to an empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<ClubMemberCreditJsonModel> collection1 = new ArrayList<ClubMemberCreditJsonModel>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // A null array entry makes the element mapper return null, so the list can hold null
          // entries.
          ClubMemberCreditJsonModel mapped1 = VELRATO_ANDROID_COMMON_STRUCTURE_DOMAIN_API_CLUBMEMBERCREDIT_JSONMODEL_CLUBMEMBERCREDITJSONMODEL__JSONOBJECTMAPPER.parse(jsonParser);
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
  public void serialize(ClubMemberCreditApiResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    List<ClubMemberCreditJsonModel> lelement = object.result;
    if (lelement != null) {
      Iterator<ClubMemberCreditJsonModel> lelementIterator = DialogHelper.startArrayField(jsonGenerator, "result", lelement);
      while (lelementIterator.hasNext()) {
        ClubMemberCreditJsonModel lobject = lelementIterator.next();
        // Null entries are dropped, so a parsed list such as [a, null, b] is written back with
        // only two elements.
        if (lobject != null) {
          VELRATO_ANDROID_COMMON_STRUCTURE_DOMAIN_API_CLUBMEMBERCREDIT_JSONMODEL_CLUBMEMBERCREDITJSONMODEL__JSONOBJECTMAPPER.serialize(lobject, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    // Passing false stops the parent from opening and closing a second object, so its fields sit
    // beside "result".
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
