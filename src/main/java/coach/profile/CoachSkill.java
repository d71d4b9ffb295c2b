/*
 * Lists the coach skills, each pairing a string resource id for display with the technical value
 * used in JSON and view models. The Companion parser maps a technical value back to a constant by
 * upper-casing it and matching the constant's name. Each technical value must therefore equal its
 * constant's name in lower case for round trips through CoachProfileMapper to work.
 */
package coach.profile;

import app.common.res.ApiResponseStrings;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

public enum CoachSkill {
    FITNESS_STRENGTH(ApiResponseStrings.fitness_strength_training, "fitness_strength"),
    PERFORMANCE(ApiResponseStrings.sport_performance_training, "performance"),
    REHAB(ApiResponseStrings.rehab_training, "rehab"),
    DANCE(ApiResponseStrings.dance_training, "dance"),
    YOGA(ApiResponseStrings.yoga, "yoga"),
    PILATES(ApiResponseStrings.pilates, "pilates"),
    CROSSFIT(ApiResponseStrings.crossfit_training, "crossfit"),
    BOOTCAMP(ApiResponseStrings.bootcamp_training, "bootcamp"),
    MARTIAL_ARTS(ApiResponseStrings.matrial_arts, "martial_arts"),
    SWIMMING(ApiResponseStrings.swimming, "swimming"),
    EMS(ApiResponseStrings.ems_training, "ems"),
    NUTRITION_COACHING(ApiResponseStrings.nutrition_coaching_v1, "nutrition_coaching"),
    LIFESTYLE_COACHING(ApiResponseStrings.lifestyle_coaching, "lifestyle_coaching"),
    LIFE_COACHING(ApiResponseStrings.life_coaching, "life_coaching"),
    FLEXIBILITY(ApiResponseStrings.flexibility, "flexibility");

    public static final CoachSkillParser Companion = new CoachSkillParser(null);

    /**
     * Resource id of the display label; technicalValue is the lowercase form sent in view models.
     */
    public final int nameResId;
    public final String technicalValue;

    public static final class CoachSkillParser {

        public CoachSkillParser(DefaultConstructorMarker marker) {
        }

        // Resolves a skill by its upper-cased technical value; returns null when it matches no constant.
        public final CoachSkill fromTechnicalValue(String skill) {
            if (skill == null) {
                Intrinsics.checkNotNullParameter(skill, "skill");
                throw null;
            }

            // The catch turns valueOf's IllegalArgumentException into the null result, which
            // CoachProfileMapper treats as a skill to drop.
            try {
                // Locale.ENGLISH keeps upper-casing independent of the device locale, so "yoga"
                // becomes "YOGA" even where locale rules would change letters such as i.
                Locale locale = Locale.ENGLISH;
                Intrinsics.checkNotNullExpressionValue(locale, "ENGLISH");

                String upperCase = skill.toUpperCase(locale);
                Intrinsics.checkNotNullExpressionValue(upperCase, "(this as java.lang.String).toUpperCase(locale)");
                return CoachSkill.valueOf(upperCase);
            } catch (Exception e) {
                return null;
            }
        }
    }

    CoachSkill(int nameResId, String technicalValue) {
        this.nameResId = nameResId;
        this.technicalValue = technicalValue;
    }

    public final int getNameResId() {
        return this.nameResId;
    }

    public final String getTechnicalValue() {
        return this.technicalValue;
    }
}
