/*
 * Sends a UserUpdateBody to the fixed path "user/current/email". The body has the same type as the
 * full profile update, so it may carry more than the email.
 */
package app.user.request;

import app.api.request.JsonPutRequest;
import app.user.body.UserUpdateBody;

public final class UpdateEmailRequest extends JsonPutRequest {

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
