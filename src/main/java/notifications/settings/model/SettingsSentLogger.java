/*
 * Adds a Crashlytics log line when the send of notification settings produces an API response; the
 * response content is ignored.
 */
package notifications.settings.model;

import app.api.response.ApiResponse;

import com.crashlytics.android.Crashlytics;

import rx.functions.Action1;

public final class SettingsSentLogger<T> implements Action1<ApiResponse> {
    public static final SettingsSentLogger INSTANCE = new SettingsSentLogger();

    @Override
    public void call(ApiResponse apiResponse) {
        Crashlytics.log("Notification settings sent");
    }
}
