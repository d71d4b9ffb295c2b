/*
 * Attaches a Bearer Authorization header to each request passing through the OkHttp chain. Calls
 * to URLs containing auth/refresh carry the stored refresh token. All others carry the access
 * token, whose expiry is first read from the exp claim of its three-part payload. When that token
 * is expired or unreadable, it is refreshed through the AuthInterceptor. TokenAuthenticator
 * handles responses that still come back rejected.
 */
package app.auth.interceptors;

import android.os.Build;
import android.util.Base64;

import app.api.TokenStore;
import app.auth.token.AuthTokenInteractor;
import app.android.networking.authentication.refresh.AuthInterceptor;

import okhttp3.Response;
import java.io.IOException;
import okhttp3.Interceptor;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import org.json.JSONObject;

public final class TokenInterceptor implements Interceptor {
    public final AuthTokenInteractor authTokenInteractor;
    public final AuthInterceptor tokenRefreshInteractor;

    public TokenInterceptor(AuthTokenInteractor authTokenInteractor, AuthInterceptor authInterceptor) {
        if (authTokenInteractor != null) {
            if (authInterceptor != null) {
                this.authTokenInteractor = authTokenInteractor;
                this.tokenRefreshInteractor = authInterceptor;
                return;
            }
            Intrinsics.checkNotNullParameter(null, "tokenRefreshInteractor");
            throw null;
        }
        Intrinsics.checkNotNullParameter(null, "authTokenInteractor");
        throw null;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Long expiry = null;
        if (chain != null) {
            String accessToken;
            Interceptor.Chain realChain = chain;
            String url = realChain.request().url().toString();
            Intrinsics.checkNotNullExpressionValue(url, "chain.request().url().toString()");
            boolean isTokenValid = false;
            // The match is on a substring, so any URL containing auth/refresh, not only the
            // refresh endpoint, gets the refresh token.
            if (StringsKt.contains((CharSequence) url, (CharSequence) "auth/refresh", false)) {
                accessToken = ((TokenStore) authTokenInteractor).getRefreshToken();
            } else {
                accessToken = ((TokenStore) authTokenInteractor).getAccessToken();
                // A missing access token raises NullPointerException before the request is sent.
                if (accessToken == null) {
                    Intrinsics.checkNotNullParameter(accessToken, "accessToken");
                    throw null;
                }
                // The expiry time is read from the payload part of the token
                List<String> parts = StringsKt.split(accessToken, new String[]{"."}, false, 0);
                // Only a three-part header.payload.signature token is parsed; any other shape
                // leaves expiry null and forces a refresh.
                if (parts.size() == 3) {
                    try {
                        JSONObject payload;
                        // The android.util decoder covers API levels below 26, where
                        // java.util.Base64 is unavailable; both branches use the URL-safe
                        // alphabet.
                        if (Build.VERSION.SDK_INT < 26) {
                            byte[] decoded = Base64.decode((String) parts.get(1), Base64.URL_SAFE);
                            Intrinsics.checkNotNullExpressionValue(decoded, "Base64.decode(parts[1], Base64.URL_SAFE)");
                            payload = new JSONObject(new String(decoded, kotlin.text.Charsets.UTF_8));
                        } else {
                            byte[] decoded = java.util.Base64.getUrlDecoder().decode((String) parts.get(1));
                            Intrinsics.checkNotNullExpressionValue(decoded, "java.util.Base64.getUrlDecoder().decode(parts[1])");
                            payload = new JSONObject(new String(decoded, kotlin.text.Charsets.UTF_8));
                        }
                        // Bad Base64, bad JSON or a missing exp claim is swallowed by the catch,
                        // leaving expiry null, which counts as expired.
                        expiry = payload.getLong("exp");
                    } catch (Exception ignored) {
                    }
                }
                if (expiry != null) {
                    long longValue = expiry;
                    // exp is in seconds, so the millisecond clock is divided by 1000. With exp
                    // 1700, a clock of 1699999 ms gives 1699 < 1700, so the token is valid; at
                    // 1700000 ms it is not.
                    if (System.currentTimeMillis() / 1000 < longValue) {
                        isTokenValid = true;
                    }
                }
                if (!isTokenValid) {
                    accessToken = tokenRefreshInteractor.refreshAccessToken();
                    // A failed refresh leaves an empty token, so the request still goes out with a
                    // bare Bearer prefix.
                    if (accessToken == null) {
                        accessToken = "";
                    }
                }
            }
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("Bearer ");
            stringBuilder.append(accessToken);
            // addHeader does not remove an Authorization header already present on the incoming
            // request.
            Response response = realChain.proceed(realChain.request().newBuilder().addHeader("Authorization", stringBuilder.toString()).build());
            Intrinsics.checkNotNullExpressionValue(response, "chain.proceed(authenticatedRequest)");
            return response;
        }
        Intrinsics.checkNotNullParameter(null, "chain");
        throw null;
    }
}
