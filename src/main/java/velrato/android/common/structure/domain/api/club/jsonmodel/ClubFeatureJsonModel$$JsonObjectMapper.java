/*
 * Maps the club feature-switch object between JSON and ClubFeatureJsonModel. parse walks the
 * object's keys and passes each key, with the parser positioned on its value, to parseField, which
 * sets the matching boolean. serialize emits the same 24 keys in the same order that parseField
 * checks them. The class has no fields, so no state carries over from one call to the next.
 */
package velrato.android.common.structure.domain.api.club.jsonmodel;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import java.io.IOException;

/**
 * Reads and writes ClubFeatureJsonModel one key at a time, matching keys by exact name.
 */
public final class ClubFeatureJsonModel$$JsonObjectMapper extends JsonMapper<ClubFeatureJsonModel> {

  @Override
  public ClubFeatureJsonModel parse(JsonParser jsonParser) throws IOException {
    // The instance is built before the token checks, and it is discarded if the input turns out
    // not to be an object.
    ClubFeatureJsonModel instance = new ClubFeatureJsonModel();
    // With no current token the parser has not started yet, so one nextToken moves it onto the
    // value's first token.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A top-level value that is not an object, JSON null included, returns null rather than a
    // model with every flag off. An array is skipped whole first.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each turn reads a key, steps onto its value and hands both to parseField. The loop stops at
    // this object's closing brace.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // parseField only reads scalars. When a key's value is an object or an array, whether the
      // key is known or not, that nested value is skipped here to keep the token stream aligned.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ClubFeatureJsonModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    // A key that matches none of these branches is ignored, and its field keeps the default false.
    // A repeated key overwrites the earlier value, so the last occurrence wins.
    if ("enable_qrcodes".equals(fieldName)) {
      // getValueAsBoolean converts loosely. true and a non-zero integer such as 1 give true, and
      // so does the string "true". 0, 1.5, "yes", JSON null or an object give false.
      instance.enable_qrcodes = jsonParser.getValueAsBoolean();
    } else if ("enable_community".equals(fieldName)) {
      instance.enable_community = jsonParser.getValueAsBoolean();
    } else if ("enable_challenges".equals(fieldName)) {
      instance.enable_challenges = jsonParser.getValueAsBoolean();
    } else if ("enable_progress_tracker".equals(fieldName)) {
      instance.enable_progress_tracker = jsonParser.getValueAsBoolean();
    } else if ("enable_activity_calendar".equals(fieldName)) {
      instance.enable_activity_calendar = jsonParser.getValueAsBoolean();
    } else if ("enable_training".equals(fieldName)) {
      instance.enable_training = jsonParser.getValueAsBoolean();
    } else if ("enable_club_plans".equals(fieldName)) {
      instance.enable_club_plans = jsonParser.getValueAsBoolean();
    } else if ("enable_platform_plans".equals(fieldName)) {
      instance.enable_platform_plans = jsonParser.getValueAsBoolean();
    } else if ("enable_plan_creation".equals(fieldName)) {
      instance.enable_plan_creation = jsonParser.getValueAsBoolean();
    } else if ("enable_custom_homescreen".equals(fieldName)) {
      instance.enable_custom_homescreen = jsonParser.getValueAsBoolean();
    } else if ("enable_coaches_coach_all".equals(fieldName)) {
      instance.enable_coaches_coach_all = jsonParser.getValueAsBoolean();
    } else if ("enable_nutrition".equals(fieldName)) {
      instance.enable_nutrition = jsonParser.getValueAsBoolean();
    } else if ("enable_extra_calories".equals(fieldName)) {
      instance.enable_extra_calories = jsonParser.getValueAsBoolean();
    } else if ("enable_clubfinder".equals(fieldName)) {
      instance.enable_clubfinder = jsonParser.getValueAsBoolean();
    } else if ("enable_touch_app".equals(fieldName)) {
      instance.enable_touch_app = jsonParser.getValueAsBoolean();
    } else if ("enable_coach_finder".equals(fieldName)) {
      instance.enable_coach_finder = jsonParser.getValueAsBoolean();
    } else if ("enable_questionnaires".equals(fieldName)) {
      instance.enable_questionnaires = jsonParser.getValueAsBoolean();
    } else if ("clients_can_view_credits".equals(fieldName)) {
      instance.clients_can_view_credits = jsonParser.getValueAsBoolean();
    } else if ("enable_administration_module".equals(fieldName)) {
      instance.enable_administration_module = jsonParser.getValueAsBoolean();
    } else if ("enable_schedule".equals(fieldName)) {
      instance.enable_schedule = jsonParser.getValueAsBoolean();
    } else if ("enable_custom_goals".equals(fieldName)) {
      instance.enable_custom_goals = jsonParser.getValueAsBoolean();
    } else if ("feature_club_account_info".equals(fieldName)) {
      instance.feature_club_account_info = jsonParser.getValueAsBoolean();
    } else if ("enable_habits".equals(fieldName)) {
      instance.enable_habits = jsonParser.getValueAsBoolean();
    } else if ("enable_onboarding".equals(fieldName)) {
      instance.enable_onboarding = jsonParser.getValueAsBoolean();
    }
  }

