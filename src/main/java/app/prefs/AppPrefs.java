/*
 * Gives static, one-call access to the app's settings and user state by forwarding each call
 * unchanged to BaseApplication.prefs. A call made while that field is null throws a
 * NullPointerException.
 */
package app.prefs;

import android.content.SharedPreferences;

import velrato.android.common.BaseApplication;

/**
 * Static access to the app preferences (BaseApplication.prefs). preferences is set when the
 * application attaches its base context.
 */
public final class AppPrefs {

    public static SharedPreferences preferences;

    /**
     * The private constructor keeps this holder of static methods from being instantiated.
     */
    private AppPrefs() {
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return BaseApplication.prefs.getBoolean(key, defaultValue);
    }

    public static int getInt(String key, int defaultValue) {
        return BaseApplication.prefs.getInt(key, defaultValue);
    }

    /**
     * Unlike the other getters, this passes no default, so a missing key yields whatever
     * BaseApplication.prefs.getString returns.
     */
    public static String getValue(String key) {
        return BaseApplication.prefs.getString(key);
    }

    /**
     * Does the same lookup as getBoolean; a boolean default selects this overload over
     * getValue(String).
     */
    public static boolean getValue(String key, boolean defaultValue) {
        return BaseApplication.prefs.getBoolean(key, defaultValue);
    }

    public static long getUserId() {
        return BaseApplication.prefs.getUserId();
    }

    public static boolean isLoggedIn() {
        return BaseApplication.prefs.isLoggedIn();
    }

    public static long getActAsClubId() {
        return BaseApplication.prefs.getActAsClubId();
    }

    public static boolean usesMetricDistance() {
        return BaseApplication.prefs.usesMetricDistance();
    }

    public static boolean usesMetricWeight() {
        return BaseApplication.prefs.usesMetricWeight();
    }
}
