/*
 * Holds numeric ids of string resources as int fields, for code that looks up localized text by
 * id.
 */
package app.resources.ids;

/**
 * Raw resource ids.
 */
public final class StringResourceIds {

    public static final int sets_only_text = 2131689501;

    public static final int steps_only_text = 2131689504;

    public static final int month = 2131689492;
    public static final int over_the_last_month = 2131689496;
    public static final int year = 2131689509;
    public static final int over_the_last_year = 2131689497;

    public static final int duration_years = 2131689490;

    public static final int duration_hours = 2131689483;
    public static final int duration_hours_short = 2131689484;

    /**
     * Set in the static block below, so other classes read this field once the class is
     * initialized instead of inlining its value.
     */
    public static final int duration_minutes;
    public static final int duration_minutes_short = 2131689487;

    public static final int duration_seconds_short = 2131689489;

    public static final int duration_minutes_only_text = 2131689486;

    public static final int duration_seconds = 2131689488;

    public static final int add_activities;

    public static final int syvevio_delete_confirm = 2131689474;

    // Assigned here, so these two are not compile-time constants
    static {
        add_activities = 2131689473;
        duration_minutes = 2131689485;
    }
}
