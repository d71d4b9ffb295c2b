/*
 * Gathers the resource ids of the titles, subtitles, long descriptions and health-advice texts for
 * the steps, cardio and strength habits, so habit code can refer to them without the app's R
 * class.
 */
package app.android.features.habits;

import velrato.android.virtuagym.pro.exerk.R;

/** The habit screens' string and plural resource ids. */
public final class HabitStrings {
    public static final int habit_steps_title = R.string.habit_steps_title;
    /**
     * The steps subtitle is a plural and must be resolved with a quantity, while the steps title
     * is a plain string.
     */
    public static final int habit_steps_subtitle = R.plurals.habit_steps_subtitle;
    public static final int habit_steps_description_long = R.string.habit_steps_description_long;
    public static final int habit_steps_world_health_organization_advice = R.string.habit_steps_world_health_organization_advice;
    /**
     * Both cardio title and subtitle are plurals and need a quantity when resolved; description
     * and advice are plain strings.
     */
    public static final int habit_cardio_title = R.plurals.habit_cardio_title;
    public static final int habit_cardio_subtitle = R.plurals.habit_cardio_subtitle;
    public static final int habit_cardio_description_long = R.string.habit_cardio_description_long;
    public static final int habit_cardio_world_health_organization_advice = R.string.habit_cardio_world_health_organization_advice;
    /**
     * Strength follows the cardio pattern: plural title and subtitle, plain description and
     * advice.
     */
    public static final int habit_strength_title = R.plurals.habit_strength_title;
    public static final int habit_strength_subtitle = R.plurals.habit_strength_subtitle;
    public static final int habit_strength_description_long = R.string.habit_strength_description_long;
    public static final int habit_strength_world_health_organization_advice = R.string.habit_strength_world_health_organization_advice;

    private HabitStrings() {
    }
}
