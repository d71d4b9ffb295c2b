package outline.shared.util.helper;

import android.content.SharedPreferences;

/**
 * Writes one setting and saves it in the background.
 */
public final class SqlConcat {

    private SqlConcat() {
    }

    public static void putBoolean(SharedPreferences preferences, String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public static void putString(SharedPreferences preferences, String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
