package app.api;

import app.android.common.App;
import app.auth.api.Credentials;
import app.android.networking.factory.AuthListener;
import app.auth.token.AuthRequestData;
import app.auth.token.AuthTokenInteractor;
import app.android.networking.factory.authentication.AuthInterceptor;
import app.auth.interceptors.TokenAuthenticator;
import app.auth.interceptors.TokenInterceptor;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.Utils;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Creates the retrofit instances for the microservices API.
 * Two instances are built:
 * one with the token authenticator and the token interceptor, which is returned,
 * and one with only the token authenticator.
 * Both are stored in the auth request data.
 */
@Metadata(bv = {1, 0, 3}, d1 = "\0(\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B\u0007\b\u0007\u00a2\u0006\u0002\u0010\u0002J\u0006\u0010\u000f\u001a\u00020\u0010J\b\u0010\u0011\u001a\u00020\u0012H\u0002R\u001e\u0010\u0003\u001a\u00020\u00048\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0005\u0010\u0006\"\u0004\b\u0007\u0010\bR\u001e\u0010\t\u001a\u00020\n8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u000b\u0010\f\"\u0004\b\r\u0010\u000e\u00a8\u0006\u0013", d2 = {"Ldigifit/android/common/structure/data/api/MicroservicesRetrofitFactory;",
        "", "()V", "userCredentialsProvider", "Ldigifit/android/common/structure/data/api/UserCredentialsProvider;",
        "getUserCredentialsProvider", "()Ldigifit/android/common/structure/data/api/UserCredentialsProvider;",
        "setUserCredentialsProvider", "(Ldigifit/android/common/structure/data/api/UserCredentialsProvider;)V",
        "userDetails", "Ldigifit/android/common/structure/domain/UserDetails;", "getUserDetails",
        "()Ldigifit/android/common/structure/domain/UserDetails;", "setUserDetails",
        "(Ldigifit/android/common/structure/domain/UserDetails;)V", "buildRetrofit", "Lretrofit2/Retrofit;",
        "initAuthTokenInteractor", "Ldigifit/android/networking/factory/AuthTokenInteractor;", "common_release"}, k = 1, mv = {1,
    1, 16})
public final class RetrofitFactory {

    public UserCredentialsProvider credentialsProvider;

    public final Retrofit buildRetrofit() {
        Retrofit retrofitWithoutInterceptor;

        AuthListener authListener = new EmptyAuthListener();
        AuthTokenInteractor authTokenInteractor = new TokenStore();
        UserCredentialsProvider credentialsProvider = this.credentialsProvider;
        if (credentialsProvider == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userCredentialsProvider");
            throw null;
        }

        AuthRequestData authRequestData;
        boolean useTest;

        useTest = App.AppPrefs.preferences.getBoolean("dev.usetest", false);

        Credentials credentials = credentialsProvider.getCredentials();
        authRequestData = new AuthRequestData(null, null, 3);

        AuthInterceptor authInterceptor = new AuthInterceptor(authListener, authTokenInteractor, credentials, authRequestData);

        TokenAuthenticator tokenAuthenticator = new TokenAuthenticator(authTokenInteractor, authInterceptor);
        TokenInterceptor tokenInterceptor = new TokenInterceptor(authTokenInteractor, authInterceptor);
        OkHttpClient baseClient = new OkHttpClient();

        OkHttpClient.Builder builder = new OkHttpClient.Builder(baseClient);
        builder.a(10L, TimeUnit.SECONDS);
        Intrinsics.checkExpressionValueIsNotNull(builder, "builder");
        builder.a(tokenAuthenticator);
        builder.a(tokenInterceptor);
        OkHttpClient client = new OkHttpClient(builder);

        String devUrl = "https://dev.services.example/v2/";
        String baseUrl = useTest ? "https://dev.services.example/v2/" : "https://services.example/v2/";
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.client(client);
        retrofitBuilder.baseUrl(baseUrl);
        j2.i0.a.a rxFactory = j2.i0.a.a.b();
        List<Converter.Factory> factories = retrofitBuilder.converterFactories;
        Utils.checkNotNull(rxFactory, "factory == null");
        factories.add(rxFactory);
        a2.g.b.a.a.a.c factory = a2.g.b.a.a.a.c.a.a();
        List<CallAdapter.Factory> factories1 = retrofitBuilder.callAdapterFactories;
        Utils.checkNotNull(factory, "factory == null");
        factories1.add(factory);
        Retrofit retrofitWithInterceptor = retrofitBuilder.build();

        // The second client only gets the token authenticator.
        OkHttpClient client1 = new OkHttpClient();

        OkHttpClient.Builder builder2 = new OkHttpClient.Builder(client1);
        builder2.a(10L, TimeUnit.SECONDS);
        Intrinsics.checkExpressionValueIsNotNull(builder2, "builder");
        builder2.a(tokenAuthenticator);
        OkHttpClient client22 = new OkHttpClient(builder2);

        String baseUrl2 = useTest ? devUrl : "https://services.example/v2/";
        Retrofit.Builder retrofitBuilder2 = new Retrofit.Builder();
        retrofitBuilder2.client(client22);
        retrofitBuilder2.baseUrl(baseUrl2);
        j2.i0.a.a rxFactory2 = j2.i0.a.a.b();
        List<Converter.Factory> factories2 = retrofitBuilder2.converterFactories;
        Utils.checkNotNull(rxFactory2, "factory == null");
        factories2.add(rxFactory2);
        a2.g.b.a.a.a.c factory2 = a2.g.b.a.a.a.c.a.a();
        List<CallAdapter.Factory> factories22 = retrofitBuilder2.callAdapterFactories;
        Utils.checkNotNull(factory2, "factory == null");
        factories22.add(factory2);
        retrofitWithoutInterceptor = retrofitBuilder2.build();

        // Store both retrofit instances in the auth request data
        authRequestData.retrofitWithInterceptor = retrofitWithInterceptor;
        authRequestData.retrofitWithoutInterceptor = retrofitWithoutInterceptor;

        Intrinsics.checkExpressionValueIsNotNull(retrofitWithInterceptor, "retrofitWithInterceptor");
        return retrofitWithInterceptor;

    }
}
