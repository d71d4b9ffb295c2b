/*
 * Keeps the rate prompt's first-launch time, remind time and rated flag in a private
 * shared-preferences file. Each getter reads its key afresh and each setter writes one key.
 */
package app.android.common.structure.presentation.widget.dialog.rate;

import android.content.Context;
import android.content.SharedPreferences;

import app.data.common.time.Timestamp;

/**
 * What the rate-app prompt remembers across launches. A timestamp of 0 means never set.
 */
public class RateSettings {
    private static final String FILE = "rate_dialog";
    private static final String KEY_FIRST_LAUNCH = "first_launch_millis";
    private static final String KEY_REMIND = "remind_millis";
    private static final String KEY_RATED = "rated";

    private final SharedPreferences preferences;

    public RateSettings(Context context) {
        this.preferences = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public Timestamp getFirstLaunchTimestamp() {
        // A missing key reads as 0, which becomes the never-set timestamp.
        return Timestamp.fromMillis(preferences.getLong(KEY_FIRST_LAUNCH, 0L));
    }

    public void setFirstLaunchTimestamp(Timestamp timestamp) {
        // apply updates memory at once and disk in the background, so a getter called right after
        // already sees the new value.
        preferences.edit().putLong(KEY_FIRST_LAUNCH, timestamp.getMillis()).apply();
    }

    public Timestamp getRemindTimestamp() {
        return Timestamp.fromMillis(preferences.getLong(KEY_REMIND, 0L));
    }

    public void setRemindTimestamp(Timestamp timestamp) {
        preferences.edit().putLong(KEY_REMIND, timestamp.getMillis()).apply();
    }

    /** True once the user rated the app or said never to ask again. */
    public boolean isRated() {
        // A missing key reads as false, so a fresh install counts as not rated.
        return preferences.getBoolean(KEY_RATED, false);
    }

    public void setRated(boolean rated) {
        preferences.edit().putBoolean(KEY_RATED, rated).apply();
    }
}
