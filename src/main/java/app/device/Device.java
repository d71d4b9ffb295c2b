package app.device;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

/**
 * A Bluetooth Low Energy wearable or scale the user can link to the app; whether it is linked is
 * kept in the app's preferences under its key.
 */
public class Device {
    public static final String PREFS = "devices";

    public final Context context;
    public final String key;
    public final int titleResId;
    public final int descriptionResId;
    public final int iconResId;

    public Device(Context context, String key, int titleResId, int descriptionResId, int iconResId) {
        this.context = context;
        this.key = key;
        this.titleResId = titleResId;
        this.descriptionResId = descriptionResId;
        this.iconResId = iconResId;
    }

    /** Linking needs Bluetooth Low Energy on the phone. */
    public boolean hasBleSupport() {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    public boolean isConnected() {
        return prefs().getBoolean(key + ".connected", false);
    }

    public void setConnected(boolean connected) {
        prefs().edit().putBoolean(key + ".connected", connected).apply();
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
