/*
 * Describes the V1 JSON PUT that saves the user's settings to user/settings, with a prebuilt body
 * and an optional club_id query parameter.
 */
package app.settings.request;

import android.net.Uri;

import app.network.request.ApiRequest;
import app.api.request.JsonPutRequest;
import app.settings.body.UserSettingsJsonBody;
import generated.support.text.outline.DialogHelper;

/**
 * Request class that saves the user's settings
 */
public class SaveUserSettingsRequest extends JsonPutRequest {

    public long mClubId;
    public UserSettingsJsonBody mRequestBody;

    public SaveUserSettingsRequest(UserSettingsJsonBody requestBody, long clubId) {
        mRequestBody = requestBody;
        mClubId = clubId;
    }

    @Override
    public String getPath() {
        Uri.Builder uriBuilder = Uri.parse("user/settings")
            .buildUpon();

        // Only positive ids are sent. A clubId of 0 leaves plain user/settings, while 42 adds a
        // club_id value built through DialogHelper.
        if (mClubId > 0) {
            uriBuilder.appendQueryParameter("club_id", DialogHelper.newBuilder("").append(mClubId).toString());
        }

        return uriBuilder.build().toString();
    }

    @Override
    public ApiRequest.ApiVersion getVersion() {
        return ApiRequest.ApiVersion.V1;
    }

    /**
     * Returns the stored body exactly as passed to the constructor.
     */
    @Override
    public UserSettingsJsonBody getJsonRequestBody() {
        return mRequestBody;
    }
}
