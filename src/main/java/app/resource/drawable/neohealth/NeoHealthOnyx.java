package app.resource.drawable.neohealth;

import app.android.common.App;
import app.android.core.AppGlobals;
import club.solbevex.ClubFeatureFlags;

/**
 * The Onyx smart scale: enabled when the club offers it, connected once the user linked one.
 */
public class NeoHealthOnyx {
    public static final String PREF_CONNECTED = "neo_health_onyx.connected";

    public ClubFeatureFlags clubFeatureFlags;

    public boolean isEnabled() {
        return clubFeatureFlags != null && clubFeatureFlags.isNeoHealthOnyxEnabled();
    }

    public boolean isConnected() {
        return AppGlobals.AppPrefs.getBoolean(PREF_CONNECTED, false);
    }

    public void setConnected(boolean connected) {
        App prefs = AppGlobals.AppPrefs;
        prefs.ensureLoaded();
        prefs.sharedPreferences.edit().putBoolean(PREF_CONNECTED, connected).apply();
    }
}
