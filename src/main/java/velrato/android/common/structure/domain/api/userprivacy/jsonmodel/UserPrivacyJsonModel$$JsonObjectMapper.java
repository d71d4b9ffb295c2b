/*
 * Converts UserPrivacyJsonModel to and from JSON with Jackson's streaming API. parse checks for an
 * object start and loops over its fields, and parseField copies each of the nine known keys into
 * the string field of the same name; serialize writes those fields back in alphabetical key order.
 * Every field is a string, so a key that is absent or null reads as null, and a null field is left
 * out on output.
 */
package velrato.android.common.structure.domain.api.userprivacy.jsonmodel;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class UserPrivacyJsonModel$$JsonObjectMapper extends JsonMapper<UserPrivacyJsonModel> {

    @Override
    public UserPrivacyJsonModel parse(JsonParser jsonParser) throws IOException {
        UserPrivacyJsonModel instance = new UserPrivacyJsonModel();
        // Advances onto the first token when parse is called on a stream nothing has been read
        // from.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // A value that is not an object, JSON null included, is skipped and parse returns null
        // rather than a model with all fields null.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Jumps past an unknown key's object or array value; after a scalar it leaves the
            // parser in place, so the next nextToken reads the following key or END_OBJECT.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(UserPrivacyJsonModel instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("can_send_messages_and_buddy_invites".equals(fieldName)) {
            // getValueAsString(null) also turns a number or boolean into text, so true would be
            // stored as "true".
            instance.can_send_messages_and_buddy_invites = jsonParser.getValueAsString(null);
        } else if ("view_exercises".equals(fieldName)) {
            instance.view_exercises = jsonParser.getValueAsString(null);
        } else if ("view_followers_and_following".equals(fieldName)) {
            instance.view_followers_and_following = jsonParser.getValueAsString(null);
        } else if ("view_nutrition".equals(fieldName)) {
            instance.view_nutrition = jsonParser.getValueAsString(null);
        } else if ("view_profile".equals(fieldName)) {
            instance.view_profile = jsonParser.getValueAsString(null);
        } else if ("view_progress_and_challenges".equals(fieldName)) {
            instance.view_progress_and_challenges = jsonParser.getValueAsString(null);
        } else if ("view_progress_pictures".equals(fieldName)) {
            instance.view_progress_pictures = jsonParser.getValueAsString(null);
        } else if ("visible_name".equals(fieldName)) {
            instance.visible_name = jsonParser.getValueAsString(null);
        } else if ("visible_on_leaderboard".equals(fieldName)) {
            // An object or array value is not scalar, so getValueAsString returns null here and
            // skipChildren in parse then steps over it.
            instance.visible_on_leaderboard = jsonParser.getValueAsString(null);
        }
    }

    @Override
    public void serialize(UserPrivacyJsonModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // Each field is written only when set, so a model with only visible_name set serializes to
        // a one-key object.
        if (object.can_send_messages_and_buddy_invites != null) {
            jsonGenerator.writeStringField("can_send_messages_and_buddy_invites", object.can_send_messages_and_buddy_invites);
        }
        if (object.view_exercises != null) {
            jsonGenerator.writeStringField("view_exercises", object.view_exercises);
        }
        if (object.view_followers_and_following != null) {
            jsonGenerator.writeStringField("view_followers_and_following", object.view_followers_and_following);
        }
        if (object.view_nutrition != null) {
            jsonGenerator.writeStringField("view_nutrition", object.view_nutrition);
        }
        if (object.view_profile != null) {
            jsonGenerator.writeStringField("view_profile", object.view_profile);
        }
        if (object.view_progress_and_challenges != null) {
            jsonGenerator.writeStringField("view_progress_and_challenges", object.view_progress_and_challenges);
        }
        if (object.view_progress_pictures != null) {
            jsonGenerator.writeStringField("view_progress_pictures", object.view_progress_pictures);
        }
        if (object.visible_name != null) {
            jsonGenerator.writeStringField("visible_name", object.visible_name);
        }
        if (object.visible_on_leaderboard != null) {
            jsonGenerator.writeStringField("visible_on_leaderboard", object.visible_on_leaderboard);
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