  @Override
  public void serialize(ClubFeatureJsonModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // When writeStartAndEnd is false, the caller has already opened an object and these pairs are
    // added inside it.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Every flag is written on each call, false ones included, because a primitive boolean has no
    // absent state. A model parsed from {} therefore serializes with all 24 keys set to false.
    jsonGenerator.writeFieldName("enable_qrcodes");
    jsonGenerator.writeBoolean(object.enable_qrcodes);
    jsonGenerator.writeFieldName("enable_community");
    jsonGenerator.writeBoolean(object.enable_community);
    jsonGenerator.writeFieldName("enable_challenges");
    jsonGenerator.writeBoolean(object.enable_challenges);
    jsonGenerator.writeFieldName("enable_progress_tracker");
    jsonGenerator.writeBoolean(object.enable_progress_tracker);
    jsonGenerator.writeFieldName("enable_activity_calendar");
    jsonGenerator.writeBoolean(object.enable_activity_calendar);
    jsonGenerator.writeFieldName("enable_training");
    jsonGenerator.writeBoolean(object.enable_training);
    jsonGenerator.writeFieldName("enable_club_plans");
    jsonGenerator.writeBoolean(object.enable_club_plans);
    jsonGenerator.writeFieldName("enable_platform_plans");
    jsonGenerator.writeBoolean(object.enable_platform_plans);
    jsonGenerator.writeFieldName("enable_plan_creation");
    jsonGenerator.writeBoolean(object.enable_plan_creation);
    jsonGenerator.writeFieldName("enable_custom_homescreen");
    jsonGenerator.writeBoolean(object.enable_custom_homescreen);
    jsonGenerator.writeFieldName("enable_coaches_coach_all");
    jsonGenerator.writeBoolean(object.enable_coaches_coach_all);
    jsonGenerator.writeFieldName("enable_nutrition");
    jsonGenerator.writeBoolean(object.enable_nutrition);
    jsonGenerator.writeFieldName("enable_extra_calories");
    jsonGenerator.writeBoolean(object.enable_extra_calories);
    jsonGenerator.writeFieldName("enable_clubfinder");
    jsonGenerator.writeBoolean(object.enable_clubfinder);
    jsonGenerator.writeFieldName("enable_touch_app");
    jsonGenerator.writeBoolean(object.enable_touch_app);
    jsonGenerator.writeFieldName("enable_coach_finder");
    jsonGenerator.writeBoolean(object.enable_coach_finder);
    jsonGenerator.writeFieldName("enable_questionnaires");
    jsonGenerator.writeBoolean(object.enable_questionnaires);
    jsonGenerator.writeFieldName("clients_can_view_credits");
    jsonGenerator.writeBoolean(object.clients_can_view_credits);
    jsonGenerator.writeFieldName("enable_administration_module");
    jsonGenerator.writeBoolean(object.enable_administration_module);
    jsonGenerator.writeFieldName("enable_schedule");
    jsonGenerator.writeBoolean(object.enable_schedule);
    jsonGenerator.writeFieldName("enable_custom_goals");
    jsonGenerator.writeBoolean(object.enable_custom_goals);
    jsonGenerator.writeFieldName("feature_club_account_info");
    jsonGenerator.writeBoolean(object.feature_club_account_info);
    jsonGenerator.writeFieldName("enable_habits");
    jsonGenerator.writeBoolean(object.enable_habits);
    jsonGenerator.writeFieldName("enable_onboarding");
    jsonGenerator.writeBoolean(object.enable_onboarding);
    // Closes only the brace that this call opened, matching the check at the start.
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
