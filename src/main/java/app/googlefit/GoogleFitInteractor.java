package app.googlefit;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The link between the user's account and Google Fit: connecting records the user's consent to
 * share activities and steps, disconnecting withdraws it.
 */
public class GoogleFitInteractor {
    public static final String PREF_CONNECTED = "google_fit.connected";

    public Context context;

    public interface ConnectCallback {
        void onConnected();

        void onConnectionFailed();
    }

    public boolean isConnected() {
        return prefs().getBoolean(PREF_CONNECTED, false);
    }

    public void connect(ConnectCallback callback) {
        if (prefs().edit().putBoolean(PREF_CONNECTED, true).commit()) {
            callback.onConnected();
        } else {
            callback.onConnectionFailed();
        }
    }

    public void disconnect() {
        prefs().edit().putBoolean(PREF_CONNECTED, false).apply();
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(app.device.Device.PREFS, Context.MODE_PRIVATE);
    }
}
