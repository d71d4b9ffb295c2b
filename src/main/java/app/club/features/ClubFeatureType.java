/*
 * Enumerates the switchable club features, each paired with a string key. The key is what gets
 * stored in the database name column and matched again by fromString when rows are read back, so
 * changing a key makes rows already stored under the old key fail to map.
 */
package app.club.features;

public enum ClubFeatureType {
    QR_CODES("enable_qrcodes"),

    COMMUNITY("enable_community"),

    CHALLENGES("enable_challenges"),

    PROGRESS_TRACKER("enable_progress_tracker"),

    ACTIVITY_CALENDAR("enable_activity_calendar"),

    TRAINING("enable_training"),

    CLUB_PLANS("enable_club_plans"),

    PLATFORM_PLANS("enable_platform_plans"),

    PLAN_CREATION("enable_plan_creation"),

    CUSTOM_HOME_SCREEN("enable_custom_homescreen"),

    COACHES_COACH_ALL("enable_coaches_coach_all"),

    TOUCH_APP("enable_touch_app"),

    NUTRITION("enable_nutrition"),

    EXTRA_CALORIES("enable_extra_calories"),

    NEO_HEALTH_ONYX("enable_neo_health_onyx"),

    NEO_HEALTH_ONE("enable_neo_health_one"),

    NEO_HEALTH_GO("enable_neo_health_go"),

    NEO_HEALTH_PULSE("enable_neo_health_pulse"),

    CLUB_FINDER("enable_clubfinder"),

    COACH_FINDER("enable_coach_finder"),

    QUESTIONNAIRES("enable_questionnaires"),

    VIEW_CREDITS("clients_can_view_credits"),

    ADMINISTRATION_MODULE("enable_administration_module"),

    SCHEDULE("enable_schedule"),

    CUSTOM_GOALS("enable_custom_goals"),

    ACCOUNT_INFO("feature_club_account_info"),

    HABITS("enable_habits"),

    ONBOARDING("enable_onboarding");

	public String mName;

    ClubFeatureType(String name) {
        mName = name;
    }

    /**
     * Compares s with each constant's key, case-sensitively. For example, enable_habits returns
     * HABITS, but the constant name HABITS or a null s matches nothing and throws
     * UnknownFeatureTypeException.
     */
    public static ClubFeatureType fromString(String s) throws UnknownFeatureTypeException {
        for (ClubFeatureType type : ClubFeatureType.values()) {
            if (type.getName().equals(s)) {
                return type;
            }
        }

        throw new UnknownFeatureTypeException();
    }

    public String getName() {
        return mName;
    }

    /**
     * Returns the key rather than the constant name, so string concatenation and logging show
     * enable_training for TRAINING.
     */
    @Override
    public String toString() {
        return getName();
    }

    public static class UnknownFeatureTypeException extends Exception { }
}
