package app.api.request;

import app.network.request.ApiRequest;

/**
 * A GET on the platform API. Its answers may be served from a cache.
 */
public abstract class GetRequest extends ApiRequest {

    @Override
    public void setMethod() {
        get();
    }

    @Override
    public boolean isSecure() {
        return true;
    }

    @Override
    public boolean isCacheable() {
        return true;
    }
}
