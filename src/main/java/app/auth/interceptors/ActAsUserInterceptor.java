package app.auth.interceptors;

import app.auth.api.ActAsUserProvider;

import g2.b0;
import g2.g0;
import g2.m0.f.f;
import g2.u;
import g2.v;

import j1.w.c.Intrinsics;

/**
 * When act-as-user is enabled, the URL is rebuilt with the name act_as_user and the provider's
 * user id. Otherwise the original request goes on unchanged.
 */
public final class ActAsUserInterceptor implements v {
    public final ActAsUserProvider actAsUserProvider;

    public ActAsUserInterceptor(ActAsUserProvider actAsUserProvider) {
        if (actAsUserProvider != null) {
            this.actAsUserProvider = actAsUserProvider;
            return;
        }
        Intrinsics.a("actAsUserProvider");
        throw null;
    }

    @Override
    public g0 a(v.a chain) {
        b0 request;
        if (chain != null) {
            f realChain = (f) chain;
            request = realChain.f;
            // The provider is consulted on every request, so toggling takes effect from the next
            // call.
            if (actAsUserProvider.isActAsUserEnabled()) {
                u.a urlBuilder = realChain.f.a_5.f();
                // The id is sent in decimal text, for example 42 becomes "42".
                urlBuilder.c("act_as_user", String.valueOf(actAsUserProvider.getUserId()));
                u url = urlBuilder.a();
                request = realChain.f.c().url(url).build();
            }
            g0 response = realChain.a(request);
            Intrinsics.a(response, "chain.proceed(request)");
            return response;
        }
        Intrinsics.a("chain");
        throw null;
    }
}
