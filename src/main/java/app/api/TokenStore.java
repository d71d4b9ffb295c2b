/*
 * Persists the access and refresh tokens in app preferences under fixed keys and reads them back,
 * returning the string "empty" when a token was never saved.
 */
package app.api;

import app.android.common.App;
import app.auth.token.AuthTokenInteractor;

import kotlin.jvm.internal.Intrinsics;

public final class TokenStore implements AuthTokenInteractor {

    @Override public void saveAccessToken(String newAccessToken) {
        // A null token throws before anything is written to preferences.
        if (newAccessToken == null) {
            Intrinsics.checkNotNullParameter(newAccessToken, "newAccessToken");
            throw null;
        }
        App.AppPrefs.putString("profile.authentication_access_token", newAccessToken);
    }

    @Override public void saveRefreshToken(String newRefreshToken) {
        if (newRefreshToken == null) {
            Intrinsics.checkNotNullParameter(newRefreshToken, "newRefreshToken");
            throw null;
        }
        App.AppPrefs.putString("profile.authentication_refresh_token", newRefreshToken);
    }

    @Override
    public String getAccessToken() {
        String accessToken = App.AppPrefs.getString("profile.authentication_access_token");
        // Callers never receive null: a missing token comes back as "empty".
        return accessToken == null ? "empty" : accessToken;
    }

    @Override
    public String getRefreshToken() {
        String refreshToken = App.AppPrefs.getString("profile.authentication_refresh_token");
        return refreshToken == null ? "empty" : refreshToken;
    }
}
