/*
 * Describes the V1 GET for the current club's mobile app settings, as run by
 * ClubSettingsRepository.
 */
package app.club.request;

import android.net.Uri;

import app.network.request.ApiRequest;
import app.api.request.GetRequest;

/**
 * Request class used to retrieve app-specific club settings.
 */
public class ClubSettingsRequest extends GetRequest {
    @Override
    public String getPath() {
        // No query parameters are appended, so the path is the relative literal as parsed.
        return Uri.parse("club/mine/mobile_app/settings")
            .buildUpon()
            .build()
            .toString();
    }

    @Override
    public ApiRequest.ApiVersion getVersion() {
        return ApiRequest.ApiVersion.V1;
    }
}
