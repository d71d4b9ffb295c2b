/*
 * Gathers, as constants of one class, the R.string ids of the cardio-activity edit dialog titles,
 * the info label and the heart-rate warnings; the private constructor keeps it from being
 * instantiated.
 */
package app.fitness.features.resources.ids;

import velrato.android.virtuagym.pro.exerk.R;

/** String ids of the cardio data dialogs. */
public final class Strings {
    public static final int edit_cardio_activity_duration_title = R.string.edit_cardio_activity_duration_title;
    public static final int edit_cardio_activity_calories_title = R.string.edit_cardio_activity_calories_title;
    public static final int edit_cardio_activity_distance_title = R.string.edit_cardio_activity_distance_title;
    public static final int edit_cardio_activity_speed_title = R.string.edit_cardio_activity_speed_title;
    public static final int info = R.string.info;
    public static final int dialog_heart_rate_warning_past = R.string.dialog_heart_rate_warning_past;
    public static final int dialog_heart_rate_warning_future = R.string.dialog_heart_rate_warning_future;

    private Strings() {
    }
}
