/*
 * Adds an act_as_user query parameter, carrying the provider's user id, to outgoing OkHttp
 * requests while the injected provider reports the feature enabled. Otherwise requests pass
 * through unchanged. The provider is consulted on every request, so toggling it takes effect on
 * the next call.
 */
package app.auth.interceptors;

import app.auth.api.ActAsUserProvider;

import okhttp3.Request;
import okhttp3.Response;
import java.io.IOException;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;

import kotlin.jvm.internal.Intrinsics;

public final class ActAsUserInterceptor implements Interceptor {
    public final ActAsUserProvider actAsUserProvider;

    /**
     * A null provider raises NullPointerException naming the parameter, so intercept never has to
     * check it.
     */
    public ActAsUserInterceptor(ActAsUserProvider actAsUserProvider) {
        if (actAsUserProvider != null) {
            this.actAsUserProvider = actAsUserProvider;
            return;
        }
        Intrinsics.checkNotNullParameter(null, "actAsUserProvider");
        throw null;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request;
        if (chain != null) {
            Interceptor.Chain realChain = chain;
            request = realChain.request();
            if (actAsUserProvider.isActAsUserEnabled()) {
                HttpUrl.Builder urlBuilder = realChain.request().url().newBuilder();
                // addQueryParameter appends rather than replaces, so a user id of 42 turns /habits
                // into /habits?act_as_user=42, and an existing query gains &act_as_user=42.
                urlBuilder.addQueryParameter("act_as_user", String.valueOf(actAsUserProvider.getUserId()));
                HttpUrl url = urlBuilder.build();
                request = realChain.request().newBuilder().url(url).build();
            }
            Response response = realChain.proceed(request);
            Intrinsics.checkNotNullExpressionValue(response, "chain.proceed(request)");
            return response;
        }
        Intrinsics.checkNotNullParameter(null, "chain");
        throw null;
    }
}
