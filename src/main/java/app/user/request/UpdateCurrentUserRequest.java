/*
 * Targets "user/current" with the profile update body that putCurrent builds, and returns that
 * body as the JSON payload.
 */
package app.user.request;

import android.net.Uri;

import app.api.request.JsonPutRequest;
import app.user.body.UserUpdateBody;

public class UpdateCurrentUserRequest extends JsonPutRequest {

    public UserUpdateBody mRequestBody;

    public UpdateCurrentUserRequest(UserUpdateBody userUpdateBody) {
        mRequestBody = userUpdateBody;
    }

    @Override
    public String getPath() {
        // The path is fixed and, unlike GetCurrentUserRequest, adds no sync or app query
        // parameters.
        return Uri.parse("user")
                .buildUpon()
                .appendPath("current")
                .build()
                .toString();
    }

    @Override
    public UserUpdateBody getJsonRequestBody() {
        return mRequestBody;
    }
}
