// Stand-in for the Facebook SDK's AccessToken (com.facebook.AccessToken): nobody is signed in with Facebook, so the current token is null until a test sets one.
package com.facebook;

import java.util.Date;

public final class AccessToken {

    private static volatile AccessToken current;

    private final String token;
    private final Date expires;

    public AccessToken(String token, Date expires) {
        this.token = token;
        this.expires = expires;
    }

    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    public static void setCurrentAccessToken(AccessToken accessToken) {
        current = accessToken;
    }

    public String getToken() {
        return token;
    }

    public Date getExpires() {
        return expires;
    }
}
