package app.api.error;

import android.util.Log;

import app.android.common.App;
import app.common.http.ApiErrorResponse;

/**
 * Logs failed API calls with status, message, method and URL; the api_key parameter is left out.
 * A call refused as unauthorized (401) while a user is signed in marks the account error
 * ("acount_error"): the credentials the app holds no longer work, so the screens log the user out
 * and the sync service stops syncing until the next login clears it.
 */
public class ErrorReporter {

    public static final String TAG = "ApiError";
    public static final int UNAUTHORIZED = 401;

    public void report(ApiErrorResponse response) {
        String url = response.url == null ? null : response.url.replaceAll("[?&]api_key=[^&]*", "");
        Log.w(TAG, response.statusCode + " " + response.message + " " + response.method + " " + url);
        if (response.statusCode == UNAUTHORIZED && App.prefs != null && App.prefs.preferences != null && App.prefs.isLoggedIn()) {
            App.prefs.preferences.edit().putBoolean("acount_error", true).apply();
        }
    }
}
