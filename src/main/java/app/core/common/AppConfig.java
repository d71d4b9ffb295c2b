package app.core.common;

import android.content.SharedPreferences;

/**
 * Build-time settings the Application class fixes in its constructor, and the app preferences
 * (set when the application attaches its base context).
 */
public final class AppConfig {

    /** Flavour code, e.g. "cma" for the club-member app. */
    public static String appCode;
    public static boolean appFlag;
    public static int appNumber;
    /** The club a branded app is tied to; 0 when the app is not branded for one club. */
    public static int clubId;
    /** Whether the check-in QR screen leaves out the user's name. */
    public static boolean hideUserName;

    public static SharedPreferences preferences;

    private AppConfig() {
    }
}
