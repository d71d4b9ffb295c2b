/*
 * Converts a UserJsonModel to and from JSON by streaming Jackson tokens, serving as the
 * LoganSquare mapper for that type. parse checks that the input starts an object, then walks its
 * keys. For each key it moves the parser onto the value and hands both to parseField, which
 * matches the key by name and stores the value in the public field of the same name. Integer and
 * string arrays are read element by element, while member_ids elements go to the shared nested
 * mapper for UserClubMemberJsonModel. serialize writes the same keys back in a fixed order; it
 * always emits numeric and boolean fields but leaves out null strings, null lists and null list
 * elements.
 */
package velrato.android.common.structure.domain.api.user.jsonmodel;

import generated.outline.json.helper.DialogHelper;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class UserJsonModel$$JsonObjectMapper extends JsonMapper<UserJsonModel> {
  /**
   * Looked up once when the class loads and reused for every member_ids element, in both parse and
   * serialize.
   */
  public static final JsonMapper<UserClubMemberJsonModel> VELRATO_ANDROID_COMMON_STRUCTURE_DOMAIN_API_USER_JSONMODEL_USERCLUBMEMBERJSONMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(UserClubMemberJsonModel.class);

  @Override
  public UserJsonModel parse(JsonParser jsonParser) throws IOException {
    // The instance is created before the token check, so it is simply discarded when the input
    // turns out not to be an object.
    UserJsonModel instance = new UserJsonModel();
    // A parser that has not been advanced has no current token; stepping once puts it on the first
    // token, while a parser already sitting on a token is left where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object, such as a JSON null, an array or a bare number, yields null.
    // skipChildren consumes a whole array or object so the parser stays aligned for the caller,
    // and it does nothing on scalar tokens.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass reads a key, steps onto its value and lets parseField store it. The skipChildren
    // afterwards discards an object or array value under a key parseField does not know. After an
    // array that parseField has read, the parser already sits on END_ARRAY, so the call does
    // nothing. If a key appears twice, the later value overwrites the earlier one.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  /**
   * Expects the parser to be on the value token of fieldName. Scalars use Jackson's getValueAs
   * conversions, so a non-numeric value such as the string "abc" gives 0, and a JSON null for a
   * string field gives null. Keys not matched here leave the instance untouched.
   */
  @Override
  public void parseField(UserJsonModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("activated".equals(fieldName)) {
      instance.activated = jsonParser.getValueAsInt();
    } else if ("admin_club_ids".equals(fieldName)) {
      // A value that is not an array, including JSON null, sets the field to null rather than to
      // an empty list, while [] gives an empty list. Null elements are kept, so [4,null,7] becomes
      // a three-element list with null in the middle.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
          ArrayList<Integer> adminClubIds = new ArrayList();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          Integer item;
          if (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL) {
            item = null;
          } else {
            item = Integer.valueOf(jsonParser.getValueAsInt());
          }
          adminClubIds.add(item);
        }
        instance.admin_club_ids = adminClubIds;
      } else {
        instance.admin_club_ids = null;
      }
    } else if ("birthday".equals(fieldName)) {
      // The birthday is stored as the raw string, with no date parsing or format check.
      instance.birthday = jsonParser.getValueAsString( null);
    } else if ("city".equals(fieldName)) {
      instance.city = jsonParser.getValueAsString( null);
    } else if ("club_ids".equals(fieldName)) {
      // The same array rule applies here as for admin_club_ids: a non-array gives null and null
      // elements are kept.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
          ArrayList<Integer> clubIds = new ArrayList();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          Integer item;
          if (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL) {
            item = null;
          } else {
            item = Integer.valueOf(jsonParser.getValueAsInt());
          }
          clubIds.add(item);
        }
        instance.club_ids = clubIds;
      } else {
        instance.club_ids = null;
      }
    } else if ("coach_club_ids".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
          ArrayList<Integer> coachClubIds = new ArrayList();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          Integer item;
          if (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL) {
            item = null;
          } else {
            item = Integer.valueOf(jsonParser.getValueAsInt());
          }
          coachClubIds.add(item);
        }
        instance.coach_club_ids = coachClubIds;
      } else {
        instance.coach_club_ids = null;
      }
    } else if ("content_language".equals(fieldName)) {
      instance.content_language = jsonParser.getValueAsString( null);
    } else if ("country".equals(fieldName)) {
      instance.country = jsonParser.getValueAsString( null);
    } else if ("cover_photo".equals(fieldName)) {
      instance.cover_photo = jsonParser.getValueAsString( null);
    } else if ("email".equals(fieldName)) {
      instance.email = jsonParser.getValueAsString( null);
    } else if ("employee_club_ids".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
          ArrayList<Integer> employeeClubIds = new ArrayList();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          Integer item;
          if (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL) {
            item = null;
          } else {
            item = Integer.valueOf(jsonParser.getValueAsInt());
          }
          employeeClubIds.add(item);
        }
        instance.employee_club_ids = employeeClubIds;
      } else {
        instance.employee_club_ids = null;
      }
    } else if ("firstname".equals(fieldName)) {
      instance.firstname = jsonParser.getValueAsString( null);
    } else if ("fitness_points".equals(fieldName)) {
      instance.fitness_points = jsonParser.getValueAsLong();
    } else if ("gender".equals(fieldName)) {
      instance.gender = jsonParser.getValueAsString( null);
    } else if ("has_coach".equals(fieldName)) {
      // getValueAsBoolean gives true for JSON true, a nonzero integer or the string "true";
      // anything else, such as "yes", gives false.
      instance.has_coach = jsonParser.getValueAsBoolean();
    } else if ("id".equals(fieldName)) {
      // The long fields use getValueAsLong, so a fractional number such as 3.9 is truncated to 3.
      instance.id = jsonParser.getValueAsLong();
    } else if ("language".equals(fieldName)) {
      instance.language = jsonParser.getValueAsString( null);
    } else if ("lastname".equals(fieldName)) {
      instance.lastname = jsonParser.getValueAsString( null);
    } else if ("length".equals(fieldName)) {
      // The number is read as a double and narrowed to float, so a value like 1.23456789 keeps
      // only about seven significant digits.
      instance.length = (float) jsonParser.getValueAsDouble();
    } else if ("length_unit".equals(fieldName)) {
      instance.length_unit = jsonParser.getValueAsString( null);
    } else if ("member_ids".equals(fieldName)) {
      // Each element is passed to the nested mapper with the parser on the element's first token.
      // The loop's nextToken then moves to the following element, so the nested parse has to leave
      // the parser on the element's last token.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
          ArrayList<UserClubMemberJsonModel> memberIds = new ArrayList();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          UserClubMemberJsonModel item;
          item = VELRATO_ANDROID_COMMON_STRUCTURE_DOMAIN_API_USER_JSONMODEL_USERCLUBMEMBERJSONMODEL__JSONOBJECTMAPPER.parse(jsonParser);
          memberIds.add(item);
        }
        instance.member_ids = memberIds;
      } else {
        instance.member_ids = null;
      }
    } else if ("nr_followers".equals(fieldName)) {
      instance.nr_followers = jsonParser.getValueAsInt();
    } else if ("nr_following".equals(fieldName)) {
      instance.nr_following = jsonParser.getValueAsInt();
    } else if ("nr_likes".equals(fieldName)) {
      instance.nr_likes = jsonParser.getValueAsInt();
    } else if ("pro".equals(fieldName)) {
      instance.pro = jsonParser.getValueAsInt();
    } else if ("selected_meltato".equals(fieldName)) {
      // Elements come from getValueAsString(null), so a JSON null element stays null and a numeric
      // element becomes its text; for example, 5 becomes "5".
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
          ArrayList<String> selectedMeltato = new ArrayList();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          String item;
          item = jsonParser.getValueAsString( null);
          selectedMeltato.add(item);
        }
        instance.selected_meltato = selectedMeltato;
      } else {
        instance.selected_meltato = null;
      }
    } else if ("timestamp_edit".equals(fieldName)) {
      instance.timestamp_edit = jsonParser.getValueAsLong();
    } else if ("timezone".equals(fieldName)) {
      instance.timezone = jsonParser.getValueAsString( null);
    } else if ("total_kcal".equals(fieldName)) {
      instance.total_kcal = jsonParser.getValueAsLong();
    } else if ("total_km".equals(fieldName)) {
      instance.total_km = jsonParser.getValueAsLong();
    } else if ("total_min".equals(fieldName)) {
      instance.total_min = jsonParser.getValueAsLong();
    } else if ("user_avatar".equals(fieldName)) {
      instance.user_avatar = jsonParser.getValueAsString( null);
    } else if ("username".equals(fieldName)) {
      instance.username = jsonParser.getValueAsString( null);
    } else if ("username_url".equals(fieldName)) {
      instance.username_url = jsonParser.getValueAsString( null);
    } else if ("weight".equals(fieldName)) {
      instance.weight = (float) jsonParser.getValueAsDouble();
    } else if ("weight_unit".equals(fieldName)) {
      instance.weight_unit = jsonParser.getValueAsString( null);
    }
  }

  /**
   * When writeStartAndEnd is false, only the key/value pairs are written, so the caller must
   * already have opened the object and must close it. Primitive fields are written
   * unconditionally, so a key missing from parsed input comes back out with its default; for
   * example, a missing nr_likes is written as 0.
   */
  @Override
  public void serialize(UserJsonModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    jsonGenerator.writeFieldName("activated");
    jsonGenerator.writeNumber(object.activated);
    // The list is written between DialogHelper.startArrayField, which supplies the iterator, and
    // the writeEndArray below. A null list writes nothing at all for this key.
    List<Integer> adminClubIds = object.admin_club_ids;
    if (adminClubIds != null) {
          Iterator<Integer> adminClubIdsIterator = DialogHelper.startArrayField(jsonGenerator, "admin_club_ids", adminClubIds);
        while (adminClubIdsIterator.hasNext()) {
          Integer element = (Integer) adminClubIdsIterator.next();
          // Null elements are skipped, so a parsed list such as [4,null,7] is written back as
          // [4,7] and does not round-trip unchanged.
          if (element != null) {
            jsonGenerator.writeNumber(element.intValue());
          }
        }
      jsonGenerator.writeEndArray();
    }

    // A string is written only when it is non-null, so a JSON null read by parseField disappears
    // from the output instead of being written as null.
    if (object.birthday != null) {
        jsonGenerator.writeFieldName("birthday");
        jsonGenerator.writeString(object.birthday);
    }

    if (object.city != null) {
        jsonGenerator.writeFieldName("city");
        jsonGenerator.writeString(object.city);
    }

    List<Integer> clubIds = object.club_ids;
    if (clubIds != null) {
          Iterator<Integer> clubIdsIterator = DialogHelper.startArrayField(jsonGenerator, "club_ids", clubIds);
        while (clubIdsIterator.hasNext()) {
          Integer element = (Integer) clubIdsIterator.next();
          if (element != null) {
            jsonGenerator.writeNumber(element.intValue());
          }
        }
      jsonGenerator.writeEndArray();
    }

    List<Integer> coachClubIds = object.coach_club_ids;
    if (coachClubIds != null) {
          Iterator<Integer> coachClubIdsIterator = DialogHelper.startArrayField(jsonGenerator, "coach_club_ids", coachClubIds);
        while (coachClubIdsIterator.hasNext()) {
          Integer element = (Integer) coachClubIdsIterator.next();
          if (element != null) {
            jsonGenerator.writeNumber(element.intValue());
          }
        }
      jsonGenerator.writeEndArray();
    }

    if (object.content_language != null) {
        jsonGenerator.writeFieldName("content_language");
        jsonGenerator.writeString(object.content_language);
    }

    if (object.country != null) {
        jsonGenerator.writeFieldName("country");
        jsonGenerator.writeString(object.country);
    }

    if (object.cover_photo != null) {
        jsonGenerator.writeFieldName("cover_photo");
        jsonGenerator.writeString(object.cover_photo);
    }

    if (object.email != null) {
        jsonGenerator.writeFieldName("email");
        jsonGenerator.writeString(object.email);
    }

    List<Integer> employeeClubIds = object.employee_club_ids;
    if (employeeClubIds != null) {
          Iterator<Integer> employeeClubIdsIterator = DialogHelper.startArrayField(jsonGenerator, "employee_club_ids", employeeClubIds);
        while (employeeClubIdsIterator.hasNext()) {
          Integer element = (Integer) employeeClubIdsIterator.next();
          if (element != null) {
            jsonGenerator.writeNumber(element.intValue());
          }
        }
      jsonGenerator.writeEndArray();
    }

    if (object.firstname != null) {
        jsonGenerator.writeFieldName("firstname");
        jsonGenerator.writeString(object.firstname);
    }

    jsonGenerator.writeFieldName("fitness_points");
    jsonGenerator.writeNumber(object.fitness_points);
    if (object.gender != null) {
        jsonGenerator.writeFieldName("gender");
        jsonGenerator.writeString(object.gender);
    }

    jsonGenerator.writeFieldName("has_coach");
    jsonGenerator.writeBoolean(object.has_coach);
    jsonGenerator.writeFieldName("id");
    jsonGenerator.writeNumber(object.id);
    if (object.language != null) {
        jsonGenerator.writeFieldName("language");
        jsonGenerator.writeString(object.language);
    }

    if (object.lastname != null) {
        jsonGenerator.writeFieldName("lastname");
        jsonGenerator.writeString(object.lastname);
    }

    jsonGenerator.writeFieldName("length");
    jsonGenerator.writeNumber(object.length);
    if (object.length_unit != null) {
        jsonGenerator.writeFieldName("length_unit");
        jsonGenerator.writeString(object.length_unit);
    }

    // Non-null members are written as complete objects by the nested mapper. Passing true gives
    // each member its own braces, and null members are dropped.
    List<UserClubMemberJsonModel> memberIds = object.member_ids;
    if (memberIds != null) {
          Iterator<UserClubMemberJsonModel> memberIdsIterator = DialogHelper.startArrayField(jsonGenerator, "member_ids", memberIds);
        while (memberIdsIterator.hasNext()) {
          UserClubMemberJsonModel element = (UserClubMemberJsonModel) memberIdsIterator.next();
          if (element != null) {
            VELRATO_ANDROID_COMMON_STRUCTURE_DOMAIN_API_USER_JSONMODEL_USERCLUBMEMBERJSONMODEL__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
          }
        }
      jsonGenerator.writeEndArray();
    }

    jsonGenerator.writeFieldName("nr_followers");
    jsonGenerator.writeNumber(object.nr_followers);
    jsonGenerator.writeFieldName("nr_following");
    jsonGenerator.writeNumber(object.nr_following);
    jsonGenerator.writeFieldName("nr_likes");
    jsonGenerator.writeNumber(object.nr_likes);
    jsonGenerator.writeFieldName("pro");
    jsonGenerator.writeNumber(object.pro);
    // String elements follow the same rule as the integer lists: nulls are skipped, so the written
    // array can be shorter than the list.
    List<String> selectedMeltato = object.selected_meltato;
    if (selectedMeltato != null) {
          Iterator<String> selectedMeltatoIterator = DialogHelper.startArrayField(jsonGenerator, "selected_meltato", selectedMeltato);
        while (selectedMeltatoIterator.hasNext()) {
          String element = (String) selectedMeltatoIterator.next();
          if (element != null) {
            jsonGenerator.writeString(element);
          }
        }
      jsonGenerator.writeEndArray();
    }

    jsonGenerator.writeFieldName("timestamp_edit");
    jsonGenerator.writeNumber(object.timestamp_edit);
    if (object.timezone != null) {
        jsonGenerator.writeFieldName("timezone");
        jsonGenerator.writeString(object.timezone);
    }

    jsonGenerator.writeFieldName("total_kcal");
    jsonGenerator.writeNumber(object.total_kcal);
    jsonGenerator.writeFieldName("total_km");
    jsonGenerator.writeNumber(object.total_km);
    jsonGenerator.writeFieldName("total_min");
    jsonGenerator.writeNumber(object.total_min);
    if (object.user_avatar != null) {
        jsonGenerator.writeFieldName("user_avatar");
        jsonGenerator.writeString(object.user_avatar);
    }

    if (object.username != null) {
        jsonGenerator.writeFieldName("username");
        jsonGenerator.writeString(object.username);
    }

    if (object.username_url != null) {
        jsonGenerator.writeFieldName("username_url");
        jsonGenerator.writeString(object.username_url);
    }

    // The float values of weight and length are written at float precision, so output digits can
    // differ from the double that was parsed.
    jsonGenerator.writeFieldName("weight");
    jsonGenerator.writeNumber(object.weight);
    if (object.weight_unit != null) {
        jsonGenerator.writeFieldName("weight_unit");
        jsonGenerator.writeString(object.weight_unit);
    }

    // This closes only the object that this call opened when writeStartAndEnd was true.
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
