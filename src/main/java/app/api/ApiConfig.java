package app.api;

import challenge.api.ChallengeRankingApi;
import message.api.MessageApi;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import retrofit2.Retrofit;

/**
 * The two Retrofit instances of the app: {@link #microServicesRetrofit} built by
 * {@link #retrofitFactory}, and {@link #retrofit} for the platform API ({@code <prefix>/api/}),
 * built from {@link #apiComponents} by ApiClientHelper.setupRetrofit.
 */
public final class ApiConfig {

    public RetrofitFactory retrofitFactory;
    public ApiComponents apiComponents;

    public Retrofit microServicesRetrofit;
    public Retrofit retrofit;

    /** Created on first use, from the platform Retrofit. */
    public final Lazy<MessageApi> messageApi = LazyKt.lazy(new Function0<MessageApi>() {
        @Override
        public MessageApi invoke() {
            return retrofit.create(MessageApi.class);
        }
    });

    /** Created on first use, from the platform Retrofit. */
    public final Lazy<ChallengeRankingApi> challengeRankingApi = LazyKt.lazy(new Function0<ChallengeRankingApi>() {
        @Override
        public ChallengeRankingApi invoke() {
            return retrofit.create(ChallengeRankingApi.class);
        }
    });
}
