/*
 * Fixes a platform API request's HTTP method to DELETE; such requests are marked secure and are
 * never cacheable.
 */
package app.api.request;

import app.network.request.ApiRequest;

/**
 * A DELETE on the platform API.
 */
public abstract class DeleteRequest extends ApiRequest {

    @Override
    public void setMethod() {
        delete();
    }

    @Override
    public boolean isSecure() {
        return true;
    }

    @Override
    public boolean isCacheable() {
        return false;
    }
}
