/*
 * Describes the user-creation call. It carries a SignUpBody as its JSON body, builds its path from
 * a welcome-email switch, and adds authorization headers from three hooks that return null here.
 */
package app.user.request;

import android.net.Uri;

import app.android.common.structure.data.auth.AuthType;
import app.api.request.JsonPutRequest;
import app.user.body.SignUpBody;

public class CreateUserRequest extends JsonPutRequest {

    public final boolean sendWelcomeEmail;

    public final SignUpBody requestBody;

    public CreateUserRequest(SignUpBody userCreateBody) {
        this(userCreateBody, true);
    }

    public CreateUserRequest(SignUpBody userCreateBody, boolean sendWelcomeEmail) {
        this.requestBody = userCreateBody;
        this.sendWelcomeEmail = sendWelcomeEmail;
    }

    @Override
    public String getPath() {
        Uri.Builder uri = Uri.parse("user")
                .buildUpon();
        // The default of true adds nothing and gives "user"; false gives
        // "user?send_welcome_email=0".
        if (!sendWelcomeEmail) {
            uri = uri.appendQueryParameter("send_welcome_email", "0");
        }

        return uri.build().toString();
    }

    @Override
    public SignUpBody getJsonRequestBody() {
        return requestBody;
    }

    /** Credentials of the call; none unless a subclass gives them. */
    public AuthType getAuthType() {
        return null;
    }

    public String getEmail() {
        return null;
    }

    public String getPassword() {
        return null;
    }

    @Override
    public void setHeaders() {
        // The base headers are set first, then AuthType.authorize runs with the hook values, which
        // a subclass can override to supply credentials.
        super.setHeaders();
        AuthType.authorize(this, getAuthType(), getEmail(), getPassword());
    }

}
