package app.auth.interceptors;

import java.io.IOException;

import app.android.common.structure.data.auth.AuthType;
import app.auth.api.Credentials;
import app.auth.api.CredentialsProvider;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Signs platform API calls as the signed-in user (basic auth, or the Facebook token). A call that
 * brings its own Authorization header (a login or sign-up) keeps it; without a user none is added.
 */
public final class CredentialsInterceptor implements Interceptor {
    public final CredentialsProvider credentialsProvider;

    public CredentialsInterceptor(CredentialsProvider credentialsProvider) {
        this.credentialsProvider = credentialsProvider;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        if (request.header("Authorization") == null) {
            Credentials credentials = credentialsProvider.getCredentials();
            String authorization = credentials.isFacebook()
                    ? AuthType.AUTH_TYPE_FACEBOOK.getAuthorization(null, null)
                    : AuthType.AUTH_TYPE_BASIC_AUTH.getAuthorization(credentials.email, credentials.password);
            if (authorization != null) {
                request = request.newBuilder().header("Authorization", authorization).build();
            }
        }
        return chain.proceed(request);
    }
}
