/*
 * Converts GroupJsonModel to and from JSON objects through a Jackson streaming parser and
 * generator. parse checks that the input is an object, then loops over its keys and passes each
 * value to parseField, which assigns the field with the same name. serialize writes every field
 * back under that same key. Key names match the field names exactly, so renaming a field means
 * changing both methods.
 */
package velrato.android.common.structure.domain.api.group.jsonmodel;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GroupJsonModel$$JsonObjectMapper extends JsonMapper<GroupJsonModel> {
  @Override
  public GroupJsonModel parse(JsonParser jsonParser) throws IOException {
    GroupJsonModel instance = new GroupJsonModel();
    // Moves onto the first token when the parser has not been advanced yet, so both a fresh parser
    // and one already positioned work.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value returns null after skipping its subtree, so a caller parsing an array
    // element stays in step with the stream.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Steps from the field name onto its value, which parseField reads as the current token.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any nested structure that parseField did not consume, because no field here reads an
      // object or array.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GroupJsonModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    // allowed_to_comment is read as an int, while allowed_to_post is read as a boolean. Keys that
    // match no branch are silently dropped.
    if ("allowed_to_comment".equals(fieldName)) {
      instance.allowed_to_comment = jsonParser.getValueAsInt();
    } else if ("allowed_to_post".equals(fieldName)) {
      instance.allowed_to_post = jsonParser.getValueAsBoolean();
    } else if ("avatar".equals(fieldName)) {
      // getValueAsString(null) gives null for a JSON null or a non-scalar value, so the String
      // fields stay null in those cases.
      instance.avatar = jsonParser.getValueAsString(null);
    } else if ("club_id".equals(fieldName)) {
      instance.club_id = jsonParser.getValueAsString(null);
    } else if ("descr".equals(fieldName)) {
      instance.descr = jsonParser.getValueAsString(null);
    } else if ("group_id".equals(fieldName)) {
      instance.group_id = jsonParser.getValueAsInt();
    } else if ("header_image".equals(fieldName)) {
      instance.header_image = jsonParser.getValueAsString(null);
    } else if ("joinable".equals(fieldName)) {
      instance.joinable = jsonParser.getValueAsBoolean();
    } else if ("joined".equals(fieldName)) {
      instance.joined = jsonParser.getValueAsBoolean();
    } else if ("language".equals(fieldName)) {
      instance.language = jsonParser.getValueAsString(null);
    } else if ("name".equals(fieldName)) {
      instance.name = jsonParser.getValueAsString(null);
    } else if ("nr_members".equals(fieldName)) {
      instance.nr_members = jsonParser.getValueAsInt();
    } else if ("pending_invitation".equals(fieldName)) {
      instance.pending_invitation = jsonParser.getValueAsBoolean();
    }
  }

  @Override
  public void serialize(GroupJsonModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // With writeStartAndEnd false, the fields are appended into an object the caller has already
    // opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Ints and booleans are always written, even when they still hold Java's 0 or false defaults.
    int local_allowed_to_comment = object.allowed_to_comment;
    jsonGenerator.writeFieldName("allowed_to_comment");
    jsonGenerator.writeNumber(local_allowed_to_comment);
    boolean local_allowed_to_post = object.allowed_to_post;
    jsonGenerator.writeFieldName("allowed_to_post");
    jsonGenerator.writeBoolean(local_allowed_to_post);
    String local_avatar = object.avatar;
    // Each String field is left out entirely when null, so absent and null keys both parse back to
    // null.
    if (local_avatar != null) {
      jsonGenerator.writeFieldName("avatar");
      jsonGenerator.writeString(local_avatar);
    }
    String local_club_id = object.club_id;
    if (local_club_id != null) {
      jsonGenerator.writeFieldName("club_id");
      jsonGenerator.writeString(local_club_id);
    }
    String local_descr = object.descr;
    if (local_descr != null) {
      jsonGenerator.writeFieldName("descr");
      jsonGenerator.writeString(local_descr);
    }
    int local_group_id = object.group_id;
    jsonGenerator.writeFieldName("group_id");
    jsonGenerator.writeNumber(local_group_id);
    String local_header_image = object.header_image;
    if (local_header_image != null) {
      jsonGenerator.writeFieldName("header_image");
      jsonGenerator.writeString(local_header_image);
    }
    boolean local_joinable = object.joinable;
    jsonGenerator.writeFieldName("joinable");
    jsonGenerator.writeBoolean(local_joinable);
    boolean local_joined = object.joined;
    jsonGenerator.writeFieldName("joined");
    jsonGenerator.writeBoolean(local_joined);
    String local_language = object.language;
    if (local_language != null) {
      jsonGenerator.writeFieldName("language");
      jsonGenerator.writeString(local_language);
    }
    String local_name = object.name;
    if (local_name != null) {
      jsonGenerator.writeFieldName("name");
      jsonGenerator.writeString(local_name);
    }
    int local_nr_members = object.nr_members;
    jsonGenerator.writeFieldName("nr_members");
    jsonGenerator.writeNumber(local_nr_members);
    boolean local_pending_invitation = object.pending_invitation;
    jsonGenerator.writeFieldName("pending_invitation");
    jsonGenerator.writeBoolean(local_pending_invitation);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
