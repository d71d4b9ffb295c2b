package app.api.service;

import app.api.RequestCallFactory;
import app.api.response.ApiResponse;
import app.network.request.ApiRequest;

import rx.Single;

/**
 * Base of the classes that call the platform API through {@link #mApiClient}.
 */
public abstract class ApiService {

    public RequestCallFactory mApiClient;

    /**
     * Sends the request when the Single is subscribed. A non-2xx answer or a transport failure
     * arrives as an ApiException.
     */
    public Single<ApiResponse> executeApiRequest(ApiRequest request) {
        return mApiClient.execute(request).toSingle();
    }
}
