/*
 * Tests whether a Retrofit response carries a client-error status code.
 */
package app.auth.errors;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Response;

public final class HttpErrors {

    public static final <T> boolean has4XXError(Response<T> response) {
        if (response != null) {
            int code = response.code();
            // The range runs from 400 inclusive to 500 exclusive: 404 gives true, while 399 and
            // 500 give false.
            if (code < 500 && code >= 400) {
                return true;
            }
            return false;
        }
        Intrinsics.checkNotNullParameter(null, "$this$has4XXError");
        throw null;
    }
}
