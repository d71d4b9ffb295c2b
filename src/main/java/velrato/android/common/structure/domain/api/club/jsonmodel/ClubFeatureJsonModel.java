/*
 * Holds the 24 feature switches of a club as public primitive booleans, which the mapper reads and
 * writes using the field names as JSON keys.
 */
package velrato.android.common.structure.domain.api.club.jsonmodel;

import app.api.rx.JsonModel;
import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * The feature switches of a club; a missing key reads as off.
 */
@JsonObject
public class ClubFeatureJsonModel implements JsonModel {
    /**
     * Primitives cannot be null, so a switch sent as false cannot be told apart from one left out.
     * serialize writes every switch either way.
     */
    @JsonField public boolean enable_qrcodes;
    @JsonField public boolean enable_community;
    @JsonField public boolean enable_challenges;
    @JsonField public boolean enable_progress_tracker;
    @JsonField public boolean enable_activity_calendar;
    @JsonField public boolean enable_training;
    @JsonField public boolean enable_club_plans;
    @JsonField public boolean enable_platform_plans;
    @JsonField public boolean enable_plan_creation;
    @JsonField public boolean enable_custom_homescreen;
    @JsonField public boolean enable_coaches_coach_all;
    @JsonField public boolean enable_nutrition;
    @JsonField public boolean enable_extra_calories;
    @JsonField public boolean enable_clubfinder;
    @JsonField public boolean enable_touch_app;
    @JsonField public boolean enable_coach_finder;
    @JsonField public boolean enable_questionnaires;
    @JsonField public boolean clients_can_view_credits;
    @JsonField public boolean enable_administration_module;
    @JsonField public boolean enable_schedule;
    @JsonField public boolean enable_custom_goals;
    /**
     * The mapper assigns these public fields directly and names each one in its code. A field
     * added here is neither read nor written until the mapper gets a matching parseField branch
     * and a serialize write.
     */
    @JsonField public boolean feature_club_account_info;
    @JsonField public boolean enable_habits;
    @JsonField public boolean enable_onboarding;
}
