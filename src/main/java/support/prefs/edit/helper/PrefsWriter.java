package support.prefs.edit.helper;

import android.content.SharedPreferences;

/**
 * One-value writes to a preferences file.
 */
public final class PrefsWriter {

    private PrefsWriter() {
    }

    public static void putLong(SharedPreferences preferences, String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public static void putBoolean(SharedPreferences preferences, String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
