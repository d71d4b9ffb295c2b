/*
 * Aliases string resource ids under one class, so API-facing code can hand out a label or error
 * text by id without reaching into R. Each constant holds the same int as its R.string field, and
 * callers turn it into text through a Context or Resources.
 */
package app.common.res;

import velrato.android.virtuagym.pro.exerk.R;

/**
 * String resources that API-facing code names: error texts, enum labels and list headers.
 */
public final class ApiResponseStrings {

    /**
     * Only static ids live here, so the private constructor keeps the class from being
     * instantiated.
     */
    private ApiResponseStrings() {
    }

    public static final int error_server_timeout = R.string.error_server_timeout;
    public static final int today = R.string.today;
    public static final int yesterday = R.string.yesterday;
    public static final int other = R.string.other;
    public static final int client_metrics = R.string.client_metrics;
    /**
     * Labels for groups of people, from the user alone up to everyone.
     */
    public static final int myself = R.string.myself;
    public static final int staff_members = R.string.staff_members;
    public static final int everyone_in_my_club = R.string.everyone_in_my_club;
    public static final int everyone = R.string.everyone;
    /**
     * Two gender labels.
     */
    public static final int male = R.string.male;
    public static final int female = R.string.female;
    public static final int new_workout = R.string.new_workout;
    /**
     * Five level labels, from novice up to expert, in that order.
     */
    public static final int level_novice = R.string.level_novice;
    public static final int level_beginner = R.string.level_beginner;
    public static final int level_intermediate = R.string.level_intermediate;
    public static final int level_advanced = R.string.level_advanced;
    public static final int level_expert = R.string.level_expert;
    /**
     * Labels of training and coaching types; each field keeps the name of its resource, spelling
     * included.
     */
    public static final int fitness_strength_training = R.string.fitness_strength_training;
    public static final int sport_performance_training = R.string.sport_performance_training;
    public static final int rehab_training = R.string.rehab_training;
    public static final int dance_training = R.string.dance_training;
    public static final int yoga = R.string.yoga;
    public static final int pilates = R.string.pilates;
    public static final int crossfit_training = R.string.crossfit_training;
    public static final int bootcamp_training = R.string.bootcamp_training;
    public static final int matrial_arts = R.string.matrial_arts;
    public static final int swimming = R.string.swimming;
    public static final int ems_training = R.string.ems_training;
    public static final int nutrition_coaching_v1 = R.string.nutrition_coaching_v1;
    public static final int lifestyle_coaching = R.string.lifestyle_coaching;
    public static final int life_coaching = R.string.life_coaching;
    public static final int flexibility = R.string.flexibility;
}
