package d2.a.a.a.o.g;

public class x extends a {
    /**
     * requestMethod is passed through unchanged. Only the last super argument is fixed to
     * io.fabric.sdk.android.services.network.HttpMethod.PUT.
     */
    public x(io.fabric.sdk.android.Kit kit, String requestMethod, String url, io.fabric.sdk.android.services.network.HttpRequestFactory httpRequestFactory) {
        super(kit, requestMethod, url, httpRequestFactory, io.fabric.sdk.android.services.network.HttpMethod.PUT);
    }
}
