/*
 * Declares the Retrofit calls for password login, Facebook login and token refresh, each yielding
 * a LoginResult; refresh sends no body of its own.
 */
package app.auth.api;

import velrato.android.networking.api.auth.LoginResult;

import retrofit2.http.POST;

public interface AuthApi {
    @POST("auth/login")
    retrofit2.Call<LoginResult> login(@retrofit2.http.Body LoginRequestBody loginRequest);

    @POST("auth/login/facebook")
    retrofit2.Call<LoginResult> loginUsingFacebook(@retrofit2.http.Body FacebookLoginRequestBody facebookLoginRequestBody);

    @POST("auth/refresh")
    retrofit2.Call<LoginResult> refreshAccessToken();
}
