package app.user.request;

import app.android.core.data.base.api.request.JsonBodyRequest;
import app.user.body.UserUpdateBody;

/**
 * Sends the same UserUpdateBody shape as the profile update, but to the separate email path.
 */
public final class UpdateEmailRequest extends JsonBodyRequest {

    public final UserUpdateBody mRequestBody;

    public UpdateEmailRequest(UserUpdateBody userUpdateEmailBody) {
        mRequestBody = userUpdateEmailBody;
    }

    @Override
    public UserUpdateBody getJsonRequestBody() {
        return mRequestBody;
    }

    @Override
    public String getPath() {
        return "user/current/email";
    }
}
