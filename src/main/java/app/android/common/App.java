/*
 * Wraps one SharedPreferences file named by name, opened lazily by ensureLoaded. Callers must run
 * ensureLoaded before any read or write of the file, since those dereference preferences. Reads go
 * to fixed keys with defaults, and each write is its own edit().apply(). putPassword and
 * getPassword share one layout: the Base64 of a random 16-byte IV followed by AES/CBC ciphertext,
 * under a key that cipher derives from secret.
 */
package app.android.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import velrato.android.common.BaseApplication;

/**
 * One preferences file of the app. BaseApplication makes two: the user/app settings (prefs,
 * appPrefs, AppPrefs) and the app-info store of per-key sync markers (appInfo). The secret only
 * protects the stored password.
 */
public class App {

    public static App prefs;
    public static App appPrefs;
    public static App AppPrefs;
    public static App appInfo;

    public final String name;
    private final String secret;
    /**
     * Both fields refer to the same file once ensureLoaded has run; before that they are null and
     * any getter fails with a NullPointerException.
     */
    public SharedPreferences preferences;
    public SharedPreferences sharedPreferences;

    public App(String name, String secret) {
        this.name = name;
        this.secret = secret;
    }

    /** Opens the file on first use; needs BaseApplication.context. */
    public void ensureLoaded() {
        // Keyed on sharedPreferences, so later calls do nothing.
        if (sharedPreferences == null) {
            sharedPreferences = BaseApplication.context.getSharedPreferences(name, Context.MODE_PRIVATE);
            preferences = sharedPreferences;
        }
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public long getUserId() {
        return preferences.getLong("profile.userid", 0L);
    }

    public boolean isLoggedIn() {
        return getUserId() > 0L;
    }

    public boolean isRegistered() {
        return isLoggedIn();
    }

    /** "authtype.basic" or "authtype.facebook"; null before the first login. */
    public String getAuthType() {
        return preferences.getString("profile.authtype", null);
    }

    public long getPrimaryClubId() {
        return preferences.getLong("primary_club.id", 0L);
    }

    /** 0 when the user did not pick a club other than the primary one. */
    public long getSelectedClubId() {
        return preferences.getLong("selected_club.id", 0L);
    }

    public long getClubId() {
        return getPrimaryClubId();
    }

    /** The club the user works in now: the selected club, else the primary club. */
    public long getActAsClubId() {
        // Example: selected 30 and primary 12 give 30; selected 0 gives 12.
        long selected = getSelectedClubId();
        return selected > 0L ? selected : getPrimaryClubId();
    }

    public boolean isUsingTestServer() {
        return preferences.getBoolean("dev.usetest", false);
    }

    public boolean isProgramSharingEnabled() {
        return preferences.getBoolean("feature.enable_program_sharing", false);
    }

    public boolean usesMetricDistance() {
        // Only the exact value "mi" counts as non-metric; an absent key defaults to "km".
        return !"mi".equals(preferences.getString("profile.distance_unit", "km"));
    }

    public boolean usesMetricWeight() {
        // The same rule for weight: only "lbs" is non-metric.
        return !"lbs".equals(preferences.getString("profile.weight_unit", "kg"));
    }

    /** The user's progress metrics in their chosen order. */
    public LinkedHashSet<String> getMetrics() {
        String stored = preferences.getString("profile.selected_metrics_array", "");
        // Example: "weight,fat,,fat" splits into weight, fat, "", fat; removeAll drops the empty
        // entry, and the set keeps first-seen order without the repeat, giving weight, fat. An
        // empty stored value gives an empty set.
        ArrayList<String> metrics = new ArrayList<>(Arrays.asList(stored.split(",")));
        metrics.removeAll(Arrays.asList(""));
        return new LinkedHashSet<>(metrics);
    }

    public String getPassword() {
        String stored = preferences.getString("profile.password", null);
        if (TextUtils.isEmpty(stored)) {
            return null;
        }
        try {
            // The first 16 bytes are the IV that putPassword wrote; the rest is the ciphertext.
            byte[] data = Base64.decode(stored, Base64.NO_WRAP);
            Cipher cipher = cipher(Cipher.DECRYPT_MODE, Arrays.copyOfRange(data, 0, 16));
            return new String(cipher.doFinal(data, 16, data.length - 16), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /** Stores the password encrypted with the app secret, for getPassword. */
    public void putPassword(String password) {
        try {
            byte[] iv = new byte[16];
            // A fresh random IV on each call, so storing the same password twice gives different
            // strings.
            new SecureRandom().nextBytes(iv);
            byte[] encrypted = cipher(Cipher.ENCRYPT_MODE, iv).doFinal(password.getBytes(StandardCharsets.UTF_8));
            byte[] data = new byte[iv.length + encrypted.length];
            System.arraycopy(iv, 0, data, 0, iv.length);
            System.arraycopy(encrypted, 0, data, iv.length, encrypted.length);
            putString("profile.password", Base64.encodeToString(data, Base64.NO_WRAP));
        } catch (Exception e) {
            // Unlike the reader, this throws; a null password also ends up here.
            throw new IllegalStateException("Cannot store the password", e);
        }
    }

    private Cipher cipher(int mode, byte[] iv) throws Exception {
        // SHA-256 always yields 32 bytes, so the AES key length does not depend on the secret's
        // length; reading back needs the same secret.
        byte[] key = MessageDigest.getInstance("SHA-256").digest(secret.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        return cipher;
    }

    // App-info store: string values per key, and "last updated" sync markers per table.

    public String get(String key) {
        return preferences.getString(key, null);
    }

    public void put(String key, String value) {
        putString(key, value);
    }

    /** Removes the key; a key ending in "." removes every key under that prefix. */
    public void remove(String key) {
        // The key itself is removed, and for a prefix so is every key starting with it; for
        // example, "member." drops member.member_id and member.external_member_id.
        SharedPreferences.Editor editor = preferences.edit().remove(key);
        if (key.endsWith(".")) {
            for (String stored : preferences.getAll().keySet()) {
                if (stored.startsWith(key)) {
                    editor.remove(stored);
                }
            }
        }
        editor.apply();
    }

    /**
     * The millis go in as a decimal string, read back with get.
     */
    public void setLastUpdated(String table, long millis) {
        putString(table, String.valueOf(millis));
    }

    public void resetTable(String table) {
        // Writes "0" rather than removing the key.
        setLastUpdated(table, 0L);
    }

    public String getAppVersion() {
        // Needs BaseApplication.instance to be set.
        return BaseApplication.instance.getVersionName();
    }
}
