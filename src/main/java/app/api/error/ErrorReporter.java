package app.api.error;

import android.util.Log;

import app.common.http.ApiErrorResponse;

/**
 * Logs failed API calls with status, message, method and URL; the api_key parameter is left out.
 */
public class ErrorReporter {

    public static final String TAG = "ApiError";

    public void report(ApiErrorResponse response) {
        String url = response.url == null ? null : response.url.replaceAll("[?&]api_key=[^&]*", "");
        Log.w(TAG, response.statusCode + " " + response.message + " " + response.method + " " + url);
    }
}
