package app.auth.interceptors;

import app.api.TokenStore;
import app.auth.token.AuthTokenInteractor;
import app.android.networking.authentication.refresh.AuthInterceptor;

import g2.b0;
import g2.g0;
import g2.j0;

import j1.b0.n;
import j1.w.c.Intrinsics;

/**
 * Retries a failed authorized request with a newer access token, refreshing the token when it has not changed since
 * the request was made.
 */
public final class TokenAuthenticator implements g2.b {
    public final AuthTokenInteractor authTokenInteractor;
    public final String headerName = "Authorization";
    public final AuthInterceptor tokenRefreshInteractor;

    public TokenAuthenticator(AuthTokenInteractor authTokenInteractor, AuthInterceptor authInterceptor) {
        if (authTokenInteractor != null) {
            if (authInterceptor != null) {
                this.authTokenInteractor = authTokenInteractor;
                this.tokenRefreshInteractor = authInterceptor;
                return;
            }
            Intrinsics.a("tokenRefrehInteractor");
            throw null;
        }
        Intrinsics.a("authTokenInteractor");
        throw null;
    }

    @Override
    public b0 a(j0 route, g0 response) {
        if (response != null) {
            // Read before taking the lock. If another thread refreshes while this one waits, the
            // token read inside will differ, and this request is retried with it instead of
            // refreshing again.
            String previousToken = ((TokenStore) authTokenInteractor).getAccessToken();
            // Serializes refreshes on this instance, so concurrent failures trigger one refresh
            // call rather than many.
            synchronized (this) {
                String accessToken = ((TokenStore) authTokenInteractor).getAccessToken();
                // Only requests that already carried the header are retried; unauthenticated calls
                // get null.
                boolean hasAuthHeader = response.f.a(headerName) != null;
                String refreshUrl = response.f.a_5.i;
                Intrinsics.a(refreshUrl, "response.request().url().toString()");
                // Refresh and login calls are never retried, so a failing refresh cannot loop.
                // Substring match: "auth/login" also covers "auth/login/facebook".
                boolean isRefreshRequest = n.a((CharSequence) refreshUrl, (CharSequence) "auth/refresh", false, 2);
                String loginUrl = response.f.a_5.i;
                Intrinsics.a(loginUrl, "response.request().url().toString()");
                boolean isLoginRequest = n.a((CharSequence) loginUrl, (CharSequence) "auth/login", false, 2);
                if (hasAuthHeader && !isRefreshRequest && !isLoginRequest) {
                    if (!Intrinsics.a((Object) accessToken, (Object) previousToken)) {
                        return retryWithToken(response, accessToken);
                    }
                    // A null refresh result means no retry. On success, the token is read back
                    // from the store rather than taken from the return value.
                    if (tokenRefreshInteractor.refreshAccessToken() != null) {
                        accessToken = ((TokenStore) authTokenInteractor).getAccessToken();
                        return retryWithToken(response, accessToken);
                    }
                }
                // Null means no retry request is produced.
                return null;
            }
        }
        Intrinsics.a("response");
        throw null;
    }

    public final b0 retryWithToken(g0 response, String token) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Bearer ");
        stringBuilder.append(token);
        // The old header is removed first, so the retry carries one Authorization header instead
        // of two.
        return response.f.c().removeHeader("Authorization")
                .addHeader(this.headerName, stringBuilder.toString()).build();
    }
}
