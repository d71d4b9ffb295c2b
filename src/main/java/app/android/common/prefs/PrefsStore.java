/*
 * Offers static string reads and writes on the preferences of App.prefs, and each one calls
 * ensureLoaded first.
 */
package app.android.common.prefs;

import app.android.common.App;

/**
 * Static access to the app's main preferences (App.prefs).
 */
public final class PrefsStore {

    /**
     * The private constructor blocks instances, since only the static methods are meant to be
     * used.
     */
    private PrefsStore() {
    }

    public static String getString(String key, String defaultValue) {
        App.prefs.ensureLoaded();
        return App.prefs.preferences.getString(key, defaultValue);
    }

    public static void putString(String key, String value) {
        App.prefs.ensureLoaded();
        // The editor's apply() updates memory at once and writes to disk in the background.
        App.prefs.preferences.edit().putString(key, value).apply();
    }
}
