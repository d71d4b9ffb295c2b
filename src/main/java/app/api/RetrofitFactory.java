package app.api;

import app.android.common.App;
import app.android.common.structure.domain.url.PlatformUrl;
import app.auth.api.Credentials;
import app.android.networking.factory.AuthListener;
import app.auth.token.AuthRequestData;
import app.auth.token.AuthTokenInteractor;
import app.android.networking.authentication.refresh.AuthInterceptor;
import app.auth.interceptors.TokenAuthenticator;
import app.auth.interceptors.TokenInterceptor;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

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

        OkHttpClient.Builder builder = baseClient.newBuilder();
        builder.connectTimeout(10L, TimeUnit.SECONDS);
        Intrinsics.checkExpressionValueIsNotNull(builder, "builder");
        builder.authenticator(tokenAuthenticator);
        builder.addInterceptor(tokenInterceptor);
        OkHttpClient client = builder.build();

        String devUrl = "https://dev.services.example/v2/";
        String baseUrl = useTest ? "https://dev.services.example/v2/" : servicesUrl();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.client(client);
        retrofitBuilder.baseUrl(baseUrl);
        retrofit2.converter.moshi.MoshiConverterFactory rxFactory = retrofit2.converter.moshi.MoshiConverterFactory.create();
        retrofitBuilder.addConverterFactory(rxFactory);
        com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory factory = com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory.create();
        retrofitBuilder.addCallAdapterFactory(factory);
        Retrofit retrofitWithInterceptor = retrofitBuilder.build();

        // The second client only gets the token authenticator.
        OkHttpClient client1 = new OkHttpClient();

        OkHttpClient.Builder builder2 = client1.newBuilder();
        builder2.connectTimeout(10L, TimeUnit.SECONDS);
        Intrinsics.checkExpressionValueIsNotNull(builder2, "builder");
        builder2.authenticator(tokenAuthenticator);
        OkHttpClient client22 = builder2.build();

        String baseUrl2 = useTest ? devUrl : servicesUrl();
        Retrofit.Builder retrofitBuilder2 = new Retrofit.Builder();
        retrofitBuilder2.client(client22);
        retrofitBuilder2.baseUrl(baseUrl2);
        retrofit2.converter.moshi.MoshiConverterFactory rxFactory2 = retrofit2.converter.moshi.MoshiConverterFactory.create();
        retrofitBuilder2.addConverterFactory(rxFactory2);
        com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory factory2 = com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory.create();
        retrofitBuilder2.addCallAdapterFactory(factory2);
        retrofitWithoutInterceptor = retrofitBuilder2.build();

        // Store both retrofit instances in the auth request data
        authRequestData.first = retrofitWithInterceptor;
        authRequestData.second = retrofitWithoutInterceptor;

        Intrinsics.checkExpressionValueIsNotNull(retrofitWithInterceptor, "retrofitWithInterceptor");
        return retrofitWithInterceptor;

    }

    /** The services API, or "/v2/" on the platform host when that is set (a local server). */
    private static String servicesUrl() {
        return PlatformUrl.hostOr("https://services.example") + "/v2/";
    }
}
