/*
 * Obtains a fresh access token in two stages: first a refresh call with the stored refresh token
 * through the first client in the request data, then, if that gives nothing, a login with the
 * stored Facebook or email credentials through the second client. A network error or non-success
 * response at either stage yields null and moves on. On success it saves the access token, saves a
 * refresh token only if one came back, and notifies the listener. The method is synchronized, so
 * concurrent callers refresh one after another.
 */
package app.android.networking.authentication.refresh;

import java.io.IOException;

import app.android.networking.factory.AuthListener;
import app.auth.api.AuthApi;
import app.auth.api.Credentials;
import app.auth.api.FacebookLoginRequestBody;
import app.auth.api.LoginRequestBody;
import app.auth.token.AuthRequestData;
import app.auth.token.AuthTokenInteractor;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import velrato.android.networking.api.auth.LoginResult;

/**
 * Gets a new access token for the services API: auth/refresh with the stored refresh token
 * (through the client that adds it), else a new login with the user's credentials (through the
 * client without the token interceptor). Saves the tokens it gets.
 */
public class AuthInterceptor {
    public final AuthListener authListener;
    public final AuthTokenInteractor authTokenInteractor;
    public final Credentials credentials;
    public final AuthRequestData authRequestData;

    public AuthInterceptor(AuthListener authListener, AuthTokenInteractor authTokenInteractor, Credentials credentials, AuthRequestData authRequestData) {
        this.authListener = authListener;
        this.authTokenInteractor = authTokenInteractor;
        this.credentials = credentials;
        this.authRequestData = authRequestData;
    }

    /** The new access token, or null when neither refresh nor login worked. */
    public synchronized String refreshAccessToken() {
        LoginResult result = null;
        String refreshToken = authTokenInteractor.getRefreshToken();
        // Null and the literal "empty" both count as no refresh token, and then only login is
        // tried.
        if (refreshToken != null && !"empty".equals(refreshToken) && authRequestData.first != null) {
            result = execute(authRequestData.first.create(AuthApi.class).refreshAccessToken());
        }
        if (result == null) {
            result = login();
        }
        // A response without an access token counts as failure: nothing is saved and the listener
        // is not told.
        if (result == null || result.getAccessToken() == null) {
            return null;
        }
        authTokenInteractor.saveAccessToken(result.getAccessToken());
        // When the server returns no new refresh token, the stored one is kept.
        if (result.getRefreshToken() != null) {
            authTokenInteractor.saveRefreshToken(result.getRefreshToken());
        }
        authListener.onAuthUpdated();
        return result.getAccessToken();
    }

    private LoginResult login() {
        Retrofit retrofit = authRequestData.getSecond();
        if (retrofit == null || credentials == null) {
            return null;
        }
        AuthApi api = retrofit.create(AuthApi.class);
        // Facebook credentials take precedence; email login runs only when both email and password
        // are set.
        if (credentials.isFacebook()) {
            return execute(api.loginUsingFacebook(new FacebookLoginRequestBody(credentials.facebookToken, credentials.facebookTokenExpiry)));
        }
        if (credentials.email == null || credentials.password == null) {
            return null;
        }
        return execute(api.login(new LoginRequestBody(credentials.email, credentials.password)));
    }

    private static LoginResult execute(Call<LoginResult> call) {
        try {
            Response<LoginResult> response = call.execute();
            // A non-success response gives null just as an IOException does; a successful one may
            // still carry a null body.
            return response.isSuccessful() ? response.body() : null;
        } catch (IOException e) {
            return null;
        }
    }
}
