/*
 * Answers OkHttp authentication challenges for authorized requests by building a retry with a
 * newer Bearer token. authenticate reads the stored access token, then rereads it inside a lock on
 * this instance. A changed token is reused as is, while an unchanged one triggers a refresh
 * through the AuthInterceptor. Returning null tells OkHttp to stop retrying and hand back the
 * failed response.
 */
package app.auth.interceptors;

import app.api.TokenStore;
import app.auth.token.AuthTokenInteractor;
import app.android.networking.authentication.refresh.AuthInterceptor;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Retries a failed authorized request with a newer access token, refreshing the token when it has not changed since
 * the request was made.
 */
public final class TokenAuthenticator implements okhttp3.Authenticator {
    public final AuthTokenInteractor authTokenInteractor;
    /**
     * This is the header written on retries; retryWithToken also removes a literal Authorization
     * header, so the two must keep the same name.
     */
    public final String headerName = "Authorization";
    public final AuthInterceptor tokenRefreshInteractor;

    public TokenAuthenticator(AuthTokenInteractor authTokenInteractor, AuthInterceptor authInterceptor) {
        if (authTokenInteractor != null) {
            if (authInterceptor != null) {
                this.authTokenInteractor = authTokenInteractor;
                this.tokenRefreshInteractor = authInterceptor;
                return;
            }
            Intrinsics.checkNotNullParameter(null, "tokenRefrehInteractor");
            throw null;
        }
        Intrinsics.checkNotNullParameter(null, "authTokenInteractor");
        throw null;
    }

    @Override
    public Request authenticate(Route route, Response response) {
        if (response != null) {
            String previousToken = ((TokenStore) authTokenInteractor).getAccessToken();
            // Requests that fail together queue here; only the first still sees the old token and
            // refreshes, and the rest find a newer token and retry with it.
            synchronized (this) {
                String accessToken = ((TokenStore) authTokenInteractor).getAccessToken();
                boolean hasAuthHeader = response.request().header(headerName) != null;
                String refreshUrl = response.request().url().toString();
                Intrinsics.checkNotNullExpressionValue(refreshUrl, "response.request().url().toString()");
                boolean isRefreshRequest = StringsKt.contains((CharSequence) refreshUrl, (CharSequence) "auth/refresh", false);
                String loginUrl = response.request().url().toString();
                Intrinsics.checkNotNullExpressionValue(loginUrl, "response.request().url().toString()");
                boolean isLoginRequest = StringsKt.contains((CharSequence) loginUrl, (CharSequence) "auth/login", false);
                // Requests without an Authorization header, and the login and refresh calls
                // themselves, are not retried, which keeps a failing refresh from looping.
                if (hasAuthHeader && !isRefreshRequest && !isLoginRequest) {
                    if (!Intrinsics.areEqual((Object) accessToken, (Object) previousToken)) {
                        return retryWithToken(response, accessToken);
                    }
                    // A null result from the refresh is treated as failure: control falls through
                    // to return null, so OkHttp gives up.
                    if (tokenRefreshInteractor.refreshAccessToken() != null) {
                        accessToken = ((TokenStore) authTokenInteractor).getAccessToken();
                        return retryWithToken(response, accessToken);
                    }
                }
                return null;
            }
        }
        Intrinsics.checkNotNullParameter(null, "response");
        throw null;
    }

    /**
     * Copies the failed request, drops any Authorization header and adds one value, so a token
     * abc123 yields exactly one header, Bearer abc123.
     */
    public final Request retryWithToken(Response response, String token) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Bearer ");
        stringBuilder.append(token);
        return response.request().newBuilder().removeHeader("Authorization")
                .addHeader(this.headerName, stringBuilder.toString()).build();
    }
}
