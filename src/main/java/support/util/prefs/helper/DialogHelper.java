/*
 * Each put method opens a fresh editor for one key and applies it, so callers need no editor
 * handling; format passes its five arguments unchanged, in the same order, to
 * app.util.helper.DialogHelper.
 */
package support.util.prefs.helper;

import android.content.SharedPreferences;

import java.util.Locale;

/**
 * One-value writes to shared preferences (applied asynchronously) and Kotlin-style formatting.
 */
public final class DialogHelper {
    private DialogHelper() {
    }

    public static void putBoolean(SharedPreferences preferences, String key, boolean value) {
        // Several keys written through these methods mean one editor and one apply per key, not
        // one batched edit.
        preferences.edit().putBoolean(key, value).apply();
    }

    public static void putString(SharedPreferences preferences, String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public static void putInt(SharedPreferences preferences, String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public static void putLong(SharedPreferences preferences, String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public static String format(Object[] args, int count, Locale locale, String format, String call) {
        return app.util.helper.DialogHelper.format(args, count, locale, format, call);
    }
}
