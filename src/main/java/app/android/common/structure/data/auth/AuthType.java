package app.android.common.structure.data.auth;

import android.util.Base64;

import app.common.http.ApiRequestBase;

import com.facebook.AccessToken;

import java.nio.charset.StandardCharsets;

/**
 * How a platform request proves who is calling: the given email and password, or the current
 * Facebook session.
 */
public enum AuthType {
    AUTH_TYPE_BASIC_AUTH,
    AUTH_TYPE_FACEBOOK;

    /** Adds the Authorization header of the given type and credentials, if any, to the request being built. */
    public static void authorize(ApiRequestBase request, AuthType type, String email, String password) {
        String authorization = type == null ? null : type.getAuthorization(email, password);
        if (authorization != null) {
            request.addHeader("Authorization", authorization);
        }
    }

    /** The Authorization header value, or null when there is nothing to send. */
    public String getAuthorization(String email, String password) {
        if (this == AUTH_TYPE_FACEBOOK) {
            AccessToken token = AccessToken.getCurrentAccessToken();
            return token == null ? null : "Facebook " + token.getToken();
        }
        if (email == null || password == null) {
            return null;
        }
        byte[] pair = (email + ":" + password).getBytes(StandardCharsets.UTF_8);
        return "Basic " + Base64.encodeToString(pair, Base64.NO_WRAP);
    }
}
