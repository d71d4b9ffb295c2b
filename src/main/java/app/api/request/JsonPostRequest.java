package app.api.request;

import app.network.request.ApiRequest;

import org.json.JSONObject;

/**
 * A POST on the platform API with {@link #getJsonRequestBody()} as its JSON body.
 */
public abstract class JsonPostRequest extends ApiRequest {

    public abstract JSONObject getJsonRequestBody();

    @Override
    public void setMethod() {
        post(jsonBody(getJsonRequestBody()));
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
