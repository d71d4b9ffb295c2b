package app.auth.errors;

import j1.w.c.Intrinsics;

import j2.c0;

public final class HttpErrors {

    public static final <T> boolean has4XXError(c0<T> response) {
        if (response != null) {
            int code = response.a.h;
            // Client errors only, 400 through 499 inclusive; 3xx and 5xx give false.
            if (code < 500 && code >= 400) {
                return true;
            }
            return false;
        }
        Intrinsics.a("$this$has4XXError");
        throw null;
    }
}
