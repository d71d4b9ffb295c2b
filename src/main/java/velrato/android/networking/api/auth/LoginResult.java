package velrato.android.networking.api.auth;

import com.squareup.moshi.Json;

/**
 * Answer of the services API login and refresh calls.
 */
public final class LoginResult {
    @Json(name = "access_token")
    public String accessToken;
    @Json(name = "refresh_token")
    public String refreshToken;

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
