/*
 * Appends an api_key query parameter to every request passing through the OkHttp chain, then
 * forwards the rebuilt request.
 */
package app.auth.interceptors;

import okhttp3.Response;
import java.io.IOException;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;

import kotlin.jvm.internal.Intrinsics;

public final class ApiKeyInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        if (chain != null) {
            Interceptor.Chain realChain = chain;
            HttpUrl.Builder urlBuilder = realChain.request().url().newBuilder();
            // The key is added unconditionally, auth calls included, and an existing api_key
            // parameter is not removed, so the URL would then carry it twice.
            urlBuilder.addQueryParameter("api_key", "YOUR_API_KEY");
            HttpUrl url = urlBuilder.build();
            Response response = realChain.proceed(realChain.request().newBuilder().url(url).build());
            Intrinsics.checkNotNullExpressionValue(response, "chain.proceed(request)");
            return response;
        }
        Intrinsics.checkNotNullParameter(null, "chain");
        throw null;
    }
}
