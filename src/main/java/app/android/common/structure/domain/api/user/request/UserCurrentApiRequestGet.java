package app.android.common.structure.domain.api.user.request;

import app.android.common.structure.data.auth.AuthType;
import app.data.common.AppPackage;
import app.user.request.GetCurrentUserRequest;

/**
 * GET user/current with credentials of its own (a login): subclasses give the auth type and, for
 * basic auth, the email and password.
 */
public class UserCurrentApiRequestGet extends GetCurrentUserRequest {

    public UserCurrentApiRequestGet(AppPackage appPackage) {
        super(appPackage);
    }

    public String getEmail() {
        return null;
    }

    public String getPassword() {
        return null;
    }

    public AuthType getAuthType() {
        return AuthType.AUTH_TYPE_BASIC_AUTH;
    }

    @Override
    public boolean isCacheable() {
        return false;
    }

    @Override
    public void setHeaders() {
        super.setHeaders();
        AuthType.authorize(this, getAuthType(), getEmail(), getPassword());
    }
}
