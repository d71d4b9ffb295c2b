package app.auth.api;

import velrato.android.networking.api.auth.LoginResult;

import j2.j0.l;

/**
 * Both interceptors match these paths by substring, so renaming a path changes how auth is
 * handled.
 */
public interface AuthApi {
    @l("auth/login")
    j2.b<LoginResult> login(@j2.j0.a LoginRequestBody loginRequest);

    @l("auth/login/facebook")
    j2.b<LoginResult> loginUsingFacebook(@j2.j0.a FacebookLoginRequestBody facebookLoginRequestBody);

    @l("auth/refresh")
    j2.b<LoginResult> refreshAccessToken();
}
