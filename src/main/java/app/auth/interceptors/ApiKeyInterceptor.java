package app.auth.interceptors;

import g2.g0;
import g2.m0.f.f;
import g2.u;
import g2.v;

import j1.w.c.Intrinsics;

public final class ApiKeyInterceptor implements v {
    @Override
    public g0 a(v.a chain) {
        if (chain != null) {
            f realChain = (f) chain;
            // Every request is rebuilt with the api_key name and value, unconditionally, auth
            // calls included.
            u.a urlBuilder = realChain.f.a_5.f();
            urlBuilder.c("api_key", "YOUR_API_KEY");
            u url = urlBuilder.a();
            g0 response = realChain.a(realChain.f.c().url(url).build());
            Intrinsics.a(response, "chain.proceed(request)");
            return response;
        }
        Intrinsics.a("chain");
        throw null;
    }
}
