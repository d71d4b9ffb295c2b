/*
 * Carries the Facebook access token and its expiry text, both unchecked, for the login request.
 */
package app.auth.api;

/**
 * Body of auth/login/facebook.
 */
public final class FacebookLoginRequestBody {
    public final String access_token;
    public final String expires;

    public FacebookLoginRequestBody(String accessToken, String expires) {
        this.access_token = accessToken;
        this.expires = expires;
    }
}
